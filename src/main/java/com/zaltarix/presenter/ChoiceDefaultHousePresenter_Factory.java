/*
 * Builds ChoiceDefaultHousePresenter instances for Dagger from four providers: a RetrofitHelper, a
 * LoginDataMapper, a LoginModelMapper and a LoginBusiness. The constructor or create() stores the
 * providers, and they are only asked for values when get() runs. Each dependency is therefore
 * resolved per presenter rather than when the factory is built.
 */
package com.zaltarix.presenter;

import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.mapper.LoginModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChoiceDefaultHousePresenter_Factory
    implements Factory<ChoiceDefaultHousePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<LoginDataMapper> loginDataMapperProvider;

  private final Provider<LoginModelMapper> loginModelMapperProvider;

  private final Provider<LoginBusiness> loginBusinessProvider;

  public ChoiceDefaultHousePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<LoginDataMapper> loginDataMapperProvider,
      Provider<LoginModelMapper> loginModelMapperProvider,
      Provider<LoginBusiness> loginBusinessProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.loginDataMapperProvider = loginDataMapperProvider;
    this.loginModelMapperProvider = loginModelMapperProvider;
    this.loginBusinessProvider = loginBusinessProvider;
  }

  @Override
  public ChoiceDefaultHousePresenter get() {
    // Each get() call resolves all four providers afresh and returns a new presenter. Whether the
    // helper, mappers or business object are shared between presenters depends on how their
    // providers are bound.
    return new ChoiceDefaultHousePresenter(
        retrofitHelperProvider.get(),
        loginDataMapperProvider.get(),
        loginModelMapperProvider.get(),
        loginBusinessProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ChoiceDefaultHousePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<LoginDataMapper> loginDataMapperProvider,
      Provider<LoginModelMapper> loginModelMapperProvider,
      Provider<LoginBusiness> loginBusinessProvider) {
    return new ChoiceDefaultHousePresenter_Factory(
        retrofitHelperProvider,
        loginDataMapperProvider,
        loginModelMapperProvider,
        loginBusinessProvider);
  }
}
