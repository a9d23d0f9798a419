/*
 * Sets the navigator and the SystemMessagePresenter on a SystemMessagesActivity. Both providers
 * are held from construction, and create is a shorthand for the constructor. Each injectMembers
 * call takes one value from each provider, the navigator first and then the presenter, and passes
 * each one to the matching static setter of the base activity's injector.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SystemMessagesActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class SystemMessagesActivity_MembersInjector
    implements MembersInjector<SystemMessagesActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMessagesActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SystemMessagePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessagesActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMessagesActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessagesActivity instance) {
    // The provider is asked again on every call, so the provider's own binding decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
