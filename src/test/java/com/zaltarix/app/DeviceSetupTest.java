/*
 * Drives the device-adding and learning screens that start from SmartHomeActivity's room cards. A
 * test swipes to a room, taps the grid's last cell, and follows the screens that opens. It then
 * checks what reached elec/addOrUpdateDeviceControl and what the room lists afterwards. setUp
 * refuses to run unless every network interface is loopback, then starts the backend and opens
 * home for one account; tearDown clears the scanner property and ends the backend. The SmartHome
 * controller is kept in a field so back() can pause and resume the same instance after other
 * screens have run. The HF Wi-Fi test skips the screens and calls the driver directly, collecting
 * the results it reports.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.gallelor.device.GalleLorDriver;
import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.infraredControl.zigbee.AddZigbeeDeviceActivity;
import com.zaltarix.ui.activity.infraredControl.zigbee.DeleteGatewayActivity;
import com.zaltarix.ui.activity.SmartHomeActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding and teaching devices, from SmartHome's "+" tile, with the backend stand-in and
 * the devices' stand-ins (ZigBee gateway over the MQTT broker, IYK forwarder over UDP). Runs inside
 * the loopback-only network namespace that .ci/run sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoundServices.class)
public class DeviceSetupTest {
    /**
     * Used to read the calls the app made to each path and to push messages to the app.
     */
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        // the devices' UDP broadcasts and multicasts must not leave the machine
        assertTrue("run inside a loopback-only network namespace (see .ci/run)",
                java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces()).stream().allMatch(i -> i.getName().equals("lo")));
        stub = Backend.start();
        // Every test starts from home for this account.
        Screens.home("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that a code one test set through scan() is not read in the next test.
        System.clearProperty("scanner.code");
        Backend.endProcess();
    }

    /**
     * Set by smartHome(room) and reused by back(), so back() can only be called after smartHome.
     */
    private ActivityController<SmartHomeActivity> smartHome;

    /** SmartHome with the card of the room named in front. */
    private Activity smartHome(String room) throws Exception {
        smartHome = Robolectric.buildActivity(SmartHomeActivity.class).setup();
        Activity home = smartHome.get();
        Screens.settle(Duration.ofSeconds(1));
        // Swipes one card at a time until the selected room has the wanted name. After 10 swipes
        // the loop stops without failing, and the wrong room is left selected.
        for (int swipes = 0; !room.equals(SmartHomeActivity.Companion.getSelectedRoom().getRoomName()) && swipes < 10; swipes++) {
            android.view.View cards = home.findViewById(R.id.viewswitcher);
            // A leftward drag on the card switcher, down at x 600 at time 0 and up at x 0 at time
            // 10.
            cards.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 100, 0));
            cards.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 100, 0));
            // Runs the posted main-thread work so the selected room is updated before the loop
            // checks it again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /** Back on SmartHome from the screens it opened: it resumes, and reloads the rooms where they changed. */
    private Activity back() throws Exception {
        // Pause then resume makes the same instance run onResume again. The two-second settle
        // gives any reload time to finish.
        smartHome.pause().resume();
        Screens.settle(Duration.ofSeconds(2));
        return smartHome.get();
    }

    /** Taps the room's last grid cell, the "+" tile, and returns the screen it opens. */
    private static Activity plus(Activity home) throws Exception {
        Screens.settle(Duration.ofMillis(500));
        RecyclerView grid = home.findViewById(R.id.smartDeviceRecyclerView);
        // The grid's adapter is a BaseQuickAdapter. Its click listener is called directly with a
        // null view, because only the position is passed on.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> cells = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The "+" tile is at position itemCount − 1; with three devices and the tile that is
        // position 3.
        cells.getOnItemClickListener().onItemClick(cells, null, cells.getItemCount() - 1);
        return nextScreen(home);
    }

    /** The screen the activity opens next (the app's own screens, not the system's). */
    private static Activity nextScreen(Activity from) throws Exception {
        // Makes up to five waits of ten seconds each. A started intent with no component is
        // skipped and the next one is awaited, so the first intent that names a component is the
        // one started.
        for (int tries = 0; tries < 5; tries++) {
            Intent next = Screens.awaitNext(from, Duration.ofSeconds(10));
            if (next != null && next.getComponent() != null) {
                return Screens.start(next);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    private static String opened(Activity from, String text) throws Exception {
        Screens.click(from, text);
        // Returns the class name relative to the package, such as .ui.activity.…, without starting
        // the screen. If nothing starts within five seconds, getComponent is called on null and
        // throws.
        return Screens.awaitNext(from, Duration.ofSeconds(5)).getComponent().getShortClassName();
    }

    /** The camera reads the code: the scanner's stand-in hands it back to the screen that asked. */
    private static void scan(Activity from, String code) throws Exception {
        // Set before the capture screen starts, so that screen hands this code back as its result.
        System.setProperty("scanner.code", code);
        Intent intent = Screens.awaitNext(from, Duration.ofSeconds(5));
        Activity capture = Screens.start(intent);
        // Delivers the capture screen's result code and data to the screen that asked, then runs
        // the main looper so that screen handles the result before the caller goes on.
        shadowOf(from).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject lastAdded() {
        List<BackendStub.Call> calls = stub.calls("elec/addOrUpdateDeviceControl");
        // Returns the body of the newest add-or-update call. It throws if no such call was made,
        // so callers wait for one first.
        return calls.get(calls.size() - 1).body.getAsJsonObject();
    }

    @Test
    public void choosingWhatToAddAndAddingRemotes() throws Exception {
        // The garage's "+" opens the type chooser. Each type is checked by the screen it would
        // start, without starting it.
        Activity types = plus(smartHome("车库"));
        assertEquals(".ui.activity.infraredControl.iyk.AddIykDeviceActivity", opened(types, "红外遥控器"));
        assertEquals(".ui.activity.infraredControl.zigbee.AddZigbeeGatewayActivity", opened(types, "ZigBee网关设备"));
        assertEquals(".ui.activity.infraredControl.fb.AddFbDevicesList", opened(types, "Zigbee产品系列"));

        // the balcony has an IYK forwarder: its remotes are added, and show in the room
        Activity home = smartHome("阳台");
        types = plus(home);
        Screens.click(types, "红外遥控器");
        Activity remotes = nextScreen(types);
        Screens.click(remotes, "灯光");
        Screens.click(remotes, "空调");
        Screens.settle(Duration.ofSeconds(1));
        // devices() goes back to SmartHome first, so these names come from the reloaded room.
        assertTrue(devices().toString(), devices().containsAll(List.of("转发器", "灯光", "空调")));
    }

    /** The names of the devices SmartHome shows in the selected room, once back on it. */
    private List<String> devices() throws Exception {
        List<String> devices = new java.util.ArrayList<>();
        // Reads the adapter's data rather than its views, so devices scrolled off screen are
        // counted too. Each item is cast to BaseDeviceModel for its name.
        for (Object device : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) back().findViewById(R.id.smartDeviceRecyclerView)).getAdapter()).getData()) {
            devices.add(((com.zaltarix.model.smart.BaseDeviceModel) device).getDeviceName());
        }
        return devices;
    }

    @Test
    public void addingAnIykForwarder() throws Exception {
        // the phone is on the home Wi-Fi that the forwarder's stand-in can join
        shadowOf((android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(
                new android.net.wifi.WifiInfo.Builder().setSsid("HomeWiFi".getBytes()).setBssid("12:34:56:78:9a:bc").setNetworkId(1).build());
        // Also reports the active network as connected Wi-Fi, to match the connection info set
        // above.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        Activity types = plus(smartHome("玄关"));
        Screens.click(types, "红外遥控器");
        Activity add = nextScreen(types);
        // Three 下一步 taps reach the step that shows the current network's SSID.
        for (int step = 0; step < 3; step++) {
            Screens.click(add, "下一步");
        }
        assertTrue(Screens.texts(add).toString(), Screens.texts(add).contains("HomeWiFi"));
        android.widget.EditText password = add.findViewById(R.id.wifiPassWordEdit);
        password.setText("home123");
        Screens.click(add, "下一步");
        // A seven-character password is refused. home12345, with nine characters, passes the
        // eight-character minimum.
        assertEquals("请输入至少8位密码!", ShadowToast.getTextOfLatestToast());
        password.setText("home12345");
        Screens.click(add, "下一步");
        // Polls for up to 30 seconds for the success text.
        assertTrue(Screens.texts(add).toString(), Views.until(() -> Screens.texts(add).contains("设备配置成功,请点击下一步"), 30_000));
        // WaitIykDialog counts down, then the app's broadcast finds the forwarder, which is added
        assertTrue(Views.until(() -> !stub.calls("elec/addOrUpdateDeviceControl").isEmpty(), 40_000));
        // The MAC the app sent for the forwarder it found.
        assertEquals("18:fe:34:d5:52:04", lastAdded().getAsJsonObject("forwardDevice").get("mac").getAsString());
        Screens.click(add, "下一步");
        // The final 下一步 closes the add screen.
        assertTrue(add.isFinishing());
        assertTrue(devices().toString(), devices().contains("转发器"));
    }

    @Test
    public void learningARemotesKeys() throws Exception {
        Activity home = smartHome("书房");
        android.view.ViewGroup cards = home.findViewById(R.id.viewswitcher);
        // Clicks the settings button on every card. Only the first app screen started is then
        // used.
        for (int card = 0; card < cards.getChildCount(); card++) {
            cards.getChildAt(card).findViewById(R.id.roomSetting).performClick();
        }
        Activity room = nextScreen(home);
        Screens.click(room, "书房台灯");
        Activity device = nextScreen(room);
        Screens.click(device, "学习遥控码");
        Activity learn = nextScreen(device);
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.texts(learn).toString(), Screens.texts(learn).contains("灯光开关开"));
        Screens.click(learn, "开始学习");
        assertTrue(Views.until(() -> !stub.calls("app/sendInfrared").isEmpty(), 5_000));
        // The first sendInfrared call carries action 2, the same action the push below answers
        // with.
        assertEquals("2", stub.calls("app/sendInfrared").get(0).param("action"));
        // the remote's key, pointed at the forwarder: the server pushes the code it learned
        stub.push("hjlbl{\"msgData\":{\"action\":2,\"device\":{\"code\":\"IR-LEARNED-ON\"}}}hjlbl");
        // Once the learned code arrives, the screen moves on to the next key, 灯光开关关.
        assertTrue(Screens.texts(learn).toString(), Views.until(() -> Screens.texts(learn).contains("灯光开关关"), 10_000));
        // The learned code is saved on light l3 as its openCode.
        assertEquals("l3", lastAdded().getAsJsonObject("deviceLight").get("id").getAsString());
        assertEquals("IR-LEARNED-ON", lastAdded().getAsJsonObject("deviceLight").get("openCode").getAsString());
    }

    @Test
    public void addingFbProducts() throws Exception {
        Activity types = plus(smartHome("车库"));
        Screens.click(types, "Zigbee产品系列");
        Activity series = nextScreen(types);
        Screens.click(series, "灯光");
        Activity lights = nextScreen(series);
        // Waits up to 15 seconds for both FB lights to be listed.
        assertTrue(Screens.texts(lights).toString(), Views.until(() -> Screens.texts(lights).containsAll(List.of("FB吸顶灯", "FB筒灯")), 15_000));
        Screens.click(lights, "FB筒灯");
        Screens.settle(Duration.ofSeconds(1));
        // Picking a product adds it and closes the list.
        assertTrue(lights.isFinishing());
        // The added light's fbUuid is sent inside deviceLight.deviceDetector.
        assertEquals("fb-light-2", lastAdded().getAsJsonObject("deviceLight").getAsJsonObject("deviceDetector").get("fbUuid").getAsString());
        Screens.click(series, "窗帘");
        Activity curtains = nextScreen(series);
        Screens.click(curtains, "FB窗帘电机");
        Screens.settle(Duration.ofSeconds(1));
        // Opening curtains again after adding FB窗帘电机 is expected to show the empty message.
        Screens.click(series, "窗帘");
        Activity emptied = nextScreen(series);
        assertTrue(Screens.texts(emptied).toString(), Views.until(() -> Screens.texts(emptied).contains("暂无可添加的设备"), 15_000));
    }

    @Test
    public void addingAZigbeeGatewayAndPairingItsLights() throws Exception {
        Activity home = smartHome("玄关");
        Activity types = plus(home);
        Screens.click(types, "ZigBee网关设备");
        Activity gateway = nextScreen(types);
        Screens.click(gateway, "扫描网关二维码");
        // A code that is not a gateway's only shows a toast, and the screen stays where it is.
        scan(gateway, "not-a-gateway");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("网关二维码无效", ShadowToast.getTextOfLatestToast());
        Screens.click(gateway, "扫描网关二维码");
        // A valid gateway code moves on to the device kinds.
        scan(gateway, "00124B0012345678");
        Activity kinds = nextScreen(gateway);
        Screens.click(kinds, "LED灯带");
        // LED strips only show a toast.
        assertEquals("正在努力开发中...", ShadowToast.getTextOfLatestToast());

        // Pairs two lights in turn. Each pass scans the same gateway and must send a zigBeeMsg
        // containing that light's address.
        for (String light : new String[]{"00124B0000000A01", "00124B0000000A02"}) {
            Screens.click(kinds, "ZigBee灯光");
            // Built as a controller from the awaited intent so each pairing screen can be paused,
            // stopped and destroyed before the next pass.
            ActivityController<?> pairing = Robolectric.buildActivity(AddZigbeeDeviceActivity.class, Screens.awaitNext(kinds, Duration.ofSeconds(5))).setup();
            Screens.click(pairing.get(), "扫描网关");
            scan(pairing.get(), "00124B0012345678");
            assertTrue(Views.until(() -> Screens.texts(pairing.get()).contains("添加"), 20_000));
            Screens.click(pairing.get(), "添加");
            // Waits up to 20 seconds for the pairing screen to close itself after 添加.
            assertTrue(Views.until(pairing.get()::isFinishing, 20_000));
            assertTrue(lastAdded().getAsJsonObject("deviceLight").get("zigBeeMsg").getAsString().contains(light));
            // Tears the screen down so the second pass works on a fresh one.
            pairing.pause().stop().destroy();
        }
        // With a gateway added, the same type now opens the gateway's device list instead of the
        // add screen.
        assertEquals(".ui.activity.infraredControl.zigbee.ZigBeeDeviceListActivity", opened(plus(back()), "ZigBee网关设备"));
        // Started directly, and only its warning text is checked.
        Activity delete = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeleteGatewayActivity.class));
        assertTrue(Screens.texts(delete).contains("删除网关后，网关下的设备将无法控制"));
    }

    @Test
    public void settingUpAnHfWifiModule() throws Exception {
        List<Integer> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Calls the driver without any screens. results collects each code passed to the callback.
        GalleLorDriver driver = new GalleLorDriver();
        driver.init(RuntimeEnvironment.getApplication(), results::add);
        driver.smartLinkConfig("home12345", "HomeWiFi", "0123456789abcdef", "iot.example:9000", "XX10122ACCF23A1B2C3");
        // The first configuration reports 1 before returning.
        assertEquals(List.of(1), results);
        driver.smartLinkConfig("home12345", "HomeWiFi", "0123456789abcdef", "iot.example:9000", "LH10122ACCF23A1B2C3");
        assertTrue(Views.until(() -> results.size() > 1, 30_000));
        // The second differs only in the last argument's prefix. The test waits up to 30 seconds
        // for a second result and expects 0.
        assertEquals(0, (int) results.get(1));
    }
}
