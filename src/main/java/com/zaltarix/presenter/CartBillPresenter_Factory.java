/*
 * Builds CartBillPresenter instances for Dagger. The constructor or create() stores a
 * RetrofitHelper provider, and each get() call asks that provider for a helper and passes it to a
 * new presenter.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CartBillPresenter_Factory implements Factory<CartBillPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CartBillPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CartBillPresenter get() {
    // Nothing is cached here, so two get() calls yield two separate presenters.
    return new CartBillPresenter(retrofitHelperProvider.get());
  }

  public static CartBillPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CartBillPresenter_Factory(retrofitHelperProvider);
  }
}
