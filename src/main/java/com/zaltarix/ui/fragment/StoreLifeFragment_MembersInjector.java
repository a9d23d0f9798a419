/*
 * Injects the presenter into a StoreLifeFragment. The injector stores a provider of
 * StoreLifeFragPresenter, and injectMembers gets one presenter from it for each fragment and
 * passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.StoreLifeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreLifeFragment_MembersInjector implements MembersInjector<StoreLifeFragment> {
  private final Provider<StoreLifeFragPresenter> mPresenterProvider;

  public StoreLifeFragment_MembersInjector(
      Provider<StoreLifeFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreLifeFragment> create(
      Provider<StoreLifeFragPresenter> mPresenterProvider) {
    return new StoreLifeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreLifeFragment instance) {
    // Each injection asks the provider again, so the binding decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
