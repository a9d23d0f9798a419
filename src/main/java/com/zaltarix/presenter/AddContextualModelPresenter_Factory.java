/*
 * Supplies AddContextualModelPresenter to the Dagger graph, building it from a RetrofitHelper
 * obtained through the stored provider.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContextualModelPresenter_Factory implements Factory<AddContextualModelPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddContextualModelPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddContextualModelPresenter get() {
    // No instance is kept, so two get calls return two distinct presenters. Whether they share one
    // RetrofitHelper depends on that provider.
    return new AddContextualModelPresenter(retrofitHelperProvider.get());
  }

  public static AddContextualModelPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AddContextualModelPresenter_Factory(retrofitHelperProvider);
  }
}
