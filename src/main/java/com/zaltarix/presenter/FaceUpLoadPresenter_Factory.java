/*
 * Produces FaceUpLoadPresenter objects for Dagger by pulling a RetrofitHelper from the stored
 * provider whenever one is requested.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FaceUpLoadPresenter_Factory implements Factory<FaceUpLoadPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FaceUpLoadPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FaceUpLoadPresenter get() {
    // No presenter is kept: every call returns a new instance. create() is only a static form of
    // the constructor.
    return new FaceUpLoadPresenter(retrofitHelperProvider.get());
  }

  public static FaceUpLoadPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FaceUpLoadPresenter_Factory(retrofitHelperProvider);
  }
}
