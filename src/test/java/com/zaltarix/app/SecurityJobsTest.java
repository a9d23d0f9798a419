/*
 * Runs the security screens from Home's 安防 tile against the backend stub and checks what they show
 * and post. setUp restores the stub's security routes and records how many calls each path in
 * PATHS had received, and last and count subtract that baseline so they see only this test's
 * calls. securityCentre logs in with Screens.home and opens the centre; the tests then drive its
 * tabs, rows, settings and players. Screens the app starts for a result are run by returnFrom,
 * which starts the callee by hand and hands its result code and data back to the caller; scan does
 * the same for the scanner with the code put in a system property. clickInRow, longPress, contains
 * and popup find views by text, by row or in popup windows.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.activity.security.SecurityManagementActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The security jobs as a user runs them: from the launcher with a saved login, Home's
 * 安防 tile, then the screens each job goes through, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
    /**
     * Paths whose call counts are recorded before each test; a path not listed here, such as
     * api/haoen/addDeviceNew, has a baseline of 0, so last and count then take every call it ever
     * received.
     */
    private static final String[] PATHS = {"alarm/deleteAlarmMessage", "alarm/updateAlarmMessage", "alarm/updateAlarmMessageAll",
            "api/haoen/addDetectorNew", "api/haoen/deleteDetector", "api/haoen/deleteDevice", "api/haoen/getToken", "api/lecheng/getDeviceInfoByLeCheng", "api/lecheng/modifyFrameReverseStatus", "api/lecheng/updateDevice",
            "ys/defenceSetNew", "ys/deviceHideOrShow", "ys/getDevice", "ys/mirror", "ys/onlineDevice", "ys/updateDetector", "ys/updateDevice"};
    private BackendStub stub;
    /** How many calls of each path the stand-in had received when the test began. */
    private final java.util.Map<String, Integer> before = new java.util.HashMap<>();

    @Before
    public void setUp() throws Exception {
        stub = Backend.start();
        // Routes are restored before the counts are taken, so the baseline is read after the
        // restore.
        com.zaltarix.stub.SecurityRoutes.restore(stub);
        for (String path : PATHS) {
            before.put(path, stub.calls(path).size());
        }
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /** Launches the app with the seed's first account saved, taps 安防 on Home and returns the security centre. */
    private Activity securityCentre() throws Exception {
        Activity home = Screens.home("13800000001");
        Screens.click(home, "安防");
        Activity security = Screens.next(home);
        // Two seconds lets the centre's device, detector and alarm loads answer before any test
        // reads it.
        Screens.settle(Duration.ofSeconds(2));
        return security;
    }

    /** The last call the stand-in received on the path since this test began. */
    private BackendStub.Call last(String path) {
        List<BackendStub.Call> calls = stub.calls(path);
        // Fails unless the path has more calls than at the start; with a baseline of 3 and 4 calls
        // now, it returns the call at index 3.
        assertTrue("no call of " + path, calls.size() > before.getOrDefault(path, 0));
        return calls.get(calls.size() - 1);
    }

    private int count(String path) {
        // Calls since the test began; 5 calls against a baseline of 4 gives 1.
        return stub.calls(path).size() - before.getOrDefault(path, 0);
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity);
    }

    /** Taps 修改名称, types the name on RenameActivity and taps 保存; returns the toast, if any. */
    private static String rename(Activity screen, String name) throws Exception {
        Screens.click(screen, "修改名称");
        // Renaming is a screen started for a result, so the typed name only reaches the caller
        // through returnFrom.
        returnFrom(screen, rename -> {
            ((EditText) rename.findViewById(R.id.renameEdit)).setText(name);
            Screens.click(rename, "保存");
        });
        // This is the latest toast shown at all, which can be older than the rename when the
        // rename shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen the caller started for a result, lets the user act on it, and hands its answer back. */
    private static void returnFrom(Activity caller, java.util.function.Consumer<Activity> act) throws Exception {
        // Started intents without a component are skipped, waiting up to five seconds for each,
        // until one names an activity; null ends the wait.
        Intent request = Screens.awaitNext(caller, Duration.ofSeconds(5));
        while (request != null && request.getComponent() == null) {
            request = Screens.awaitNext(caller, Duration.ofSeconds(5));
        }
        Activity callee = Screens.start(request);
        act.accept(callee);
        if (callee.isFinishing()) {
            // The result is delivered only if the callee finished, and with the original request,
            // so the caller matches it to its own request.
            shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        }
        // Two seconds lets the caller act on the result, such as posting a request or starting
        // another screen.
        Screens.settle(Duration.ofSeconds(2));
    }

    /** The scanner, opened by the caller, reads the code. */
    private static void scan(Activity caller, String code) throws Exception {
        // The code is set only for the duration of the scan and cleared in finally, so a failed
        // scan does not leave it set for later tests.
        System.setProperty("scanner.code", code);
        try {
            returnFrom(caller, scanner -> { });
        } finally {
            System.clearProperty("scanner.code");
        }
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickInRow(Activity activity, String text, int id) {
        // Only touchables with the id start a climb; for any other, target is null and the inner
        // loop never runs.
        for (View row : activity.getWindow().getDecorView().getTouchables()) {
            View target = row.getId() == id && row.getParent() != null ? row : null;
            for (View parent = target; parent instanceof View; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
                // The climb stops at the view whose parent is the RecyclerView, the row, and
                // clicks only when that row holds the exact text; otherwise it breaks to the next
                // candidate.
                if (parent.getParent() instanceof android.support.v7.widget.RecyclerView) {
                    if (contains(parent, text)) {
                        target.performClick();
                        shadowOf(android.os.Looper.getMainLooper()).idle();
                        return;
                    }
                    break;
                }
            }
        }
        // Reached when no row with the text holds a touchable with the id.
        throw new AssertionError("no row shows " + text);
    }

    /** Opens the settings of the row, taps the delete button, and sees the settings close. */
    private static void deleteInSettings(Activity security, String row, String delete) throws Exception {
        Screens.click(security, row);
        Activity settings = Screens.next(security);
        Screens.click(settings, delete);
        Screens.settle(Duration.ofSeconds(2));
        // Tapping delete must finish the settings screen once the delete call is answered.
        assertTrue(settings.isFinishing());
        Screens.awaitNext(settings, Duration.ofMillis(200)); // a device's settings go back to the security centre
    }

    /** Long-presses the shown row that shows the text, as a long tap on it would. */
    private static void longPress(Activity activity, String text) {
        for (View each : activity.getWindow().getDecorView().getTouchables()) {
            // getTouchables is walked in tree order, so the first shown, long-clickable view whose
            // subtree has the exact text gets the long click.
            if (each.isShown() && each.isLongClickable() && contains(each, text)) {
                each.performLongClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing long-clickable shows " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView) {
            // A text view compares only its own whole text; it is not searched further.
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Reached by a view that is neither a TextView nor a group holding one with the text.
        return false;
    }

    @Test
    public void securityCentreShowsTheHouseAndArmsShieldsAndDismissesTheAlarm() throws Exception {
        Activity security = securityCentre();
        assertEquals(SecurityManagementActivity.class, security.getClass());
        List<String> shown = texts(security);
        // On the camera tab the centre lists the four cameras, one offline label and the "关联设备"
        // entry; the alarm banner shows "门磁报警".
        assertTrue(shown.toString(), shown.containsAll(List.of("客厅摄像头", "门口摄像头", "阳台摄像头", "车库摄像头", "设备不在线", "关联设备")));
        assertTrue("alarm banner: " + shown, shown.contains("门磁报警"));
        Screens.click(security, "探测器");
        shown = texts(security);
        // Switching to the "探测器" tab lists the gateways, alarm hosts and detectors instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("萤石网关", "浩恩报警主机", "佛宝通网关", "入户门磁", "厨房烟感", "客厅燃气", "暂停防护", "关联报警主机")));

        security.findViewById(R.id.armingSwitch).performClick();
        Screens.settle(Duration.ofSeconds(2));
        // Tapping the arming switch posts isDefence "2" and leaves the switch checked.
        assertEquals("2", last("ys/defenceSetNew").param("isDefence"));
        assertTrue(((android.widget.Checkable) security.findViewById(R.id.armingSwitch)).isChecked());

        Screens.click(security, "摄像头");
        Screens.click(security, "一键遮蔽");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("设置成功~", ShadowToast.getTextOfLatestToast());
        // "一键遮蔽" must mark exactly one camera as "遮蔽中", and the request asks with enable "1".
        assertEquals(1, texts(security).stream().filter("遮蔽中"::equals).count());
        assertEquals("1", last("ys/deviceHideOrShow").param("enable"));

        Screens.click(security, "一键消警");
        Screens.settle(Duration.ofSeconds(2));
        // Dismissing the alarm makes exactly one call to updateAlarmMessageAll; the grade panel
        // then shows "非常安全".
        assertEquals(1, count("alarm/updateAlarmMessageAll"));
        assertEquals(View.VISIBLE, security.findViewById(R.id.gradeLayout).getVisibility());
        assertTrue(texts(security).contains("非常安全"));
    }

    @Test
    public void alarmMessagesListOpenReadAllAndDelete() throws Exception {
        Activity security = securityCentre();
        // The toolbar's right icon opens the alarm messages list.
        security.findViewById(R.id.toolbarRightImageView).performClick();
        Activity alarms = Screens.next(security);
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(texts(alarms).toString(), texts(alarms).containsAll(List.of(
                "来自 [入户门磁]门磁报警", "来自 [阳台摄像头]移动侦测", "来自 [厨房烟感]烟雾报警")));

        Screens.click(alarms, "来自 [入户门磁]门磁报警");
        Activity image = Screens.next(alarms);
        Screens.settle(Duration.ofSeconds(1));
        // Opening the door alarm loads device D10000001 and marks message a1 read.
        assertEquals("D10000001", last("ys/getDevice").param("deviceSerial"));
        assertTrue(texts(image).toString(), texts(image).containsAll(List.of("门磁报警", "来自 [入户门磁]", "2026-12-16 22:10:05")));
        assertEquals("a1", last("alarm/updateAlarmMessage").param("messageIds"));

        Screens.click(alarms, "来自 [阳台摄像头]移动侦测");
        Intent playback = Screens.awaitNext(alarms, Duration.ofSeconds(10));
        // As in returnFrom, started intents without a component are skipped until the playback
        // screen's intent arrives.
        while (playback != null && playback.getComponent() == null) {
            playback = Screens.awaitNext(alarms, Duration.ofSeconds(10));
        }
        assertEquals(playback.toString(), "录像播放", playback.getStringExtra("MEDIA_TITLE"));
        // The LeCheng camera's alarm looks up the device exactly once before playback opens.
        assertEquals(1, count("api/lecheng/getDeviceInfoByLeCheng"));
        assertTrue(texts(Screens.start(playback)).contains("录像播放"));

        Screens.click(alarms, "全部已读");
        Screens.settle(Duration.ofSeconds(1));
        // "全部已读" makes one call to updateAlarmMessageAll in this test.
        assertEquals(1, count("alarm/updateAlarmMessageAll"));

        longPress(alarms, "来自 [厨房烟感]烟雾报警");
        // The long press opens a menu whose "删除" deletes message a3; the other messages stay
        // listed.
        Screens.click(alarms, "删除");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("a3", last("alarm/deleteAlarmMessage").param("messageIds"));
        assertFalse(texts(alarms).toString(), texts(alarms).contains("来自 [厨房烟感]烟雾报警"));
        assertTrue(texts(alarms).contains("来自 [入户门磁]门磁报警"));
    }

    @Test
    public void detectorSettingsRenameAndDelete() throws Exception {
        Activity security = securityCentre();
        Screens.click(security, "探测器");
        Screens.click(security, "入户门磁");
        Activity detector = Screens.next(security);
        assertTrue(texts(detector).toString(), texts(detector).containsAll(List.of("入户门磁", "设备编号：T1001", "萤石网关")));
        // An empty name is refused with a toast, and no updateDetector call is made.
        assertEquals("名称不能为空", rename(detector, ""));
        assertEquals(0, count("ys/updateDetector"));
        rename(detector, "大门门磁");
        assertEquals("大门门磁", last("ys/updateDetector").param("name"));
        // After the rename returns, the detector screen shows the new name.
        assertTrue(texts(detector).contains("大门门磁"));

        // The centre is still on the detector tab, so "厨房烟感" is tapped there; its delete posts
        // detectorId "hd1".
        deleteInSettings(security, "厨房烟感", "删除探测器");
        assertEquals("hd1", last("api/haoen/deleteDetector").param("detectorId"));
    }

    @Test
    public void deviceSettingsRenameOnlineFlipFormatAndDelete() throws Exception {
        Activity security = securityCentre();
        Screens.click(security, "探测器");
        Screens.click(security, "萤石网关");
        Activity settings = Screens.next(security);
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(texts(settings).toString(), texts(settings).contains("设备编号:D10000003"));
        android.widget.Checkable online = (android.widget.Checkable) settings.findViewById(R.id.onlineSwitch);
        // The gateway shows online; tapping the switch posts isOnline "0".
        assertTrue(online.isChecked());
        settings.findViewById(R.id.onlineSwitch).performClick();
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("0", last("ys/onlineDevice").param("isOnline"));
        Screens.click(settings, "适合正装的场景");
        Screens.settle(Duration.ofSeconds(1));
        // Tapping "适合正装的场景" on the gateway makes one ys/mirror call.
        assertEquals(1, count("ys/mirror"));
        rename(settings, "萤石主机");
        assertTrue(texts(settings).contains("萤石主机"));
        assertEquals("萤石主机", last("ys/updateDevice").param("name"));

        deleteInSettings(security, "浩恩报警主机", "删除设备");
        // Deleting the HaoEn host posts deviceId "he1".
        assertEquals("he1", last("api/haoen/deleteDevice").param("deviceId"));

        Screens.click(security, "摄像头");
        Screens.click(security, "阳台摄像头");
        Activity player = Screens.next(security);
        // The LeCheng camera's settings are reached through its player's toolbar icon.
        player.findViewById(R.id.toolbarRightImageView).performClick();
        settings = Screens.next(player);
        Screens.click(settings, "适合正装的场景");
        Screens.settle(Duration.ofSeconds(1));
        // The mount mode is tapped twice; the last call posts direction "normal" and the label
        // then reads "适合倒装的场景".
        Screens.click(settings, "适合正装的场景");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("normal", last("api/lecheng/modifyFrameReverseStatus").param("direction"));
        assertTrue(texts(settings).contains("适合倒装的场景"));
        Screens.click(settings, "格式化存储卡");
        // Formatting the card without a camera cloud connection only shows this toast.
        assertEquals("Camera cloud not connected", ShadowToast.getTextOfLatestToast());
        rename(settings, "露台摄像头");
        assertEquals("露台摄像头", last("api/lecheng/updateDevice").param("name"));
    }

    @Test
    public void ezvizCameraOpensItsPlayerWithShieldAndPlaybackSearch() throws Exception {
        Activity security = securityCentre();
        Screens.click(security, "客厅摄像头");
        Activity player = Screens.next(security);
        Screens.settle(Duration.ofSeconds(1));
        // Today's date in yyyy-MM-dd, with the JVM's default time zone, must appear between "< "
        // and " >" on the player.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(texts(player).toString(), texts(player).containsAll(List.of("客厅摄像头", "设备未连接", "< " + today + " >")));
        Screens.click(player, "遮蔽/开启");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("D10000001", last("ys/deviceHideOrShow").param("deviceSerial"));
        // The first tap of "遮蔽/开启" shields with enable "1" and shows "摄像头已遮蔽"; the second sends
        // "0" and removes it.
        assertEquals("1", last("ys/deviceHideOrShow").param("enable"));
        assertTrue(texts(player).toString(), texts(player).contains("摄像头已遮蔽"));
        Screens.click(player, "遮蔽/开启");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("0", last("ys/deviceHideOrShow").param("enable"));
        assertFalse(texts(player).toString(), texts(player).contains("摄像头已遮蔽"));
    }

    @Test
    public void leChengCameraLiveTalkPtzRecordAndSnapshot() throws Exception {
        Activity security = securityCentre();
        Screens.click(security, "阳台摄像头");
        Activity player = Screens.next(security);
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(texts(player).toString(), texts(player).containsAll(List.of("阳台摄像头", "点击重新播放")));
        player.findViewById(R.id.live_ptz).performClick();
        // The PTZ panel is a popup window, so its button is found through popup rather than the
        // activity's own views.
        popup(player, R.id.ptz_top_btn).performClick();
        Screens.settle(Duration.ofMillis(300));
        assertEquals("Camera cloud not connected", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.live_talk).performClick();
        // The talk button acts on a press, so an ACTION_DOWN touch event is dispatched to it
        // instead of a click; the talk panel must then be visible.
        popup(player, R.id.talkback_control_btn).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Screens.settle(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, popup(player, R.id.talkback_rv).getVisibility());
        Screens.click(player, "录像");
        // Recording and snapshot both fail here, each with its own toast.
        assertEquals(player.getString(R.string.video_monitor_video_record_failed), ShadowToast.getTextOfLatestToast());
        Screens.click(player, "截图");
        assertEquals("截图失败", ShadowToast.getTextOfLatestToast());

        Screens.click(security, "车库摄像头");
        player = Screens.next(security);
        Screens.settle(Duration.ofSeconds(1));
        player.findViewById(R.id.live_ptz).performClick();
        // The garage camera has no PTZ, so tapping PTZ only toasts.
        assertEquals("设备不具备云台能力级", ShadowToast.getTextOfLatestToast());
    }

    /** The view with the id in the last popup window the screen shows. */
    private static View popup(Activity activity, int id) {
        // Robolectric's window manager shadow lists every view added as a window, popups included.
        List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The list is searched from its end, so the most recently added window holding the id
        // wins.
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).findViewById(id) != null) {
                return windows.get(i).findViewById(id);
            }
        }
        throw new AssertionError("no popup shows " + activity.getResources().getResourceEntryName(id));
    }

    /** Taps the brand's logo and the model, and has the scanner read the code: returns the screen that adds the device. */
    private static Activity scanned(Activity brands, int brand, String model, String code) throws Exception {
        ((android.support.v7.widget.RecyclerView) brands.findViewById(R.id.commonRecyclerView)).getChildAt(brand).performClick();
        // The brand's logo starts its models screen; the chosen model then opens the scanner for a
        // result.
        Activity models = Screens.next(brands);
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(models, model);
        scan(models, code);
        // After a scan the models screen starts the screen that adds the device.
        Activity add = Screens.next(models);
        Screens.settle(Duration.ofSeconds(1));
        return add;
    }

    /** Taps 连接网络, then 配置WiFi, and joins the Wi-Fi there: returns the screen that set the device up. */
    private static Activity connect(Activity add, java.util.function.Consumer<Activity> joinWifi) throws Exception {
        Screens.click(add, "连接网络");
        Activity associate = Screens.next(add);
        Screens.click(associate, "配置WiFi");
        // "配置WiFi" starts the Wi-Fi screen for a result, joined by the given step.
        returnFrom(associate, joinWifi);
        return associate;
    }

    @Test
    public void addingACameraOrGatewayOfEachBrandThroughTheScannerAndWifiSetUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The network shadow is set to a connected Wi-Fi with SSID "HomeWiFi" before the flow
        // starts.
        shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiInfo wifiInfo = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeWiFi");
        shadowOf(context.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(wifiInfo);
        // The Wi-Fi step types a password and taps "下一步", finishing that screen so returnFrom
        // hands its result back.
        java.util.function.Consumer<Activity> joinWifi = wifi -> {
            ((EditText) wifi.findViewById(R.id.wifi_password_edt)).setText("home12345");
            Screens.click(wifi, "下一步");
        };
        Activity security = securityCentre();
        Screens.click(security, "关联设备");
        Activity brands = Screens.next(security);
        Screens.settle(Duration.ofSeconds(1));
        android.support.v7.widget.RecyclerView logos = brands.findViewById(R.id.commonRecyclerView);
        // Four brand logos are listed; indexes 0 to 3 are used below.
        assertEquals(4, logos.getAdapter().getItemCount());
        logos.getChildAt(1).performClick();
        Activity models = Screens.next(brands);
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(texts(models).toString(), texts(models).containsAll(List.of("浩恩报警主机", "浩恩摄像机")));
        // The HaoEn brand lists its own models and not the LeCheng one.
        assertFalse(texts(models).contains("乐橙摄像机 TP1"));
        Screens.click(models, "浩恩报警主机");
        scan(models, "not a device");
        // A code that is not a device's is refused with this toast.
        assertEquals("请扫描正确的设备二维码", ShadowToast.getTextOfLatestToast());
        // The flow starts again from the brand list for a code that is accepted.
        Activity add = scanned(brands, 1, "浩恩报警主机", "LH10122ACCF23A1B2C3");
        // The accepted code makes exactly one getToken call.
        assertEquals(1, count("api/haoen/getToken"));
        Screens.click(add, "添加设备");
        returnFrom(add, joinWifi);
        // Setting the device up can take up to 60 seconds before the next screen is started; that
        // screen is treated as the centre.
        Activity centre = Screens.start(Screens.awaitNext(add, Duration.ofSeconds(60)));
        assertEquals("LH10122ACCF23A1B2C3", last("api/haoen/addDeviceNew").param("barcode"));
        Screens.settle(Duration.ofSeconds(2));
        Screens.click(centre, "探测器");
        // The centre's detector tab then lists a second "浩恩报警主机".
        assertEquals(2, texts(centre).stream().filter("浩恩报警主机"::equals).count());

        add = scanned(brands, 2, "乐橙摄像机 TP1", "{SN:4K0A1B2E,DT:TP1,RC:LC0003}");
        assertTrue(texts(add).toString(), texts(add).contains("乐橙摄像机 TP1"));
        Screens.click(add, "添加设备");
        returnFrom(add, joinWifi);
        // The LeCheng add request sends code "LC0003", the RC field of the scanned text.
        assertEquals("LC0003", last("api/lecheng/addDevice").param("code"));
        centre = Screens.next(add);
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(texts(centre).toString(), texts(centre).contains("乐橙摄像机 TP1"));

        // The EZVIZ code's fields are separated by "\r"; this brand goes through connect and the
        // associate screen shows its model.
        Activity associate = connect(scanned(brands, 0, "萤石摄像机 C6C", "ys7\rD20000001\rUVWXYZ\rC6C\r"), joinWifi);
        assertTrue(texts(associate).toString(), texts(associate).contains("型号：C6C"));
        assertEquals("D20000001", last("ys/addDevice").param("deviceSerial"));
        centre = Screens.next(associate);
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(texts(centre).toString(), texts(centre).contains("萤石摄像机 C6C"));

        associate = connect(scanned(brands, 3, "佛宝通网关", "FB02GT1234pass5678"), joinWifi);
        centre = Screens.start(Screens.awaitNext(associate, Duration.ofSeconds(30)));
        // The FB gateway add request sends bindid "1234".
        assertEquals("1234", last("api/fb/addDevice").param("bindid"));
        Screens.settle(Duration.ofSeconds(2));
        Screens.click(centre, "探测器");
        // The detector tab then lists a second "佛宝通网关".
        assertEquals(2, texts(centre).stream().filter("佛宝通网关"::equals).count());
    }

    @Test
    public void attachingAHaoEnDetectorByItsCode() throws Exception {
        Activity security = securityCentre();
        Screens.click(security, "探测器");
        clickInRow(security, "萤石网关", R.id.tv_state);
        // The EZVIZ gateway's add button only toasts that detectors are added by hand.
        assertEquals("请手动添加探测器", ShadowToast.getTextOfLatestToast());
        clickInRow(security, "浩恩报警主机", R.id.tv_state);
        scan(security, "HD0003");
        // Scanning HD0003 on the HaoEn host adds it to device "he1".
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("he1", last("api/haoen/addDetectorNew").param("deviceId"));
        clickInRow(security, "浩恩报警主机", R.id.tv_state);
        scan(security, "HD0003");
        // Scanning the same code again is refused as already added.
        assertEquals("该探测器已被添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndScanScreensOpenWithTheirResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The share and scan screens are started directly with explicit intents, without going
        // through the centre.
        Activity share = Screens.start(new Intent(context, com.zaltarix.ui.activity.security.SecurityShareActivity.class));
        assertTrue(texts(share).toString(), texts(share).containsAll(List.of("分享", "家人", "张一一", "租客", "王五")));
        Activity scan = Screens.start(new Intent(context, com.zaltarix.ui.activity.security.ScanActivity.class));
        assertTrue(texts(scan).toString(), texts(scan).contains("将二维码放入框内，即可自动扫描"));
    }
}
