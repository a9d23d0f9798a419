/*
 * Gives a FeedbackActivity its Navigator and FeedbackPresenter: injectMembers resolves both
 * through the stored providers and passes them on to the shared BaseActivity_MembersInjector
 * methods, setting the navigator before the presenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 新建工单 */

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<FeedbackPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<Navigator> navigatorProvider, Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The providers are read on every injection, so each call may receive whatever values they
    // supply at that time.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
