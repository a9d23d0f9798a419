/*
 * Builds a VisitorManagementPresenter on demand: get asks the held provider for a RetrofitHelper
 * and passes it to the presenter's constructor, while the static create wraps a given provider in
 * a new factory.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorManagementPresenter_Factory implements Factory<VisitorManagementPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public VisitorManagementPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public VisitorManagementPresenter get() {
    // Each call constructs a new presenter; nothing is cached in the factory.
    return new VisitorManagementPresenter(retrofitHelperProvider.get());
  }

  public static VisitorManagementPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new VisitorManagementPresenter_Factory(retrofitHelperProvider);
  }
}
