/*
 * Connects PackageFragment to its PackageFragPresenter under Dagger's MembersInjector interface.
 * The stored provider is asked for a presenter each time injectMembers runs, and
 * BaseFragment_MembersInjector.injectMPresenter receives the fragment and that presenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.PackageFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageFragment_MembersInjector implements MembersInjector<PackageFragment> {
  private final Provider<PackageFragPresenter> mPresenterProvider;

  public PackageFragment_MembersInjector(Provider<PackageFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PackageFragment> create(
      Provider<PackageFragPresenter> mPresenterProvider) {
    return new PackageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PackageFragment instance) {
    // Calling this twice on one fragment asks the provider twice and passes the second presenter
    // as well.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
