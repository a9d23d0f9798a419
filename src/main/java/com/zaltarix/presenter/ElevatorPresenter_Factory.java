/*
 * Builds ElevatorPresenter instances for Dagger, reading a RetrofitHelper from the stored provider
 * and passing it to the presenter's injected constructor.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ElevatorPresenter_Factory implements Factory<ElevatorPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ElevatorPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ElevatorPresenter get() {
    // A new presenter is returned per call, and the provider is consulted each time.
    return new ElevatorPresenter(retrofitHelperProvider.get());
  }

  public static ElevatorPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ElevatorPresenter_Factory(retrofitHelperProvider);
  }
}
