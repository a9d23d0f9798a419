/*
 * Builds HomeAutomationDataMapper for Dagger through its no-argument constructor, making a new
 * instance on each get().
 */
package com.zaltarix.data.mapper;

import dagger.internal.Factory;

public final class HomeAutomationDataMapper_Factory implements Factory<HomeAutomationDataMapper> {
    /**
     * The factory has no fields, so create() can share this one instance.
     */
    private static final HomeAutomationDataMapper_Factory INSTANCE = new HomeAutomationDataMapper_Factory();

    @Override
    public HomeAutomationDataMapper get() {
        return new HomeAutomationDataMapper();
    }

    public static HomeAutomationDataMapper_Factory create() {
        return INSTANCE;
    }
}
