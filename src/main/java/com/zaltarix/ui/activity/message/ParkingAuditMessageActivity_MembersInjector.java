/*
 * Fills a ParkingAuditMessageActivity's injected fields from two providers that are kept from
 * construction. Each injectMembers call draws one value from each provider, the navigator first
 * and the presenter second, and writes them through the base activity's static helpers. The static
 * create does the same as the constructor.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.ParkingMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ParkingAuditMessageActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class ParkingAuditMessageActivity_MembersInjector
    implements MembersInjector<ParkingAuditMessageActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ParkingMessagePresenter> mPresenterProvider;

  public ParkingAuditMessageActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ParkingMessagePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParkingAuditMessageActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ParkingMessagePresenter> mPresenterProvider) {
    return new ParkingAuditMessageActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ParkingAuditMessageActivity instance) {
    // A value is taken from the provider on every call, so whether the activity gets a shared or a
    // new navigator depends on how the provider is bound.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
