/*
 * Sets up a MusicAlbumMoreActivity with a Navigator and a MusicAlbumMorePresenter: the providers
 * given to the constructor are read in injectMembers, and the results go to
 * BaseActivity_MembersInjector's injectNavigator and injectMPresenter in that order.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MusicAlbumMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 所有专辑 */

public final class MusicAlbumMoreActivity_MembersInjector implements MembersInjector<MusicAlbumMoreActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MusicAlbumMorePresenter> mPresenterProvider;

  public MusicAlbumMoreActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MusicAlbumMorePresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static helper that wraps the providers in a new injector; each call returns a separate object.
   */
  public static MembersInjector<MusicAlbumMoreActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<MusicAlbumMorePresenter> mPresenterProvider) {
    return new MusicAlbumMoreActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicAlbumMoreActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
