/*
 * Prepares an IconLibraryActivity by setting its Navigator and IconLibraryPresenter: injectMembers
 * asks each stored provider for a value and hands the two to BaseActivity_MembersInjector, calling
 * injectNavigator before injectMPresenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.IconLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 图标库 */

public final class IconLibraryActivity_MembersInjector implements MembersInjector<IconLibraryActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<IconLibraryPresenter> mPresenterProvider;

  public IconLibraryActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<IconLibraryPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Creates a new injector from the two providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<IconLibraryActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<IconLibraryPresenter> mPresenterProvider) {
    return new IconLibraryActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(IconLibraryActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
