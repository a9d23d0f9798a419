/*
 * Produces AddFamilyMemberPresenter for Dagger from a single RetrofitHelper dependency, resolved
 * through a provider only when get runs.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.net.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyMemberPresenter_Factory implements Factory<AddFamilyMemberPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AddFamilyMemberPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AddFamilyMemberPresenter get() {
    return new AddFamilyMemberPresenter(retrofitHelperProvider.get());
  }

  /**
   * Static helper equal to calling the constructor. It does not call the provider, so no
   * RetrofitHelper is obtained until get.
   */
  public static AddFamilyMemberPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AddFamilyMemberPresenter_Factory(retrofitHelperProvider);
  }
}
