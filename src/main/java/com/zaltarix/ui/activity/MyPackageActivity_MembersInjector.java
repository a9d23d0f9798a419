/*
 * Fills a MyPackageActivity with its Navigator and MyPackagePresenter: the constructor keeps both
 * providers, and each injectMembers call resolves them and hands the values to the
 * BaseActivity_MembersInjector helpers in navigator-then-presenter order.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MyPackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 我的套餐
 */

public final class MyPackageActivity_MembersInjector implements MembersInjector<MyPackageActivity> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<MyPackagePresenter> mPresenterProvider;

    public MyPackageActivity_MembersInjector(Provider<Navigator> navigatorProvider,
                                             Provider<MyPackagePresenter> mPresenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Returns a new injector each time; it is a thin wrapper over the constructor.
     */
    public static MembersInjector<MyPackageActivity> create(
            Provider<Navigator> navigatorProvider, Provider<MyPackagePresenter> mPresenterProvider) {
        return new MyPackageActivity_MembersInjector(navigatorProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(MyPackageActivity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
