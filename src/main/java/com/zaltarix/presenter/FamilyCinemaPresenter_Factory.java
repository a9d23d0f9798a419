/*
 * Hands FamilyCinemaPresenter instances to Dagger, each constructed with a RetrofitHelper taken
 * from the provider stored in mRetrofitHelperProvider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FamilyCinemaPresenter_Factory implements Factory<FamilyCinemaPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FamilyCinemaPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FamilyCinemaPresenter get() {
    // The provider is asked at call time, so the factory never holds a helper itself, only the
    // means to get one.
    return new FamilyCinemaPresenter(mRetrofitHelperProvider.get());
  }

  public static FamilyCinemaPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FamilyCinemaPresenter_Factory(mRetrofitHelperProvider);
  }
}
