/*
 * Supplies DevicesAndDetectorsPresenter objects to Dagger. The factory owns only a RetrofitHelper
 * provider, and get() is the single place where that provider is read and a presenter is made.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DevicesAndDetectorsPresenter_Factory
    implements Factory<DevicesAndDetectorsPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DevicesAndDetectorsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DevicesAndDetectorsPresenter get() {
    // Every call yields a new presenter instance.
    return new DevicesAndDetectorsPresenter(retrofitHelperProvider.get());
  }

  public static DevicesAndDetectorsPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DevicesAndDetectorsPresenter_Factory(retrofitHelperProvider);
  }
}
