/*
 * Hands Dagger AssociateApparatusPresenter instances built around a RetrofitHelper, which the
 * stored provider supplies on demand.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociateApparatusPresenter_Factory implements Factory<AssociateApparatusPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AssociateApparatusPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AssociateApparatusPresenter get() {
    // Every invocation builds a distinct presenter. Whether they share a RetrofitHelper depends
    // only on how its provider is bound.
    return new AssociateApparatusPresenter(retrofitHelperProvider.get());
  }

  public static AssociateApparatusPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AssociateApparatusPresenter_Factory(retrofitHelperProvider);
  }
}
