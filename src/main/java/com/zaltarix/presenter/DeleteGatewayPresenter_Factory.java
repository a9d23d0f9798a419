/*
 * Builds DeleteGatewayPresenter instances for Dagger, passing each one a RetrofitHelper taken from
 * the provider held in its single final field.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeleteGatewayPresenter_Factory implements Factory<DeleteGatewayPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DeleteGatewayPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DeleteGatewayPresenter get() {
    // The provider is queried on every call, so nothing about the helper is fixed when the factory
    // is created.
    return new DeleteGatewayPresenter(retrofitHelperProvider.get());
  }

  public static DeleteGatewayPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DeleteGatewayPresenter_Factory(retrofitHelperProvider);
  }
}
