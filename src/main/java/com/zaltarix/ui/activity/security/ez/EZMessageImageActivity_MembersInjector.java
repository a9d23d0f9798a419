/*
 * Fills the navigator and EZMessageImagePresenter fields of an EZMessageImageActivity. The two
 * providers are kept from the constructor, which the static create calls. When injectMembers runs,
 * it gets one value from each provider, the navigator first and then the presenter, and writes
 * both values through the base activity's static injection methods.
 */
package com.zaltarix.ui.activity.security.ez;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.EZMessageImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for EZMessageImageActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class EZMessageImageActivity_MembersInjector
    implements MembersInjector<EZMessageImageActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<EZMessageImagePresenter> mPresenterProvider;

  public EZMessageImageActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<EZMessageImagePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EZMessageImageActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<EZMessageImagePresenter> mPresenterProvider) {
    return new EZMessageImageActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EZMessageImageActivity instance) {
    // The value is read from the provider at each injection, so nothing is cached in this injector
    // between activities.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
