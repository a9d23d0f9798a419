/*
 * Builds BrandsPresenter for Dagger with the RetrofitHelper returned by its provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsPresenter_Factory implements Factory<BrandsPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BrandsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BrandsPresenter get() {
    // Fetches the helper and constructs a presenter on every call, so repeated calls give separate
    // presenters.
    return new BrandsPresenter(retrofitHelperProvider.get());
  }

  public static BrandsPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BrandsPresenter_Factory(retrofitHelperProvider);
  }
}
