/*
 * Wires the three playback image views of a MusicPlayActivity to its handler methods: the
 * constructor finds each required view by id, keeps a reference to it and sets a debouncing click
 * listener that calls the matching target method. unbind undoes this once, clearing the target,
 * the listeners and the view references.
 */
package com.zaltarix.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;

public final class MusicPlayActivity_ViewBinding implements Unbinder {
  private MusicPlayActivity target;

  private View lastMusicIvView;

  private View musicPlayIvView;

  private View nextMusicIvView;

  @UiThread
  public MusicPlayActivity_ViewBinding(MusicPlayActivity target) {
    // The ids are looked up under the window's decor view, so the layout holding them has to be in
    // place before this runs, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPlayActivity_ViewBinding(final MusicPlayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method and is used only in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.last_music_iv, "method 'onLastMusicIvClicked'");
    lastMusicIvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastMusicIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.music_play_iv, "method 'onMusicPlayIvClicked'");
    musicPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicPlayIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_music_iv, "method 'onNextMusicIvClicked'");
    nextMusicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMusicIvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // target.
    lastMusicIvView.setOnClickListener(null);
    lastMusicIvView = null;
    musicPlayIvView.setOnClickListener(null);
    musicPlayIvView = null;
    nextMusicIvView.setOnClickListener(null);
    nextMusicIvView = null;
  }
}
