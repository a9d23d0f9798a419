/*
 * Builds EnvironmentPresenter instances for Dagger from two providers, one for the RetrofitHelper
 * and one for an HJLSocket. Both are stored at construction and read only in get(), so each
 * presenter receives whatever the providers yield at that moment.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EnvironmentPresenter_Factory implements Factory<EnvironmentPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<HJLSocket> socketHelperProvider;

  public EnvironmentPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HJLSocket> socketHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.socketHelperProvider = socketHelperProvider;
  }

  @Override
  public EnvironmentPresenter get() {
    // The helper goes first and the socket second, matching the presenter constructor's parameter
    // order.
    return new EnvironmentPresenter(retrofitHelperProvider.get(), socketHelperProvider.get());
  }

  public static EnvironmentPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HJLSocket> socketHelperProvider) {
    return new EnvironmentPresenter_Factory(retrofitHelperProvider, socketHelperProvider);
  }
}
