/*
 * Sets a MyWalletActivity's Navigator and MyWalletPresenter: injectMembers reads one value from
 * each provider kept since construction and passes them to BaseActivity_MembersInjector, calling
 * injectNavigator before injectMPresenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 我的钱包 */

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MyWalletPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds and returns a fresh injector around the given providers.
   */
  public static MembersInjector<MyWalletActivity> create(Provider<Navigator> navigatorProvider,
      Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
