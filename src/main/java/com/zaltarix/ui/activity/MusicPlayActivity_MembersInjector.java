/*
 * Gives a MusicPlayActivity its Navigator and MusicPlayPresenter: both come from providers stored
 * at construction, and injectMembers forwards them to BaseActivity_MembersInjector, setting the
 * navigator before the presenter.
 */
package com.zaltarix.ui.activity;

import com.zaltarix.base.BaseActivity_MembersInjector;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.presenter.MusicPlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/** 音乐播放 */

public final class MusicPlayActivity_MembersInjector implements MembersInjector<MusicPlayActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MusicPlayPresenter> mPresenterProvider;

  public MusicPlayActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<MusicPlayPresenter> mPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Plain static factory around the constructor.
   */
  public static MembersInjector<MusicPlayActivity> create(Provider<Navigator> navigatorProvider,
      Provider<MusicPlayPresenter> mPresenterProvider) {
    return new MusicPlayActivity_MembersInjector(navigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicPlayActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
