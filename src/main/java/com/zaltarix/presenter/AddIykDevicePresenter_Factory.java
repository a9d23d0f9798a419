/*
 * Supplies AddIykDevicePresenter to Dagger by taking a RetrofitHelper and a
 * HomeAutomationDataRepository from their providers and passing them to the presenter constructor
 * in that order. Each get call asks both providers again and builds a new presenter.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.repository.HomeAutomationDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIykDevicePresenter_Factory implements Factory<AddIykDevicePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider;

  public AddIykDevicePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.homeAutomationDataRepositoryProvider = homeAutomationDataRepositoryProvider;
  }

  @Override
  public AddIykDevicePresenter get() {
    // Argument order must match the presenter constructor, with RetrofitHelper first and the
    // repository second. The providers are read left to right.
    return new AddIykDevicePresenter(retrofitHelperProvider.get(), homeAutomationDataRepositoryProvider.get());
  }

  public static AddIykDevicePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider) {
    return new AddIykDevicePresenter_Factory(retrofitHelperProvider, homeAutomationDataRepositoryProvider);
  }
}
