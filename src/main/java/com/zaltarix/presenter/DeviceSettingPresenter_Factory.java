/*
 * Hands DeviceSettingPresenter instances to Dagger, each built around a RetrofitHelper fetched
 * from the stored provider at the moment get() runs.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeviceSettingPresenter_Factory implements Factory<DeviceSettingPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DeviceSettingPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DeviceSettingPresenter get() {
    // Returns a distinct presenter per call.
    return new DeviceSettingPresenter(retrofitHelperProvider.get());
  }

  /**
   * A static wrapper around the constructor for callers that prefer a factory method.
   */
  public static DeviceSettingPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DeviceSettingPresenter_Factory(retrofitHelperProvider);
  }
}
