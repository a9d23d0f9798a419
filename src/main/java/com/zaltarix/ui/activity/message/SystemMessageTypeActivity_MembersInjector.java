/*
 * Gives a SystemMessageTypeActivity its navigator and presenter. The constructor, or the static
 * create that wraps it, keeps one provider for each field. Each injectMembers call then asks each
 * provider for a value, the navigator first and the presenter second, and stores them through the
 * base activity's static injection helpers.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.SystemMessageTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SystemMessageTypeActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class SystemMessageTypeActivity_MembersInjector
    implements MembersInjector<SystemMessageTypeActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SystemMessageTypePresenter> mPresenterProvider;

  public SystemMessageTypeActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SystemMessageTypePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageTypeActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SystemMessageTypePresenter> mPresenterProvider) {
    return new SystemMessageTypeActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageTypeActivity instance) {
    // The values come from the providers at injection time, not when this injector is built.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
