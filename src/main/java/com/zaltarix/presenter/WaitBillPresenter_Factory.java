/*
 * Creates WaitBillPresenter objects for Dagger: the provider given at construction is kept and
 * asked for a RetrofitHelper each time get runs, and that helper goes into the presenter's
 * constructor.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 待处理账单P */

public final class WaitBillPresenter_Factory implements Factory<WaitBillPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WaitBillPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WaitBillPresenter get() {
    // A new presenter is built per call.
    return new WaitBillPresenter(retrofitHelperProvider.get());
  }

  public static WaitBillPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WaitBillPresenter_Factory(retrofitHelperProvider);
  }
}
