/*
 * Makes AddZigbeeDevicePresenter for Dagger; its only input is a RetrofitHelper reached through a
 * provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddZigbeeDevicePresenter_Factory implements Factory<AddZigbeeDevicePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddZigbeeDevicePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddZigbeeDevicePresenter get() {
    // The provider is consulted on each call rather than once, and each call returns a separate
    // presenter object.
    return new AddZigbeeDevicePresenter(retrofitHelperProvider.get());
  }

  public static AddZigbeeDevicePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AddZigbeeDevicePresenter_Factory(retrofitHelperProvider);
  }
}
