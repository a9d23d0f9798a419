/*
 * Builds HomeFragPresenter instances for Dagger from two stored providers, one for a
 * RetrofitHelper and one for an HJLSocket, set through the constructor or create(). Neither is
 * read until get(), which resolves both and builds a new presenter.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeFragPresenter_Factory implements Factory<HomeFragPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<HJLSocket> socketHelperProvider;

  public HomeFragPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HJLSocket> socketHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.socketHelperProvider = socketHelperProvider;
  }

  @Override
  public HomeFragPresenter get() {
    // The helper is passed first and the socket second, in the order the presenter constructor
    // takes them.
    return new HomeFragPresenter(retrofitHelperProvider.get(), socketHelperProvider.get());
  }

  public static HomeFragPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HJLSocket> socketHelperProvider) {
    return new HomeFragPresenter_Factory(retrofitHelperProvider, socketHelperProvider);
  }
}
