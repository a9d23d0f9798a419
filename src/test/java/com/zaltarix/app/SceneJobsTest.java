/*
 * Runs scenes from Home and takes one through creation, editing and deletion, checking what the
 * app posts for each. setUp starts the backend stub and logs in by writing a phone number and a
 * hashed password into the "hjl_data" preferences, then launching the app from its launcher intent
 * and building Home from the intent the splash sends. Screens opened with open keep their
 * controllers, and back pauses and resumes a covered screen so it refreshes, which is how the
 * editor shows a new name or device and Home shows a saved scene. find and pick locate views by
 * exact text and click them; requests are read from stub.calls by path.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.activity.HomeActivity;
import com.zaltarix.ui.activity.SmartHomeActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Scenes from Home, with a saved login of the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {
    /**
     * Kept to read the calls the app makes on each path during the test.
     */
    private BackendStub stub;
    /**
     * Home's controller, kept so back can pause and resume Home after the editor closes.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // The stub is started before loginHome launches the app.
        stub = Backend.start();
        home = loginHome();
    }

    /** Starts the app from the launcher with a saved login of the seed, and returns Home once it shows the house. */
    static ActivityController<HomeActivity> loginHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The password is stored as HJLMD5Util.encrypt of the plain one, and commit writes
        // synchronously, so the preferences hold the login before the splash starts.
        context.getSharedPreferences("hjl_data", Context.MODE_PRIVATE).edit()
                .putString("phoneNumber", "13800000001").putString("pwd", HJLMD5Util.encrypt("123456")).commit();
        // Launching through the launcher intent goes through the splash, whose next started intent
        // leads to Home.
        Activity splash = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Home is built from the very intent the splash sent, so any extras it carries reach
        // HomeActivity; awaitNext waits up to 20 seconds for it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, Screens.awaitNext(splash, Duration.ofSeconds(20))).setup();
        // Two seconds lets Home's loads land before the test reads its texts.
        Screens.settle(Duration.ofSeconds(2));
        return home;
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /** Starts the screen the activity starts next, keeping its controller to pause and resume it. */
    static ActivityController<Activity> open(Activity from) throws Exception {
        Intent next = Screens.awaitNext(from, Duration.ofSeconds(20));
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<Activity> screen = Robolectric.buildActivity(type, next).setup();
        // Settling for a second, rather than only idling the looper, gives the new screen's loads
        // time to answer.
        Screens.settle(Duration.ofSeconds(1));
        return screen;
    }

    /** Comes back to a screen that another one covered: it pauses and resumes, and its answers arrive. */
    static void back(ActivityController<?> screen) throws InterruptedException {
        // Under Robolectric the covering screen is a separate controller, so the covered one's
        // pause and resume are driven by hand; the 1.5 second settle then lets what it reloads on
        // resume arrive.
        screen.pause().resume();
        Screens.settle(Duration.ofMillis(1500));
    }

    private void longPress(String text) {
        List<String> texts = Screens.texts(home.get());
        // The text must be on screen first; the message lists every shown text when it is not.
        assertTrue(texts.toString(), texts.contains(text));
        // The long click goes to the parent of the text view, the row that holds the text, not the
        // text view itself.
        View item = find(home.get().getWindow().getDecorView(), text);
        ((View) item.getParent()).performLongClick();
    }

    /** Taps the entry of the list the long press opened. */
    private void pick(String entry) throws InterruptedException {
        // Half a second lets the long press's list appear before it is searched.
        Screens.settle(Duration.ofMillis(500));
        View item = find(home.get().getWindow().getDecorView(), entry);
        android.widget.ListView list = (android.widget.ListView) item.getParent();
        // The position passed is the first visible position plus the entry's index among the
        // list's children, so it matches the adapter item even when the list is scrolled.
        list.performItemClick(item, list.getFirstVisiblePosition() + list.indexOfChild(item), 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first in child order and returns the first view whose whole text equals the
     * given one, or null when none does; unlike a substring match, "模式" alone would not match
     * "回家模式".
     */
    static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Names the scene on the editor: its name screen, typed and done. */
    private static void name(ActivityController<Activity> editor, String name) throws Exception {
        Screens.click(editor.get(), "模式名称");
        // Tapping "模式名称" on the editor starts a separate naming screen.
        Activity naming = Screens.next(editor.get());
        ((EditText) naming.findViewById(R.id.commonEditText)).setText(name);
        Screens.click(naming, "完成");
        // Tapping "完成" must finish the naming screen; back then resumes the editor so it shows the
        // new name.
        assertTrue(naming.isFinishing());
        back(editor);
    }

    @Test
    public void tappingASceneRunsIt() throws Exception {
        Screens.click(home.get(), "离家模式");
        Screens.settle(Duration.ofSeconds(1));
        // Two scenes are run in turn; only the last call on app/controlScene is checked, so it
        // belongs to "回家模式".
        Screens.click(home.get(), "回家模式");
        Screens.settle(Duration.ofSeconds(1));

        List<BackendStub.Call> runs = stub.calls("app/controlScene");
        // The run request names the scene by id "sc1" and its room by roomId "r1".
        assertEquals("sc1", runs.get(runs.size() - 1).param("id"));
        assertEquals("r1", runs.get(runs.size() - 1).param("roomId"));
        assertEquals("回家模式已启动", ShadowToast.getTextOfLatestToast());

        // the scene's light shows on when its screen opens
        Screens.click(home.get(), "智能家居");
        // SmartHomeTest.toRoom moves the smart-home screen to the "餐厅" room before its light is
        // tapped.
        SmartHomeActivity smartHome = SmartHomeTest.toRoom((SmartHomeActivity) Screens.next(home.get()), "餐厅");
        Screens.click(smartHome, "餐厅吊灯");
        Activity light = Screens.next(smartHome);
        // The light's screen gets 2.5 seconds to load its state, which must read "开启" after the
        // scene ran.
        Screens.settle(Duration.ofMillis(2500));
        assertTrue(Screens.texts(light).toString(), Screens.texts(light).contains("开启"));
    }

    @Test
    public void aSceneIsMadeEditedAndDeleted() throws Exception {
        Screens.click(home.get(), "添加");
        ActivityController<Activity> editor = open(home.get());
        Screens.click(editor.get(), "保存");
        // Saving a scene with no name is refused with this toast.
        assertEquals("请填写情景模式名称", ShadowToast.getTextOfLatestToast());

        name(editor, "观影模式");
        Screens.click(editor.get(), "模式图标");
        ActivityController<Activity> icons = open(editor.get());
        ((android.view.ViewGroup) icons.get().findViewById(R.id.commonRecyclerView)).getChildAt(1).performClick();
        // Tapping the icon at index 1 must close the picker; that icon is sent as
        // "icon/scene_sleep.png" in the add request below.
        assertTrue(icons.get().isFinishing());
        RecyclerView rooms = editor.get().findViewById(R.id.commonRecyclerView);
        // The rooms list is scrolled to its last item so the "餐厅" row is laid out and can be found
        // by its text.
        rooms.scrollToPosition(rooms.getAdapter().getItemCount() - 1);
        Screens.settle(Duration.ofMillis(500));
        Screens.click(editor.get(), "餐厅");
        ActivityController<Activity> room = open(editor.get());
        ((View) find(room.get().getWindow().getDecorView(), "餐厅吊灯").getParent()).findViewById(R.id.contextualSwitchButton).performClick();
        Screens.click(room.get(), "开");
        // The room screen is paused and the editor resumed, as when the user returns from the
        // room, so the editor lists the chosen device.
        room.pause();
        back(editor);
        // The device row reads " 餐厅吊灯开" with a leading space, and the match is exact.
        assertTrue(Screens.texts(editor.get()).toString(), Screens.texts(editor.get()).contains(" 餐厅吊灯开"));
        // Scrolling back to the top brings the scene name into the laid-out rows again.
        rooms.scrollToPosition(0);
        Screens.settle(Duration.ofMillis(500));
        assertTrue(Screens.texts(editor.get()).toString(), Screens.texts(editor.get()).contains("观影模式"));
        // "撤防" is sent as safetyCode "1", "布防" later as "2".
        Screens.click(editor.get(), "撤防");
        Screens.click(editor.get(), "保存");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(editor.get().isFinishing());
        // The first call on api/scene/add is read, the one the save just made.
        JsonObject added = stub.calls("api/scene/add").get(0).body.getAsJsonObject();
        assertEquals("观影模式", added.get("name").getAsString());
        assertEquals("icon/scene_sleep.png", added.get("imgUrl").getAsString());
        assertEquals("1", added.get("safetyCode").getAsString());
        // The dining light chosen in the room screen is sent as deviceId "l-dining" in the first
        // elecList entry.
        assertEquals("l-dining", added.getAsJsonArray("elecList").get(0).getAsJsonObject().get("deviceId").getAsString());
        // Home is resumed so it reloads its scenes and shows the new one.
        back(home);

        longPress("观影模式");
        // The long press's list offers "编辑", which starts the editor loaded with the scene's
        // current name.
        pick("编辑");
        editor = open(home.get());
        assertTrue(Screens.texts(editor.get()).toString(), Screens.texts(editor.get()).contains("观影模式"));
        name(editor, "影院模式");
        Screens.click(editor.get(), "布防");
        Screens.click(editor.get(), "保存");
        Screens.settle(Duration.ofSeconds(1));
        JsonObject updated = stub.calls("api/scene/updateByApp").get(0).body.getAsJsonObject();
        assertEquals("影院模式", updated.get("name").getAsString());
        assertEquals("2", updated.get("safetyCode").getAsString());
        // Editing keeps the device chosen at creation.
        assertEquals("l-dining", updated.getAsJsonArray("elecList").get(0).getAsJsonObject().get("deviceId").getAsString());
        back(home);
        assertTrue(Screens.texts(home.get()).contains("影院模式"));

        longPress("影院模式");
        // "删除" in the same list removes the scene; the two preset scenes must remain.
        pick("删除");
        Screens.settle(Duration.ofSeconds(2));
        assertFalse(Screens.texts(home.get()).contains("影院模式"));
        assertTrue(Screens.texts(home.get()).containsAll(List.of("回家模式", "离家模式")));
    }
}
