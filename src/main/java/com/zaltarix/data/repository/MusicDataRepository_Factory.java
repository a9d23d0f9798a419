/*
 * Dagger factory for MusicDataRepository, whose only dependency is a MusicDataMapper taken from
 * the stored provider.
 */
package com.zaltarix.data.repository;

import com.zaltarix.data.mapper.MusicDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicDataRepository_Factory implements Factory<MusicDataRepository> {
    private final Provider<MusicDataMapper> musicDataMapperProvider;

    public MusicDataRepository_Factory(Provider<MusicDataMapper> musicDataMapperProvider) {
        this.musicDataMapperProvider = musicDataMapperProvider;
    }

    @Override
    public MusicDataRepository get() {
        // Makes a new repository on every call, each wrapping the mapper that the provider returns
        // at that moment.
        return new MusicDataRepository(musicDataMapperProvider.get());
    }

    public static MusicDataRepository_Factory create(Provider<MusicDataMapper> musicDataMapperProvider) {
        return new MusicDataRepository_Factory(musicDataMapperProvider);
    }
}
