/*
 * Sets a LeChengMediaPlayActivity's inherited navigator and presenter fields from two Dagger
 * providers. On each injectMembers call, one value is taken from each provider and passed to
 * BaseActivity_MembersInjector's static setters, navigator first. The static create factory only
 * wraps the constructor.
 */
package com.zaltarix.ui.activity.security.leCheng.mediaplay;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.LeChengMediaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeChengMediaPlayActivity_MembersInjector
    implements MembersInjector<LeChengMediaPlayActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<LeChengMediaPresenter> mPresenterProvider;

  public LeChengMediaPlayActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LeChengMediaPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeChengMediaPlayActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LeChengMediaPresenter> mPresenterProvider) {
    return new LeChengMediaPlayActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  /**
   * The provider's get runs on every injection, so whether the presenter is shared or new depends
   * on how that provider is scoped.
   */
  @Override
  public void injectMembers(LeChengMediaPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
