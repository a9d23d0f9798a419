/*
 * Drives the smart home screens against a stubbed backend: dialling the property office and the
 * hotline, a room's settings (its devices, rename, icon, delete), the all-rooms list (switching a
 * room's lights, adding a room) and a device's settings. Each test starts the stub in setUp and
 * ends the process in tearDown. Each test checks the texts the screens show and the last request
 * the stub recorded for an endpoint. Screens opened for a result go through forResult, which hands
 * the child's result back by hand. reenter makes the smart home screen fetch its rooms again and
 * opens it anew, so edits made on other screens show.
 */
package com.zaltarix.app;

import static com.zaltarix.app.SmartHomeTest.last;
import static com.zaltarix.app.SmartHomeTest.smartHome;
import static com.zaltarix.app.SmartHomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.SmartHomeActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Calling the property office, all rooms, room settings and device settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartRoomsTest {
    /**
     * The stub started for each test; after taps, its recorded calls are read to check what the
     * app sent.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        SmartHomeTest.mark(backend);
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /**
     * Waits up to 20 seconds for the screen that from starts, fails unless that intent names a
     * component (the message shows the intent and its extras), and starts it. Used where a screen
     * is opened by a plain start rather than through forResult.
     */
    private static Activity next(Activity from) throws Exception {
        Intent next = Screens.awaitNext(from, Duration.ofSeconds(20));
        assertTrue(next + " " + (next == null ? "" : next.getExtras()), next != null && next.getComponent() != null);
        return Screens.start(next);
    }

    /**
     * One action on a screen opened for a result, run by forResult between opening the screen and
     * returning its result; it may throw, so assertion failures pass straight up.
     */
    interface Step {
        void on(Activity screen) throws Exception;
    }

    /** Starts the screen the activity asked a result of, lets the step act on it, and hands its result back. */
    private static Activity forResult(Activity from, Step step) throws Exception {
        // The request is peeked before the screen is started, and is not removed, so receiveResult
        // below can pair the result with this request.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity screen = Screens.next(from);
        step.on(screen);
        // The short settle lets the screen set its result and finish before the result code and
        // intent are read.
        Screens.settle(Duration.ofMillis(500));
        // The child's result code and intent are fed to from's result handler here, because the
        // test delivers them itself.
        shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Comes back to the smart home screen, which refreshes the rooms, and enters it again. */
    private SmartHomeActivity reenter(SmartHomeActivity smartHome) throws Exception {
        // Counting the base-info requests before resuming lets the wait below tell a new fetch
        // from earlier ones; with 2 calls recorded, it waits for a third.
        int fetched = backend.calls("elec/getBaseInfo").size();
        // onResume is called directly, as returning to the screen would call it, and that starts
        // the refetch.
        new android.app.Instrumentation().callActivityOnResume(smartHome);
        Views.until(() -> backend.calls("elec/getBaseInfo").size() > fetched, 15_000);
        Screens.settle(Duration.ofSeconds(1));
        // A new activity built from a copy of the old intent, with the same extras, shows the
        // refreshed rooms from scratch.
        return (SmartHomeActivity) Screens.start(new Intent(smartHome.getIntent()));
    }

    /**
     * Types the name into the rename screen and taps save; an empty name is refused there with a
     * toast, as the room test checks.
     */
    private static void rename(Activity rename, String name) {
        ((EditText) rename.findViewById(R.id.renameEdit)).setText(name);
        Screens.click(rename, "保存");
    }

    @Test
    public void homePropertyAndMeDialTheirNumbers() throws Exception {
        // The call permission is granted before Home starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity home = SmartHomeTest.home();
        Screens.click(home, "呼叫物业");
        // Each tap starts an ACTION_DIAL intent, and getNextStartedActivity takes the oldest one
        // not yet read, so each check reads the intent from the tap just before it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-00000001", dial.getDataString());

        // The same property number is reached from the property tab's help entry; the hotline
        // number is reached from the Me tab.
        Screens.click(home, "物业");
        tap(home, R.id.propertyHelp);
        assertEquals("tel:0755-00000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Screens.click(home, "我的");
        tap(home, R.id.hotLine);
        assertEquals("tel:400-000-0000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void roomSettingsListTheDevicesRenameReIconAndDeleteARoom() throws Exception {
        // Opens the smart home on one room by its shown name; its settings must list the room's
        // name and its three devices.
        SmartHomeActivity smartHome = smartHome("次卧");
        tap(smartHome, R.id.roomSetting);
        Activity setting = Screens.next(smartHome);
        Screens.show(setting);
        assertTrue(Screens.texts(setting).toString(), Screens.texts(setting).containsAll(List.of("次卧", "床头灯", "灯带", "次卧窗帘")));
        // Closed before the next room's settings are opened from the same smart home screen.
        setting.finish();

        // The room switched to here is sent as pos2 below; it is renamed, given a new icon and
        // then deleted.
        tap(SmartHomeTest.toRoom(smartHome, "主卧"), R.id.roomSetting);
        setting = Screens.next(smartHome);
        Screens.click(setting, "主卧");
        // On the rename screen, an empty name gives the empty-name toast; the second save, with
        // the new name, is what comes back to the settings screen.
        forResult(setting, rename -> {
            rename(rename, "");
            assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
            rename(rename, "主人房");
        });
        tap(setting, R.id.roomIcon);
        // The icon chooser lists three icons after a one-second settle; the third child (index 2)
        // is tapped, and its image path is what the save below sends.
        forResult(setting, icons -> {
            RecyclerView list = icons.findViewById(R.id.commonRecyclerView);
            Screens.settle(Duration.ofSeconds(1));
            assertEquals(3, list.getAdapter().getItemCount());
            list.getChildAt(2).performClick();
        });
        // Saving sends one addOrUpdatePosition body that holds the room's id, the new name and the
        // chosen icon's path; last reads the latest such call.
        Screens.click(setting, "保存");
        JsonObject sent = last(backend, "elec/addOrUpdatePosition").body.getAsJsonObject();
        assertEquals("pos2", sent.get("id").getAsString());
        assertEquals("主人房", sent.get("positionName").getAsString());
        assertEquals("icon/kitchen.png", sent.get("imgUrl").getAsString());

        // The new name shows only after the smart home screen fetches the rooms again, so reenter
        // runs before the room list is checked.
        smartHome = reenter(smartHome);
        assertTrue(Screens.texts(smartHome).toString(), Screens.texts(smartHome).contains("主人房"));
        tap(SmartHomeTest.toRoom(smartHome, "主人房"), R.id.roomSetting);
        setting = Screens.next(smartHome);
        // Deleting sends the room id to deletePosition and toasts success; after another refetch
        // the renamed room is gone.
        Screens.click(setting, "删除房间");
        assertEquals("pos2", last(backend, "elec/deletePosition").body.getAsJsonObject().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(reenter(smartHome)).contains("主人房"));
    }

    @Test
    public void allRoomsSwitchARoomAndAddOne() throws Exception {
        SmartHomeActivity smartHome = smartHome("客厅");
        Screens.click(smartHome, "所有房间");
        Activity all = Screens.next(smartHome);
        List<String> texts = Screens.texts(all);
        assertTrue(texts.toString(), texts.containsAll(List.of("客厅", "主卧", "书房", "全开")));
        RecyclerView rooms = all.findViewById(R.id.commonRecyclerView);
        // The first row's lights control sends closeAll for pos1 with closeOrOpen set to 1.
        rooms.getChildAt(0).findViewById(R.id.openLightsCL).performClick();
        BackendStub.Call call = last(backend, "app/closeAll");
        assertEquals("pos1", call.param("positionId"));
        assertEquals("1", call.param("closeOrOpen"));

        ((ViewGroup) rooms.getChildAt(rooms.getChildCount() - 1)).getChildAt(0).performClick();
        Activity setting = next(all);
        tap(setting, R.id.setRoomNameLayout);
        forResult(setting, rename -> rename(rename, "儿童房"));
        Screens.click(setting, "保存");
        JsonObject sent = last(backend, "elec/addOrUpdatePosition").body.getAsJsonObject();
        // A new room is sent with an id that is either absent or JSON null, together with roomId
        // r1.
        assertTrue(!sent.has("id") || sent.get("id").isJsonNull());
        assertEquals("r1", sent.get("roomId").getAsString());
        assertTrue(Screens.texts(reenter(smartHome)).contains("儿童房"));
    }

    @Test
    public void deviceSettingsRenameLearnAndDeleteADeviceAndTheForwarderIsDeleted() throws Exception {
        SmartHomeActivity smartHome = smartHome("次卧");
        tap(smartHome, R.id.roomSetting);
        Activity room = Screens.next(smartHome);
        // Tapping a device in the room settings opens that device's own settings screen.
        Screens.click(room, "壁灯");
        Activity device = Screens.next(room);
        tap(device, R.id.setRoomNameLayout);
        // Here the rename is sent as soon as the result comes back, with no separate save; the
        // body nests the light's id and its new name under deviceLight.
        forResult(device, rename -> rename(rename, "阅读灯"));
        JsonObject sent = last(backend, "elec/addOrUpdateDeviceControl").body.getAsJsonObject();
        assertEquals("l6", sent.getAsJsonObject("deviceLight").get("id").getAsString());
        assertEquals("阅读灯", sent.getAsJsonObject("deviceLight").get("name").getAsString());

        Screens.click(device, "学习遥控码");
        // The learning screen is only requested, and its intent is checked by class name; it is
        // not started.
        Intent learn = Screens.awaitNext(device, Duration.ofSeconds(1));
        assertTrue(String.valueOf(learn), learn.getComponent().getClassName().endsWith(".SmartDeviceLearnActivity"));
        Screens.click(device, "删除设备");
        assertEquals("l6", last(backend, "elec/deleteDevice").body.getAsJsonObject().get("id").getAsString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The forwarder is reached from the smart home's room list rather than from room settings;
        // deleting it sends fw1 and finishes its screen.
        SmartHomeTest.toRoom(smartHome, "影音室");
        Screens.click(smartHome, "红外转发器");
        Activity forward = next(smartHome);
        Screens.show(forward);
        assertTrue(Screens.texts(forward).contains("红外转发器"));
        Screens.click(forward, "删除设备");
        assertEquals("fw1", last(backend, "elec/deleteDevice").body.getAsJsonObject().get("id").getAsString());
        assertTrue(forward.isFinishing());
    }
}
