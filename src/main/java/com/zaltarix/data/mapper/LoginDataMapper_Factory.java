/*
 * Dagger factory for LoginDataMapper: create() returns one shared stateless instance, and each
 * get() builds a new mapper with no dependencies.
 */
package com.zaltarix.data.mapper;

import dagger.internal.Factory;

public final class LoginDataMapper_Factory implements Factory<LoginDataMapper> {
    private static final LoginDataMapper_Factory INSTANCE = new LoginDataMapper_Factory();

    @Override
    public LoginDataMapper get() {
        return new LoginDataMapper();
    }

    public static LoginDataMapper_Factory create() {
        return INSTANCE;
    }
}
