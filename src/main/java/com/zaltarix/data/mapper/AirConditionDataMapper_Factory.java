/*
 * Dagger factory that hands out a fresh AirConditionDataMapper on every get() call, through one
 * shared stateless factory instance returned by create().
 */
package com.zaltarix.data.mapper;

import dagger.internal.Factory;

public final class AirConditionDataMapper_Factory implements Factory<AirConditionDataMapper> {
    private static final AirConditionDataMapper_Factory INSTANCE = new AirConditionDataMapper_Factory();

    @Override
    public AirConditionDataMapper get() {
        return new AirConditionDataMapper();
    }

    public static AirConditionDataMapper_Factory create() {
        return INSTANCE;
    }
}
