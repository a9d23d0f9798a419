/*
 * Creates AddApparatusPresenter instances for Dagger, handing each one the RetrofitHelper that its
 * provider returns at that moment.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddApparatusPresenter_Factory implements Factory<AddApparatusPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddApparatusPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddApparatusPresenter get() {
    // Runs per request: the provider is queried anew and a fresh presenter is built every time,
    // never cached here.
    return new AddApparatusPresenter(retrofitHelperProvider.get());
  }

  public static AddApparatusPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AddApparatusPresenter_Factory(retrofitHelperProvider);
  }
}
