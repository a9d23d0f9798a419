/*
 * Equips a HousingManagementActivity with its Navigator and HousingManagementPresenter;
 * injectMembers pulls one of each from the providers held since construction and forwards them to
 * the BaseActivity_MembersInjector helpers, navigator first and presenter second.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.HousingManagementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 房屋管理 */

public final class HousingManagementActivity_MembersInjector implements MembersInjector<HousingManagementActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HousingManagementPresenter> mPresenterProvider;

  public HousingManagementActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HousingManagementPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a fresh injector and does no other work.
   */
  public static MembersInjector<HousingManagementActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<HousingManagementPresenter> mPresenterProvider) {
    return new HousingManagementActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HousingManagementActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
