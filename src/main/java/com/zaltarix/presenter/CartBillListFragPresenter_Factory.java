/*
 * Supplies CartBillListFragPresenter to Dagger, constructing each one with a RetrofitHelper taken
 * from the held provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartBillListFragPresenter_Factory implements Factory<CartBillListFragPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CartBillListFragPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CartBillListFragPresenter get() {
    return new CartBillListFragPresenter(retrofitHelperProvider.get());
  }

  /**
   * Equivalent to the constructor: it only stores the provider and resolves nothing until get
   * runs.
   */
  public static CartBillListFragPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CartBillListFragPresenter_Factory(retrofitHelperProvider);
  }
}
