/*
 * Injects a MeFragPresenter into a MeFragment. create and the constructor both store the given
 * provider, and injectMembers takes one presenter from it per call and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.MeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MeFragPresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MeFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(
      Provider<MeFragPresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // The fragment must already exist, because this only fills its presenter and does not
    // construct it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
