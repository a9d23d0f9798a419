/*
 * Fills the @Inject navigator and mPresenter fields of a NoRecycleBaseActivity from Dagger
 * providers, navigator first, each time injectMembers is called. create wraps the two providers,
 * and the static inject methods set a single field without using providers. They assign the fields
 * directly, so the class depends on staying in the same package as the activity and on those
 * fields being visible to it.
 */
package com.zaltarix.base;

import com.zaltarix.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NoRecycleBaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<NoRecycleBaseActivity<T>> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<T> mPresenterProvider;

  public NoRecycleBaseActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<T> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<NoRecycleBaseActivity<T>> create(
      Provider<Navigator> navigatorProvider, Provider<T> mPresenterProvider) {
    return new NoRecycleBaseActivity_MembersInjector<T>(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NoRecycleBaseActivity<T> instance) {
    // Both providers are asked at call time, so a provider that builds new objects hands each
    // activity its own presenter.
    injectNavigator(instance, navigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectNavigator(
      NoRecycleBaseActivity<T> instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static <T extends BasePresenter> void injectMPresenter(
      NoRecycleBaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
