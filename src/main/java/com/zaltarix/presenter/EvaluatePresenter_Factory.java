/*
 * Supplies EvaluatePresenter objects to Dagger. The single RetrofitHelper provider is saved once
 * and queried on every get() call.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EvaluatePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EvaluatePresenter get() {
    // Each call constructs a separate presenter rather than returning a cached one.
    return new EvaluatePresenter(retrofitHelperProvider.get());
  }

  public static EvaluatePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EvaluatePresenter_Factory(retrofitHelperProvider);
  }
}
