/*
 * Produces ForgetPasswordPresenter instances for Dagger, each given a RetrofitHelper from the
 * provider held in mRetrofitHelperProvider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ForgetPasswordPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // The lookup happens at call time, and the resulting presenter is new each time. create() is a
    // static equivalent of the constructor.
    return new ForgetPasswordPresenter(mRetrofitHelperProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ForgetPasswordPresenter_Factory(mRetrofitHelperProvider);
  }
}
