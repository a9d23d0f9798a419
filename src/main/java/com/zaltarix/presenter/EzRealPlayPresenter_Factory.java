/*
 * Creates EzRealPlayPresenter instances for Dagger. It holds a RetrofitHelper provider that
 * create() or the constructor sets and that get() reads.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EzRealPlayPresenter_Factory implements Factory<EzRealPlayPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EzRealPlayPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EzRealPlayPresenter get() {
    // The helper is resolved here, on each call, and handed to a newly built presenter.
    return new EzRealPlayPresenter(retrofitHelperProvider.get());
  }

  public static EzRealPlayPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EzRealPlayPresenter_Factory(retrofitHelperProvider);
  }
}
