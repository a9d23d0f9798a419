/*
 * Supplies a MusicAlbumPlayActivity with its Navigator and MusicAlbumPlayPresenter: injectMembers
 * reads both providers held in final fields and passes the values to the
 * BaseActivity_MembersInjector helpers, navigator first and then presenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MusicAlbumPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 专辑播放列表 */

public final class MusicAlbumPlayActivity_MembersInjector implements MembersInjector<MusicAlbumPlayActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MusicAlbumPlayPresenter> mPresenterProvider;

  public MusicAlbumPlayActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MusicAlbumPlayPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector built around the two providers; nothing is shared between calls.
   */
  public static MembersInjector<MusicAlbumPlayActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<MusicAlbumPlayPresenter> mPresenterProvider) {
    return new MusicAlbumPlayActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicAlbumPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
