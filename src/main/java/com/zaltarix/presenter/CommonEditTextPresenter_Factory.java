/*
 * Creates CommonEditTextPresenter instances on demand for Dagger. It keeps only the RetrofitHelper
 * provider it was given and defers the helper lookup until get() is called.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CommonEditTextPresenter_Factory implements Factory<CommonEditTextPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommonEditTextPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CommonEditTextPresenter get() {
    // A new presenter is built on each call, and the helper it receives is whatever the provider
    // yields at that moment.
    return new CommonEditTextPresenter(retrofitHelperProvider.get());
  }

  public static CommonEditTextPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommonEditTextPresenter_Factory(retrofitHelperProvider);
  }
}
