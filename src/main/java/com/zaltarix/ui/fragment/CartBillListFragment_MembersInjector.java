/*
 * Supplies a presenter to a CartBillListFragment through Dagger's MembersInjector contract. The
 * injector holds a provider of CartBillListFragPresenter; injectMembers asks that provider for a
 * presenter and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.CartBillListFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartBillListFragment_MembersInjector implements MembersInjector<CartBillListFragment> {
  private final Provider<CartBillListFragPresenter> mPresenterProvider;

  public CartBillListFragment_MembersInjector(
      Provider<CartBillListFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartBillListFragment> create(
      Provider<CartBillListFragPresenter> mPresenterProvider) {
    return new CartBillListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartBillListFragment instance) {
    // The provider is asked again on every call, so whether each fragment gets a new or a shared
    // presenter depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
