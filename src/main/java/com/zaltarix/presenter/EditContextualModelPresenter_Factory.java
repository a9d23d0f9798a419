/*
 * Provides EditContextualModelPresenter instances to Dagger by holding a RetrofitHelper provider
 * and calling it each time a presenter is requested through get().
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EditContextualModelPresenter_Factory
    implements Factory<EditContextualModelPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EditContextualModelPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EditContextualModelPresenter get() {
    // Nothing is cached: two calls give two presenters, each constructed with the helper the
    // provider returns at its own call.
    return new EditContextualModelPresenter(retrofitHelperProvider.get());
  }

  public static EditContextualModelPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EditContextualModelPresenter_Factory(retrofitHelperProvider);
  }
}
