/*
 * Fills an ElevatorActivity with a Navigator and an ElevatorPresenter: both providers are stored
 * at construction, and each injectMembers call reads one value from each and hands them to the
 * BaseActivity_MembersInjector helpers, navigator first and presenter second.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.ElevatorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 电梯Activity */

public final class ElevatorActivity_MembersInjector implements MembersInjector<ElevatorActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ElevatorPresenter> mPresenterProvider;

  public ElevatorActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ElevatorPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Convenience factory method; it adds nothing beyond calling the constructor.
   */
  public static MembersInjector<ElevatorActivity> create(
      Provider<Navigator> navigatorProvider, Provider<ElevatorPresenter> mPresenterProvider) {
    return new ElevatorActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ElevatorActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
