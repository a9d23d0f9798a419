/*
 * Supplies WaterFiltersPresenter instances: get resolves a RetrofitHelper through the provider
 * held in the final field and builds the presenter with it, and the static create returns a
 * factory around a supplied provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 水制滤器 */

public final class WaterFiltersPresenter_Factory implements Factory<WaterFiltersPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WaterFiltersPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WaterFiltersPresenter get() {
    return new WaterFiltersPresenter(retrofitHelperProvider.get());
  }

  public static WaterFiltersPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WaterFiltersPresenter_Factory(retrofitHelperProvider);
  }
}
