/*
 * Supplies FamilyManagementPresenter objects to Dagger. Its only state is the RetrofitHelper
 * provider passed to the constructor or to create().
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FamilyManagementPresenter_Factory implements Factory<FamilyManagementPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FamilyManagementPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FamilyManagementPresenter get() {
    // The helper is fetched lazily and a new presenter is created on every call.
    return new FamilyManagementPresenter(retrofitHelperProvider.get());
  }

  public static FamilyManagementPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FamilyManagementPresenter_Factory(retrofitHelperProvider);
  }
}
