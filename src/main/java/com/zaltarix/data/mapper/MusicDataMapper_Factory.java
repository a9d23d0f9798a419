/*
 * Supplies MusicDataMapper to Dagger; get() constructs a new one per call, and create() returns
 * the single shared factory.
 */
package com.zaltarix.data.mapper;

import dagger.internal.Factory;

public final class MusicDataMapper_Factory implements Factory<MusicDataMapper> {
    private static final MusicDataMapper_Factory INSTANCE = new MusicDataMapper_Factory();

    @Override
    public MusicDataMapper get() {
        return new MusicDataMapper();
    }

    public static MusicDataMapper_Factory create() {
        return INSTANCE;
    }
}
