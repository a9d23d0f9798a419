/*
 * Supplies ChooseLocationHousePresenter objects to Dagger, holding one RetrofitHelper provider
 * that is stored once and read on every get().
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseLocationHousePresenter_Factory
    implements Factory<ChooseLocationHousePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ChooseLocationHousePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ChooseLocationHousePresenter get() {
    // The helper is fetched at call time, not when the factory is constructed, and a new presenter
    // is returned each time.
    return new ChooseLocationHousePresenter(retrofitHelperProvider.get());
  }

  public static ChooseLocationHousePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ChooseLocationHousePresenter_Factory(retrofitHelperProvider);
  }
}
