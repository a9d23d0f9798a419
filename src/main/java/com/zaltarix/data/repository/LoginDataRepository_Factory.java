/*
 * Dagger factory that builds LoginDataRepository from RetrofitHelper and LoginDataMapper
 * providers; the providers are stored at construction and only queried when get() runs.
 */
package com.zaltarix.data.repository;

import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataRepository_Factory implements Factory<LoginDataRepository> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<LoginDataMapper> loginDataMapperProvider;

    public LoginDataRepository_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<LoginDataMapper> loginDataMapperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.loginDataMapperProvider = loginDataMapperProvider;
    }

    @Override
    public LoginDataRepository get() {
        // Returns a new repository per call; whether its helper and mapper are shared depends on
        // how those providers are scoped, not on this factory.
        return new LoginDataRepository(retrofitHelperProvider.get(), loginDataMapperProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static LoginDataRepository_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<LoginDataMapper> loginDataMapperProvider) {
        return new LoginDataRepository_Factory(retrofitHelperProvider, loginDataMapperProvider);
    }
}
