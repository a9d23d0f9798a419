/*
 * Member injector that gives a ParkingChargeFragment its presenter. It keeps a Provider of
 * ParkingChargeFragPresenter, and injectMembers asks the provider for an instance and passes it to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.zaltarix.ui.fragment;

import com.zaltarix.base.BaseFragment_MembersInjector;
import com.zaltarix.presenter.ParkingChargeFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingChargeFragment_MembersInjector implements
    MembersInjector<ParkingChargeFragment> {
  private final Provider<ParkingChargeFragPresenter> mPresenterProvider;

  public ParkingChargeFragment_MembersInjector(
      Provider<ParkingChargeFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingChargeFragment> create(
      Provider<ParkingChargeFragPresenter> mPresenterProvider) {
    return new ParkingChargeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingChargeFragment instance) {
    // The presenter is fetched at injection time rather than in the constructor, so the provider
    // may create it lazily.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
