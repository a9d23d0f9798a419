/*
 * Supplies LogisticalActivity with a navigator and a presenter through Dagger. The injector keeps
 * two providers, and on each injectMembers call it takes a value from each provider and passes it
 * to the base activity's injection helpers.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.LogisticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticalActivity_MembersInjector implements MembersInjector<LogisticalActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LogisticalPresenter> mPresenterProvider;

  public LogisticalActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<LogisticalPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticalActivity> create(Provider<Navigator> navigatorProvider, Provider<LogisticalPresenter> mPresenterProvider) {
    return new LogisticalActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticalActivity instance) {
    // Whether get returns a new object or a shared one depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
