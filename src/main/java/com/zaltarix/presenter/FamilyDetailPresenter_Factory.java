/*
 * Builds FamilyDetailPresenter instances for Dagger, keeping a single RetrofitHelper provider that
 * is read each time get() is called.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FamilyDetailPresenter_Factory implements Factory<FamilyDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FamilyDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FamilyDetailPresenter get() {
    // Returns a fresh presenter per call. Whether the helper is shared between presenters is
    // decided by the provider, not here.
    return new FamilyDetailPresenter(retrofitHelperProvider.get());
  }

  public static FamilyDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FamilyDetailPresenter_Factory(retrofitHelperProvider);
  }
}
