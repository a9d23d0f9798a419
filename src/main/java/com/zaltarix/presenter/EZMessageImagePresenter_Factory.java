/*
 * Produces EZMessageImagePresenter instances for Dagger using the RetrofitHelper provider saved by
 * the constructor, which create() calls directly.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EZMessageImagePresenter_Factory implements Factory<EZMessageImagePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EZMessageImagePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EZMessageImagePresenter get() {
    // The helper is requested from the provider at call time and a fresh presenter is built around
    // it. The factory retains no instance.
    return new EZMessageImagePresenter(retrofitHelperProvider.get());
  }

  public static EZMessageImagePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EZMessageImagePresenter_Factory(retrofitHelperProvider);
  }
}
