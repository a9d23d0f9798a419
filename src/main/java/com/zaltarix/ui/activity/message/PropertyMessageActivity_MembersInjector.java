/*
 * Injects a PropertyMessageActivity with a navigator and a PropertyMessagePresenter, which it
 * takes from the two providers it received at construction or through create. On each
 * injectMembers call, one value is pulled from each provider in turn, the navigator first and the
 * presenter second. The values are stored by calling the base activity's static setters.
 */
package com.zaltarix.ui.activity.message;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.PropertyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PropertyMessageActivity. Both injected fields belong to the base
 * activity, so the work is handed to BaseActivity_MembersInjector.
 */
public final class PropertyMessageActivity_MembersInjector
    implements MembersInjector<PropertyMessageActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PropertyMessagePresenter> mPresenterProvider;

  public PropertyMessageActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PropertyMessagePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyMessageActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PropertyMessagePresenter> mPresenterProvider) {
    return new PropertyMessageActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyMessageActivity instance) {
    // Each call draws its own value from the provider rather than reusing a value cached in this
    // injector.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
