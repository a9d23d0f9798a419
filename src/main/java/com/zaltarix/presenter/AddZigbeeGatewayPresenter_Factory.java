/*
 * Supplies AddZigbeeGatewayPresenter to Dagger from two injected providers, one for RetrofitHelper
 * and one for HomeAutomationDataRepository, both stored unchanged at construction.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.repository.HomeAutomationDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddZigbeeGatewayPresenter_Factory implements Factory<AddZigbeeGatewayPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider;

  public AddZigbeeGatewayPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.homeAutomationDataRepositoryProvider = homeAutomationDataRepositoryProvider;
  }

  @Override
  public AddZigbeeGatewayPresenter get() {
    // Resolves both dependencies afresh and builds a new presenter per call. RetrofitHelper must
    // stay first and the repository second to match the presenter's constructor.
    return new AddZigbeeGatewayPresenter(retrofitHelperProvider.get(), homeAutomationDataRepositoryProvider.get());
  }

  /**
   * Static shortcut to the constructor; nothing is resolved until get is called.
   */
  public static AddZigbeeGatewayPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<HomeAutomationDataRepository> homeAutomationDataRepositoryProvider) {
    return new AddZigbeeGatewayPresenter_Factory(retrofitHelperProvider, homeAutomationDataRepositoryProvider);
  }
}
