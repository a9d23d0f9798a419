/*
 * Fills an EZRealPlayActivity's inherited navigator and presenter fields from two Dagger
 * providers. Each injectMembers call pulls a fresh value from each provider and hands it to the
 * static setters of BaseActivity_MembersInjector. The static create factory does the same as
 * calling the constructor.
 */
package com.zaltarix.ui.activity.security.ez;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.EzRealPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EZRealPlayActivity_MembersInjector
    implements MembersInjector<EZRealPlayActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<EzRealPlayPresenter> mPresenterProvider;

  public EZRealPlayActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<EzRealPlayPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EZRealPlayActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<EzRealPlayPresenter> mPresenterProvider) {
    return new EZRealPlayActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  /**
   * The navigator is set before the presenter. Both setters come from the base activity's
   * injector, so the fields live in BaseActivity.
   */
  @Override
  public void injectMembers(EZRealPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
