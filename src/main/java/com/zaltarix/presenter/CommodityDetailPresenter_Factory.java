/*
 * Produces CommodityDetailPresenter objects for Dagger from a stored RetrofitHelper provider.
 * create() and the constructor are interchangeable ways to build the factory.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CommodityDetailPresenter_Factory implements Factory<CommodityDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CommodityDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CommodityDetailPresenter get() {
    // Each call pulls a helper from the provider and wraps it in a fresh presenter, so this
    // factory never reuses a presenter.
    return new CommodityDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static CommodityDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CommodityDetailPresenter_Factory(mRetrofitHelperProvider);
  }
}
