/*
 * Injects a HomeActivity with a Navigator and a HomePresenter: the two providers kept in final
 * fields are read inside injectMembers, and the values go to BaseActivity_MembersInjector's
 * injectNavigator and then injectMPresenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 首页 */

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HomePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds a new injector around the two providers and returns it under the MembersInjector type.
   */
  public static MembersInjector<HomeActivity> create(Provider<Navigator> navigatorProvider,
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
