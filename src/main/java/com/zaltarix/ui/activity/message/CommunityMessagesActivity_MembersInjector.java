/*
 * Stores one provider each for the Navigator and the CommunityMessagePresenter. It reads both only
 * inside injectMembers, so every injection takes fresh values from them. The static create method
 * has the same effect as the constructor.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.CommunityMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CommunityMessagesActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class CommunityMessagesActivity_MembersInjector
    implements MembersInjector<CommunityMessagesActivity> {
  /**
   * Neither provider is read at construction, only on each injectMembers call.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<CommunityMessagePresenter> mPresenterProvider;

  public CommunityMessagesActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<CommunityMessagePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityMessagesActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<CommunityMessagePresenter> mPresenterProvider) {
    // Static factory that gives the same result as calling the constructor.
    return new CommunityMessagesActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityMessagesActivity instance) {
    // Each provider's get is called once per injection, the navigator first and then the
    // presenter.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
