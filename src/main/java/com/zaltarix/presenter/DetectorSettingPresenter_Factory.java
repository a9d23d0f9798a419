/*
 * Acts as Dagger's source of DetectorSettingPresenter. It keeps the RetrofitHelper provider passed
 * at construction and builds one new presenter per get() call.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DetectorSettingPresenter_Factory implements Factory<DetectorSettingPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DetectorSettingPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DetectorSettingPresenter get() {
    // The helper lookup happens here rather than in the constructor, so constructing the factory
    // never touches the helper.
    return new DetectorSettingPresenter(retrofitHelperProvider.get());
  }

  public static DetectorSettingPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DetectorSettingPresenter_Factory(retrofitHelperProvider);
  }
}
