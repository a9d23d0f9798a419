/*
 * Builds AddMaintainPresenter for Dagger, passing it whatever RetrofitHelper the held provider
 * returns.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMaintainPresenter_Factory implements Factory<AddMaintainPresenter> {
  /**
   * Held for the factory's life and read on every get, never at construction, so the helper is
   * resolved only when a presenter is requested.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddMaintainPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddMaintainPresenter get() {
    return new AddMaintainPresenter(retrofitHelperProvider.get());
  }

  public static AddMaintainPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AddMaintainPresenter_Factory(retrofitHelperProvider);
  }
}
