/*
 * Supplies a CartBillActivity with its Navigator and its CartBillPresenter: injectMembers takes
 * one value from each held provider and passes them to BaseActivity_MembersInjector's
 * injectNavigator and injectMPresenter, in that order, so the navigator is set before the
 * presenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.CartBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 账单-车主Activity */

public final class CartBillActivity_MembersInjector implements MembersInjector<CartBillActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CartBillPresenter> mPresenterProvider;

  public CartBillActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CartBillPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the two providers in a new injector.
   */
  public static MembersInjector<CartBillActivity> create(
      Provider<Navigator> navigatorProvider, Provider<CartBillPresenter> mPresenterProvider) {
    return new CartBillActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CartBillActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
