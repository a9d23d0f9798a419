/*
 * Dagger factory that assembles a HomeAutomationDataRepository from two providers, one for
 * RetrofitHelper and one for HomeAutomationDataMapper. Both providers are stored at construction
 * and queried only when get() runs.
 */
package com.zaltarix.data.repository;

import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAutomationDataRepository_Factory implements Factory<HomeAutomationDataRepository> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<HomeAutomationDataMapper> homeAutomationDataMapperProvider;

    public HomeAutomationDataRepository_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<HomeAutomationDataMapper> homeAutomationDataMapperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.homeAutomationDataMapperProvider = homeAutomationDataMapperProvider;
    }

    @Override
    public HomeAutomationDataRepository get() {
        // Each call asks both providers again, RetrofitHelper first and then the mapper. The
        // repository gets whatever they return at that moment: a shared object if that binding is
        // scoped, a fresh one otherwise.
        return new HomeAutomationDataRepository(retrofitHelperProvider.get(), homeAutomationDataMapperProvider.get());
    }

    public static HomeAutomationDataRepository_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<HomeAutomationDataMapper> homeAutomationDataMapperProvider) {
        return new HomeAutomationDataRepository_Factory(retrofitHelperProvider, homeAutomationDataMapperProvider);
    }
}
