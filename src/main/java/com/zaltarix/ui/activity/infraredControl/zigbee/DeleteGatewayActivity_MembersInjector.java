/*
 * Stores one provider each for the Navigator and the DeleteGatewayPresenter. It reads them only
 * inside injectMembers, so the activity gets whatever each provider returns at the moment of
 * injection. Construction through create or the constructor has the same effect.
 */
package com.zaltarix.ui.activity.infraredControl.zigbee;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.DeleteGatewayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for DeleteGatewayActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class DeleteGatewayActivity_MembersInjector
    implements MembersInjector<DeleteGatewayActivity> {
  /**
   * Neither provider is read at construction, only on each injectMembers call.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<DeleteGatewayPresenter> mPresenterProvider;

  public DeleteGatewayActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<DeleteGatewayPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<DeleteGatewayActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<DeleteGatewayPresenter> mPresenterProvider) {
    return new DeleteGatewayActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteGatewayActivity instance) {
    // Each provider's get is called once per injection, the navigator first and then the
    // presenter.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
