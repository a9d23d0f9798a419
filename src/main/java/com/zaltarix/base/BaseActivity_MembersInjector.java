/*
 * Fills the two @Inject fields of a BaseActivity, navigator and then mPresenter, with values taken
 * from Dagger providers at the moment injectMembers runs. The static inject methods let a
 * component set one field on its own. They write the fields directly, so this class must stay in
 * BaseActivity's package and the fields must not become private.
 */
package com.zaltarix.base;

import com.zaltarix.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<T> mPresenterProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(Provider<Navigator> navigatorProvider, Provider<T> mPresenterProvider) {  
      return new BaseActivity_MembersInjector<T>(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {  
    // Each call asks the providers again, so whether a Navigator instance is shared depends on the
    // provider's scope.
    injectNavigator(instance, navigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectNavigator(BaseActivity<T> instance, Navigator navigator) {  
    instance.navigator = navigator;
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
