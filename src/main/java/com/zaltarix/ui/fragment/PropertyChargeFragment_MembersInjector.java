/*
 * Dagger MembersInjector for PropertyChargeFragment. The constructor and the static create method
 * store a provider of PropertyChargeFragPresenter, and each injectMembers call takes one presenter
 * from that provider and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.PropertyChargeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyChargeFragment_MembersInjector implements
    MembersInjector<PropertyChargeFragment> {
  private final Provider<PropertyChargeFragPresenter> mPresenterProvider;

  public PropertyChargeFragment_MembersInjector(
      Provider<PropertyChargeFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyChargeFragment> create(
      Provider<PropertyChargeFragPresenter> mPresenterProvider) {
    return new PropertyChargeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyChargeFragment instance) {
    // Whether repeated injections share one presenter depends only on the provider's binding, not
    // on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
