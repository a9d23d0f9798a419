/*
 * Fills the presenter of a PropertyServiceFragment. A provider of PropertyServiceFragPresenter is
 * kept from construction, and each injectMembers call gets a presenter from that provider and
 * passes it with the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.PropertyServiceFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyServiceFragment_MembersInjector implements
    MembersInjector<PropertyServiceFragment> {
  private final Provider<PropertyServiceFragPresenter> mPresenterProvider;

  public PropertyServiceFragment_MembersInjector(
      Provider<PropertyServiceFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyServiceFragment> create(
      Provider<PropertyServiceFragPresenter> mPresenterProvider) {
    return new PropertyServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyServiceFragment instance) {
    // The fragment itself is not created here: it must already exist, and only its presenter is
    // supplied.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
