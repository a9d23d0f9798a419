/*
 * Injects a MusicRecommendAlbumActivity with a Navigator and a MusicRecommendAlbumPresenter:
 * injectMembers takes one value from each stored provider and passes them to
 * BaseActivity_MembersInjector's injectNavigator and injectMPresenter, navigator first.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MusicRecommendAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 专辑列表 */

public final class MusicRecommendAlbumActivity_MembersInjector implements MembersInjector<MusicRecommendAlbumActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MusicRecommendAlbumPresenter> mPresenterProvider;

  public MusicRecommendAlbumActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MusicRecommendAlbumPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only builds a new injector from the two providers and returns it as a
   * MembersInjector.
   */
  public static MembersInjector<MusicRecommendAlbumActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<MusicRecommendAlbumPresenter> mPresenterProvider) {
    return new MusicRecommendAlbumActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicRecommendAlbumActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
