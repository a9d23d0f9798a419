/*
 * Supplies CommunityMessagePresenter objects to Dagger. Its one stored field is a RetrofitHelper
 * provider, set once through the constructor or the static create() method.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CommunityMessagePresenter_Factory implements Factory<CommunityMessagePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommunityMessagePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CommunityMessagePresenter get() {
    // Resolves the helper lazily and constructs a separate presenter on each call.
    return new CommunityMessagePresenter(retrofitHelperProvider.get());
  }

  public static CommunityMessagePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommunityMessagePresenter_Factory(retrofitHelperProvider);
  }
}
