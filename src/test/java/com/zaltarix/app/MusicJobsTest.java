/*
 * Drives the background music screens under Robolectric. setUp logs in, opens the smart home grid,
 * swipes its switcher left until the music tile shows, and opens it, leaving the music screen in a
 * controller that the tests share. Each user action is then checked on screen and through the last
 * app/sendPad call the stub recorded. That call's content field holds a JSON command with
 * commandValue and, depending on the action, trackId or playProgress. The stub is started in setUp
 * and its process ended in tearDown.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Music on the in-home pad, from the music device's tile in the smart home grid. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    /**
     * Started in setUp; lastPadCommand reads the calls it recorded.
     */
    private BackendStub stub;
    /**
     * Controller of the music screen, kept so a test can return to it with back and still reach it
     * through get.
     */
    private ActivityController<Activity> music;

    /** Logs in with a saved login, and goes Home, smart home, the room with the music device, its tile. */
    @Before
    public void setUp() throws Exception {
        stub = Backend.start();
        Activity home = SceneJobsTest.loginHome().get();
        Screens.click(home, "智能家居");
        Activity smartHome = Screens.next(home);
        Screens.settle(Duration.ofSeconds(1));
        // Caps the search at eight swipes and stops as soon as the tile's text is on screen.
        for (int i = 0; i < 8 && !Screens.texts(smartHome).contains("背景音乐"); i++) {
            swipeLeft(smartHome.findViewById(R.id.viewswitcher));
        }
        Screens.click(smartHome, "背景音乐");
        // Takes the screen the tile click started as a controller, then waits for its lists and
        // its first pad command.
        music = SceneJobsTest.open(smartHome);
        Screens.settle(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /**
     * A left swipe made of three touch events along the middle line: down at 90% of the width, a
     * move to 50% after 50 ms, and up at 10% after 100 ms. On a 1000-pixel view, x goes 900, 500,
     * 100. The pause lets the switcher finish changing page.
     */
    private static void swipeLeft(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        Screens.settle(Duration.ofMillis(300));
    }

    /**
     * Parses the content of the latest app/sendPad call as JSON after checking it targets the
     * pad's mac. It fails with an index error when no such call was recorded.
     */
    private JsonObject lastPadCommand() {
        List<BackendStub.Call> calls = stub.calls("app/sendPad");
        BackendStub.Call last = calls.get(calls.size() - 1);
        assertEquals("AA:BB:CC:00:01:01", last.param("mac"));
        return JsonParser.parseString(last.param("content")).getAsJsonObject();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void browsePlayOnThePadAndControlIt() throws Exception {
        List<String> shown = Screens.texts(music.get());
        assertTrue(shown.toString(), shown.containsAll(List.of("背景音乐", "音乐", "相声评书", "流行", "古典", "城市民谣精选", "夏日金曲", "推荐")));
        // Opening the music screen has already sent command 9000 to the pad.
        assertEquals(9000, lastPadCommand().get("commandValue").getAsInt());

        Screens.click(music.get(), "相声评书");
        Screens.settle(Duration.ofSeconds(1));
        shown = Screens.texts(music.get());
        assertTrue(shown.toString(), shown.containsAll(List.of("相声", "评书", "传统相声集")));
        Screens.click(music.get(), "传统相声集");
        ActivityController<Activity> album = SceneJobsTest.open(music.get());
        shown = Screens.texts(album.get());
        assertTrue(shown.toString(), shown.containsAll(List.of("报菜名", "卖布头", "主播：老马", "分类：相声评书")));

        Screens.click(album.get(), "卖布头");
        ActivityController<Activity> player = SceneJobsTest.open(album.get());
        JsonObject play = lastPadCommand();
        // Playing a track sends command 1000 together with that track's id.
        assertEquals(1000, play.get("commandValue").getAsInt());
        assertEquals(200102, play.get("trackId").getAsInt());
        assertEquals("卖布头", text(player.get(), R.id.track_title_tv));

        player.get().findViewById(R.id.next_music_iv).performClick();
        // Next changes the title asynchronously, so the test polls for up to ten seconds before
        // checking the 1002 command it sent.
        Views.until(() -> "报菜名".equals(text(player.get(), R.id.track_title_tv)), 10_000);
        assertEquals(1002, lastPadCommand().get("commandValue").getAsInt());
        assertEquals("报菜名", text(player.get(), R.id.track_title_tv));

        SeekBar seek = player.get().findViewById(R.id.play_seek_bar);
        // Progress 50 on a 10:00 track is expected to show 05:00. onStopTrackingTouch is called by
        // hand because setProgress does not fire it.
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Views.until(() -> "05:00".equals(text(player.get(), R.id.cur_play_time)), 10_000);
        assertEquals(50, lastPadCommand().get("playProgress").getAsInt());
        assertEquals("05:00", text(player.get(), R.id.cur_play_time));
        assertEquals("10:00", text(player.get(), R.id.duration_play_time));

        player.get().findViewById(R.id.music_play_iv).performClick();
        android.widget.ImageView playButton = player.get().findViewById(R.id.music_play_iv);
        // Pausing swaps the button image to the play icon; the poll compares the drawable's
        // resource id, and the command sent is 1001.
        Views.until(() -> playButton.getDrawable() != null && shadowOf(playButton.getDrawable()).getCreatedFromResId() == R.mipmap.btn_music_play, 10_000);
        assertEquals(1001, lastPadCommand().get("commandValue").getAsInt());
        assertEquals(R.mipmap.btn_music_play, shadowOf(playButton.getDrawable()).getCreatedFromResId());

        // Back on the music screen, the toolbar's right image must become visible again.
        SceneJobsTest.back(music);
        Views.until(() -> music.get().findViewById(R.id.toolbarRightImageView).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, music.get().findViewById(R.id.toolbarRightImageView).getVisibility());
    }

    @Test
    public void moreAlbumsOfATagPageByPage() throws Exception {
        RecyclerView row = music.get().findViewById(R.id.musicAlbumRecyclerView);
        // Scrolls the album row to its last item so that 更多 is laid out and can be clicked.
        row.scrollToPosition(row.getAdapter().getItemCount() - 1);
        Screens.settle(Duration.ofMillis(500));
        Screens.click(music.get(), "更多");
        Activity more = Screens.next(music.get());
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("流行", text(more, R.id.title_text));
        RecyclerView list = more.findViewById(R.id.commonRecyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> albums = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.texts(more).toString(), Screens.texts(more).containsAll(List.of("城市民谣精选", "夏日金曲")));
        // The first page holds 20 albums; scrolling to the last one loads one more, giving 21.
        assertEquals(20, albums.getData().size());
        list.scrollToPosition(albums.getItemCount() - 1);
        Screens.settle(Duration.ofSeconds(2));
        assertEquals(21, albums.getData().size());
    }
}
