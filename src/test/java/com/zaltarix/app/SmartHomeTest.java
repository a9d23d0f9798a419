/*
 * Robolectric tests that drive the smart home screens from Home's tile against a backend stub.
 * Each test brings a room's card to the front, opens a device's screen, works its controls, and
 * checks the command the stub received along with the text and toasts that follow. The `seen` map
 * is shared state: `mark` fills it in `setUp`, and each `last` call advances it, so every check
 * waits for a call newer than the previous look at that path. `setUp` must finish before any test
 * body runs, and `tearDown` ends the backend after each test.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.SmartHomeActivity;
import com.zaltarix.ui.activity.SmartLightActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The smart home jobs: from Home's 智能家居 tile, with a saved login, on a screen tall enough for a room's devices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", shadows = BoundServices.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartHomeTest {
    /**
     * Stub started fresh for each test in `setUp`; the tests read the calls it recorded through
     * `last`.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Takes baseline counts right after the stub starts, so the first `last` of each path
        // needs a call made by the test itself. Without a baseline, `seen.get` would return null
        // and unboxing it in `last` would throw.
        mark(backend);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passed or failed, so the next test's `Backend.start` does not
        // meet leftovers.
        Backend.endProcess();
    }

    /** Home with the saved login of 13800000001, as the launcher starts it. */
    static Activity home() throws Exception {
        return Screens.home("13800000001");
    }

    /** The smart home screen with the card of the given room in front, as swiping to it does. */
    static SmartHomeActivity smartHome(String room) throws Exception {
        Activity home = home();
        Screens.click(home, "智能家居");
        // The cast assumes the tile opens `SmartHomeActivity`; anything else throws
        // `ClassCastException` here.
        return toRoom((SmartHomeActivity) Screens.next(home), room);
    }

    /** Swipes the smart home screen's cards until the room's is in front. */
    static SmartHomeActivity toRoom(SmartHomeActivity smartHome, String room) throws Exception {
        // Reads the selected room from the companion's static state and swipes at most 16 times.
        // If the room is already in front, no swipe happens. If the room never comes up, the loop
        // stops quietly and the caller's later assertions fail instead.
        for (int i = 0; i < 16 && !room.equals(SmartHomeActivity.Companion.getSelectedRoom().getRoomName()); i++) {
            smartHome.toNextView();
        }
        // Gives the last swipe time to finish before the caller reads or taps the card.
        Screens.settle(Duration.ofMillis(300));
        return smartHome;
    }

    /** Taps each shown view with the id (of a stack of cards only the front one acts). */
    static void tap(Activity activity, int id) throws InterruptedException {
        // Starts at the decor view so the whole window's tree is searched.
        tap(activity.getWindow().getDecorView(), id);
        Screens.settle(Duration.ofMillis(300));
    }

    private static void tap(View view, int id) {
        // `isShown` is true only when the view and all its ancestors are visible, which keeps
        // hidden cards from acting. Every shown match is clicked, so two shown views with the same
        // id would both fire.
        if (view.getId() == id && view.isShown()) {
            view.performClick();
        }
        // The search goes on into children even after a match, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), id);
            }
        }
    }

    /**
     * Only these paths get a baseline in `mark`; calling `last` with any other path would unbox a
     * null count and throw.
     */
    private static final String[] COMMANDS = {"app/closeAll", "app/sendTemp", "app/sendInfrared", "app/sendZigbee", "app/sendFb", "app/sendFbAir",
        "app/sendCheckAir", "elec/addOrUpdatePosition", "elec/deletePosition", "elec/addOrUpdateDeviceControl", "elec/deleteDevice",
        "water/w1/instruction/onoff", "water/w1/instruction/flush"};
    /**
     * Static, so it is shared by all tests in the class; `mark` rebuilds it in each `setUp`.
     */
    private static final java.util.Map<String, Integer> seen = new java.util.HashMap<>();

    /** Notes how many of each command the stand-in has had, so that last() waits for a new one. */
    static void mark(BackendStub backend) {
        for (String path : COMMANDS) {
            seen.put(path, backend.calls(path).size());
        }
    }

    /** The newest call of the path, waiting (up to 15 s) for one that came since the last look; its answer is let arrive. */
    static BackendStub.Call last(BackendStub backend, String path) throws InterruptedException {
        // The count at the previous look, from `mark` or from the last `last` of this path.
        int before = seen.get(path);
        // Polls for up to 15000 ms; on timeout the assertion fails, naming the path.
        assertTrue("no new call of " + path, Views.until(() -> backend.calls(path).size() > before, 15_000));
        // Lets the app handle the stub's answer (toasts, switch state) before the caller checks
        // the screen.
        Screens.settle(Duration.ofMillis(300));
        List<BackendStub.Call> calls = backend.calls(path);
        // Counts every call seen now, not just one. For example, with `before` = 2, if two calls
        // arrive, the size is 4, the map stores 4, and index 3 is returned; the call at index 2 is
        // never returned.
        seen.put(path, calls.size());
        return calls.get(calls.size() - 1);
    }

    @Test
    public void roomCardsShowTheRoomsDevicesAndSwitchThemAllOnAndOff() throws Exception {
        SmartHomeActivity smartHome = smartHome("客厅");
        Screens.show(smartHome);
        List<String> texts = Screens.texts(smartHome);
        // All room names show at once as card titles, along with the front room's devices.
        assertTrue(texts.toString(), texts.containsAll(List.of("客厅", "书房", "次卧", "影音室", "客厅主灯", "客厅窗帘")));

        // Tapped by id because every card carries the same button; only the front card's copy is
        // shown.
        tap(smartHome, R.id.allDeviceSwitchOn);
        BackendStub.Call call = last(backend, "app/closeAll");
        // The all-switch call names the front room's position and sends 1 to open; the switch-off
        // tap below sends 0.
        assertEquals("pos1", call.param("positionId"));
        assertEquals("1", call.param("closeOrOpen"));
        assertEquals("全开设备成功", ShadowToast.getTextOfLatestToast());

        Screens.click(smartHome, "客厅主灯");
        Activity light = Screens.next(smartHome);
        // Gives the light screen time to load its state before checking that it reads on.
        Screens.settle(Duration.ofMillis(2500));
        assertTrue(Screens.texts(light).toString(), Screens.texts(light).contains("开启"));
        // Finishing returns to the smart home screen, so the next tap lands there.
        light.finish();

        tap(smartHome, R.id.allDeviceSwitchOff);
        assertEquals("0", last(backend, "app/closeAll").param("closeOrOpen"));
        assertEquals("全关设备成功", ShadowToast.getTextOfLatestToast());
        Screens.click(smartHome, "客厅主灯");
        light = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(2500));
        assertTrue(Screens.texts(light).toString(), Screens.texts(light).contains("关闭"));
    }

    @Test
    public void aLightSwitchesDimsAndTakesModesOn485IrAndFb() throws Exception {
        SmartHomeActivity smartHome = smartHome("书房");
        Screens.click(smartHome, "书房吊灯");
        Activity light = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1500));
        Screens.show(light);
        // the light's modes show side by side
        assertTrue(Screens.texts(light).toString(), Screens.texts(light).containsAll(List.of("阅读", "会客")));
        // The switch is labelled with its current state, so clicking `OFF` turns the light on with
        // code 01.
        Screens.click(light, "OFF");
        BackendStub.Call on = last(backend, "app/sendTemp");
        assertEquals("01", on.param("code"));
        Screens.settle(Duration.ofMillis(1500));
        Screens.click(light, "阅读");
        assertEquals("21", last(backend, "app/sendTemp").param("code"));
        Screens.settle(Duration.ofMillis(1500));
        Screens.show(light);
        // After the on command and a mode pick, the switch reads `ON`.
        assertTrue(Screens.texts(light).toString(), Screens.texts(light).contains("ON"));
        light.finish();

        Screens.click(smartHome, "书房台灯");
        light = Screens.next(smartHome);
        tap(light, R.id.lightSwitchNoHaveGradient);
        // This lamp is driven over infrared, so the same switch id sends an IR code instead of a
        // 485 one.
        assertEquals("IR-L3-ON", last(backend, "app/sendInfrared").param("code"));
        assertTrue(Screens.texts(light).contains("开启"));
        light.finish();

        toRoom(smartHome, "次卧");
        Screens.click(smartHome, "床头灯");
        light = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1000));
        assertTrue(Screens.texts(light).contains("关闭"));
        tap(light, R.id.lightSwitchNoHaveGradient);
        // The FB light sends a value of 1 and its detector id instead of a code.
        BackendStub.Call fb = last(backend, "app/sendFb");
        assertEquals("1", fb.param("value"));
        assertEquals("fb-l4", fb.param("deviceDetectorId"));
        light.finish();
        Screens.click(smartHome, "床头灯");
        light = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1000));
        // Reopening the screen shows the state left by the FB command.
        assertTrue(Screens.texts(light).contains("开启"));
        light.finish();

        // a ZigBee light (the room's grid leaves it out) opens by its intent and reads its state from its gateway
        SmartHomeActivity.Companion.setSelectedDeviceModel(SmartHomeActivity.Companion.getSelectedRoom().getDeviceLightModels().stream()
                .filter(device -> "灯带".equals(device.getDeviceName())).findFirst().get());
        // The intent carries no extras, so the light shown is the one just stored in the
        // companion. If the room has no 灯带, the `.get()` above throws.
        light = Screens.start(new Intent(smartHome, SmartLightActivity.class));
        tap(light, R.id.lightSwitchNoHaveGradient);
        assertEquals("ZB-ON", last(backend, "app/sendZigbee").param("code"));
        light.finish();
        // A second, fresh screen, waiting up to 10 s for the gateway's state to arrive and show as
        // on.
        Activity zigbee = Screens.start(new Intent(smartHome, SmartLightActivity.class));
        assertTrue(Screens.texts(zigbee).toString(), Views.until(() -> Screens.texts(zigbee).contains("开启"), 10_000));
        zigbee.finish();

        // opened while the phone is offline, it closes without failing, or reads its state once the network is back
        ConnectivityManager connectivity = smartHome.getSystemService(ConnectivityManager.class);
        // Saved so the network can be restored after the offline checks.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the phone look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Created and destroyed at once while offline; the test passes this line only if neither
        // step throws.
        Robolectric.buildActivity(SmartLightActivity.class, new Intent(smartHome, SmartLightActivity.class)).setup().destroy();
        Activity offline = Screens.start(new Intent(smartHome, SmartLightActivity.class));
        Screens.settle(Duration.ofMillis(1500));
        // Offline, the screen shows the light as off without having read its state.
        assertTrue(Screens.texts(offline).contains("关闭"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The broadcast tells the open screen the network is back, so it reads the light's state
        // again.
        smartHome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits up to 10 s for the on state set earlier by the ZigBee command.
        assertTrue(Screens.texts(offline).toString(), Views.until(() -> Screens.texts(offline).contains("开启"), 10_000));
    }

    @Test
    public void anAirConditionerTakesPowerModeAndWindOn485IrAndFb() throws Exception {
        SmartHomeActivity smartHome = smartHome("书房");
        Screens.click(smartHome, "书房空调");
        Activity air = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1500));
        tap(air, R.id.airSwitch);
        // The 485 air conditioner's power, mode and wind each send their own code through
        // `app/sendTemp`.
        assertEquals("31", last(backend, "app/sendTemp").param("code"));
        Screens.click(air, "制热");
        assertEquals("42", last(backend, "app/sendTemp").param("code"));
        Screens.click(air, "高风");
        assertEquals("52", last(backend, "app/sendTemp").param("code"));
        // After changing mode and wind, the power switch is still selected.
        assertTrue(air.findViewById(R.id.airSwitch).isSelected());
        Screens.show(air);
        air.finish();

        toRoom(smartHome, "次卧");
        Screens.click(smartHome, "次卧空调");
        air = Screens.next(smartHome);
        tap(air, R.id.airSwitch);
        // The infrared unit sends named IR codes for power and wind.
        assertEquals("IR-A2-ON", last(backend, "app/sendInfrared").param("code"));
        Screens.click(air, "自动风");
        assertEquals("IR-A2-WIND", last(backend, "app/sendInfrared").param("code"));
        air.finish();

        toRoom(smartHome, "影音室");
        Screens.click(smartHome, "影音室空调");
        air = Screens.next(smartHome);
        tap(air, R.id.airSwitch);
        // The FB unit reports power as `switchStatus` rather than a code.
        assertEquals("1", last(backend, "app/sendFbAir").param("switchStatus"));
        Screens.click(air, "制热");
        BackendStub.Call fb = last(backend, "app/sendFbAir");
        assertEquals("1", fb.param("switchStatus"));
        // A mode change keeps `switchStatus` at 1 and adds the chosen mode's id.
        assertEquals("am6", fb.param("modeId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCurtainOpensStopsAndClosesOn485RfAndFb() throws Exception {
        SmartHomeActivity smartHome = smartHome("客厅");
        Screens.click(smartHome, "客厅窗帘");
        Activity curtain = Screens.next(smartHome);
        Screens.show(curtain);
        Screens.click(curtain, "打开");
        // On 485, open and pause send separate codes.
        assertEquals("11", last(backend, "app/sendTemp").param("code"));
        Screens.click(curtain, "暂停");
        assertEquals("12", last(backend, "app/sendTemp").param("code"));
        curtain.finish();

        toRoom(smartHome, "次卧");
        Screens.click(smartHome, "次卧窗帘");
        curtain = Screens.next(smartHome);
        Screens.click(curtain, "关闭");
        // This curtain is RF, yet its codes go through `app/sendInfrared`.
        assertEquals("RF-CU2-CLOSE", last(backend, "app/sendInfrared").param("code"));
        curtain.finish();

        toRoom(smartHome, "影音室");
        Screens.click(smartHome, "影音室窗帘");
        curtain = Screens.next(smartHome);
        Screens.click(curtain, "打开");
        // The FB curtain sends only a value, and the app shows a success toast.
        assertEquals("1", last(backend, "app/sendFb").param("value"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freshAirSwitchesOnAndOffOn485AndIr() throws Exception {
        SmartHomeActivity smartHome = smartHome("书房");
        Screens.click(smartHome, "新风系统");
        Activity wind = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1500));
        Screens.show(wind);
        // Before the switch is touched, fresh air reads as closed.
        assertTrue(Screens.texts(wind).toString(), Screens.texts(wind).contains("已关闭"));
        tap(wind, R.id.airSwitch);
        assertEquals("61", last(backend, "app/sendTemp").param("code"));
        Screens.settle(Duration.ofMillis(1500));
        // After the on code's answer arrives, the screen reads as opened.
        assertTrue(Screens.texts(wind).toString(), Screens.texts(wind).contains("已开启"));
        wind.finish();

        toRoom(smartHome, "次卧");
        Screens.click(smartHome, "次卧新风");
        wind = Screens.next(smartHome);
        tap(wind, R.id.airSwitch);
        assertEquals("IR-V2-ON", last(backend, "app/sendInfrared").param("code"));
    }

    @Test
    public void theIndoorEnvironmentShowsTheProbesReadings() throws Exception {
        SmartHomeActivity smartHome = smartHome("书房");
        Screens.click(smartHome, "空气检测仪");
        Activity environment = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(2000));
        Screens.show(environment);
        // Opening the screen asks for the probe's readings by its MAC.
        assertEquals("AA:BB:CC:00:00:01", last(backend, "app/sendCheckAir").param("mac"));
        String shown = Screens.texts(environment).toString();
        // Each reading is shown with its unit attached.
        assertTrue(shown, shown.contains("12ug/m3") && shown.contains("520ppm") && shown.contains("0.03mg/m3"));
    }

    @Test
    public void theCinemaRemoteSendsEachKeysCodeInTheModeChosen() throws Exception {
        SmartHomeActivity smartHome = smartHome("影音室");
        Screens.click(smartHome, "家庭影院");
        Activity cinema = Screens.next(smartHome);
        Screens.show(cinema);
        Screens.click(cinema, "电源");
        // Before any mode is picked, keys send the default mode's codes.
        assertEquals("T00", last(backend, "app/sendTemp").param("code"));
        Screens.click(cinema, "频道+");
        assertEquals("B08", last(backend, "app/sendTemp").param("code"));
        Screens.click(cinema, "电视模式");
        // The mode picker opens as a dialog in its own window, so its views are found from that
        // window's decor view.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        clickIn(dialog.getWindow().getDecorView(), "蓝光模式");
        clickIn(dialog.getWindow().getDecorView(), "确定");
        // Confirming the dialog sends the chosen mode's code.
        assertEquals("M2", last(backend, "app/sendTemp").param("code"));
        Screens.click(cinema, "播放");
        // Keys pressed after the mode change send that mode's codes.
        assertEquals("D08", last(backend, "app/sendTemp").param("code"));
    }

    @Test
    public void theWaterPurifierShowsTdsSwitchesFlushesAndShowsItsFilters() throws Exception {
        SmartHomeActivity smartHome = smartHome("影音室");
        Screens.click(smartHome, "净水器");
        Activity water = Screens.next(smartHome);
        Screens.settle(Duration.ofMillis(1000));
        Screens.show(water);
        assertTrue(Screens.texts(water).toString(), Screens.texts(water).contains("进水TDS值200 TDS"));
        Screens.click(water, "开关");
        // The returned call is unused; waiting for it lets the answer arrive and raise the toast.
        last(backend, "water/w1/instruction/onoff");
        assertEquals("已关机", ShadowToast.getTextOfLatestToast());
        Screens.click(water, "冲洗");
        last(backend, "water/w1/instruction/flush");
        // With the purifier off, flushing only reports that it is off.
        assertEquals("净水器已关机", ShadowToast.getTextOfLatestToast());
        Screens.click(water, "滤芯寿命");
        Activity filters = Screens.next(water);
        Screens.show(filters);
        assertTrue(Screens.texts(filters).toString(), Screens.texts(filters).containsAll(List.of("PP棉滤芯", "RO反渗透滤芯")));
    }

    /** Clicks the view under root that shows the text (or its clickable parent). */
    static void clickIn(View root, String text) throws InterruptedException {
        // Takes the first matching view in depth-first order.
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        // Climbs to the nearest clickable ancestor. If none is clickable, it stops at the topmost
        // view, whose parent is not a `View`, and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        // `contentEquals` compares the `CharSequence` itself, so styled text matches too; the
        // match is exact, not by substring.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // The loop condition rechecks `instanceof`, so a leaf view skips the loop and returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
