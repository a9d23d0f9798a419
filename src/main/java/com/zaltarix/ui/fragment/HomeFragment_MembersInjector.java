/*
 * Dagger member injector for HomeFragment. It keeps a provider of HomeFragPresenter and, for each
 * fragment passed to injectMembers, gets a presenter from it and hands both to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.HomeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call to get on the provider decides whether this fragment receives a new presenter or a
    // shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
