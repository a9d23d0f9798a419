/*
 * Creates AlarmMessagePresenter objects for Dagger, each constructed with the RetrofitHelper its
 * provider supplies.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmMessagePresenter_Factory implements Factory<AlarmMessagePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AlarmMessagePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AlarmMessagePresenter get() {
    // Builds a new presenter per call. Nothing is cached, and the helper is fetched from the
    // provider each time.
    return new AlarmMessagePresenter(retrofitHelperProvider.get());
  }

  public static AlarmMessagePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AlarmMessagePresenter_Factory(retrofitHelperProvider);
  }
}
