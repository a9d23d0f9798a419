/*
 * Produces VistorFaceUpLoadPresenter instances by pulling a RetrofitHelper from the stored
 * provider on each get call and handing it to the constructor; create is a static shortcut that
 * builds the factory from a provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/** 访客进门上传图片 */

public final class VistorFaceUpLoadPresenter_Factory implements Factory<VistorFaceUpLoadPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public VistorFaceUpLoadPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public VistorFaceUpLoadPresenter get() {
    // A new presenter comes out of every call.
    return new VistorFaceUpLoadPresenter(retrofitHelperProvider.get());
  }

  public static VistorFaceUpLoadPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new VistorFaceUpLoadPresenter_Factory(retrofitHelperProvider);
  }
}
