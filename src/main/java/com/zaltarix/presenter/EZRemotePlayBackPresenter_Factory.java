/*
 * Creates EZRemotePlayBackPresenter objects for Dagger. It stores a single RetrofitHelper provider
 * and reads it only inside get().
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EZRemotePlayBackPresenter_Factory implements Factory<EZRemotePlayBackPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EZRemotePlayBackPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EZRemotePlayBackPresenter get() {
    // Each call returns a new presenter. Whether the helper is shared across presenters is decided
    // by the provider's binding, not by this factory.
    return new EZRemotePlayBackPresenter(retrofitHelperProvider.get());
  }

  public static EZRemotePlayBackPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EZRemotePlayBackPresenter_Factory(retrofitHelperProvider);
  }
}
