/*
 * Supplies a PropertyCategoryMessageActivity with its navigator and presenter. Two providers are
 * stored at construction, and each injectMembers call takes one value from each of them, the
 * navigator before the presenter. It sets both values through the base activity's static injector
 * methods. The create factory only wraps the constructor.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.PropertyCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PropertyCategoryMessageActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class PropertyCategoryMessageActivity_MembersInjector
    implements MembersInjector<PropertyCategoryMessageActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PropertyCategoryPresenter> mPresenterProvider;

  public PropertyCategoryMessageActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PropertyCategoryPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyCategoryMessageActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PropertyCategoryPresenter> mPresenterProvider) {
    return new PropertyCategoryMessageActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyCategoryMessageActivity instance) {
    // A fresh get() is made on each injection, so the same injector can serve several activity
    // instances.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
