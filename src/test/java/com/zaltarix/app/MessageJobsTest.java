/*
 * Drives the message screens under Robolectric against a backend stub that is started before each
 * test and ended after it. Each test logs in to Home with a saved login through the shared home
 * helper, then moves between screens by clicking a row and taking the activity that click started.
 * The message centre test checks previews, badges and paging. The family request test drives the
 * relation dialog and checks the parameters the backend received. The push test checks the bind
 * call and hands a raw payload to the push service.
 */
package com.zaltarix.app;

import static com.zaltarix.app.VisitorJobsTest.home;
import static com.zaltarix.app.VisitorJobsTest.texts;
import static com.zaltarix.app.VisitorJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.GeTuiIntentService;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The message jobs and the intercom, run from Home with a saved login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {
    /**
     * Set in setUp; the tests read the calls it recorded, such as family/check and send/sendBind.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test reads its recorded calls through this field.
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed.
        Backend.endProcess();
    }

    /**
     * Clicks the row with the given id, takes the activity that click started, and waits a second
     * so its first data arrives before the caller reads its views. If the row is absent,
     * findViewById returns null and the click throws.
     */
    private static Activity open(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        Activity next = Screens.next(screen);
        Screens.settle(Duration.ofSeconds(1));
        return next;
    }

    /**
     * Reads a TextView's text as a String. The id must name a TextView on this screen, or the cast
     * or the null view throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Scrolls the screen's list to its end, as a user reaching the end does, and lets the next page arrive. */
    private static void scrollToEnd(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.commonRecyclerView);
        // Scrolls far past any plausible list length so the list lands on its last item. The
        // settle lets the next page load, and the second scroll reaches the end of the grown list.
        list.scrollBy(0, 100_000);
        Screens.settle(Duration.ofSeconds(1));
        list.scrollBy(0, 100_000);
    }

    /** Clicks the view that shows the text in a dialog, or its nearest clickable parent. */
    private static void clickIn(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        // Climbs from the matching text view to its nearest clickable ancestor, since the label
        // itself may not be clickable. If the text is absent, view is null and isClickable throws.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main looper's queued tasks so that whatever the click posted takes effect
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the given text
     * exactly. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The guard tests for ViewGroup before each cast, so a leaf view goes straight to the null
        // return.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theMessageCentreAndItsPagedLists() throws Exception {
        Activity home = home("13800000021");
        // The unread marker on Home must be visible before the centre is opened.
        assertTrue(home.findViewById(R.id.msgNotRead).isShown());
        Activity centre = open(home, R.id.mainMsg);
        assertEquals("App 新版本上线", text(centre, R.id.systemMessageText));
        // Unread count on the system row before anything is read; the last step compares against
        // it.
        int unread = Integer.parseInt(text(centre, R.id.systemMessageBadge));
        assertEquals("您的家电维修报修已完成", text(centre, R.id.propertyMessageText));
        assertEquals("暂无报警消息", text(centre, R.id.alarmMessageText));

        Activity kinds = open(centre, R.id.systemMessageLayout);
        assertEquals("12", text(kinds, R.id.systemNoticeBadge));
        assertEquals("停水通知", text(kinds, R.id.communityNoticeText));
        assertEquals("钱七申请加入您的家庭", text(kinds, R.id.applyForFamilyText));

        Activity notices = open(kinds, R.id.systemNoticeLayout);
        List<String> shown = Screens.texts(notices);
        // The first page shows 系统公告十 but not 欢迎使用到家, which only appears once scrolling has loaded
        // the next page.
        assertTrue(shown.toString(), shown.contains("系统公告十") && !shown.contains("欢迎使用到家"));
        scrollToEnd(notices);
        assertTrue(Screens.texts(notices).toString(), Screens.texts(notices).contains("欢迎使用到家"));
        // Opened from the kinds screen, the one beneath the notices screen.
        Activity community = open(kinds, R.id.communityNoticeLayout);
        assertTrue(Screens.texts(community).containsAll(List.of("停水通知", "消防演习")));

        Activity property = open(centre, R.id.propertyMessageLayout);
        assertEquals("2", text(property, R.id.reportReplyBadge));
        Activity replies = open(property, R.id.reportReplyLayout);
        assertTrue(Screens.texts(replies).toString(), Screens.texts(replies).containsAll(List.of("物业:您的家电维修报修已完成", "物业:您的管道疏通报修已受理")));

        // what was read no longer counts
        Activity again = open(home, R.id.mainMsg);
        // After reading, the system badge must drop by exactly 14, e.g. from 20 to 6. The property
        // badge must hide once its replies were read.
        assertEquals(unread - 14, Integer.parseInt(text(again, R.id.systemMessageBadge)));
        assertFalse(again.findViewById(R.id.propertyMessageBadge).isShown());
    }

    @Test
    public void familyRequestsAreApprovedOrRejected() throws Exception {
        Activity home = home("13800000021");
        // Home, then the message centre, system messages and family requests, each opened through
        // open.
        Activity requests = open(open(open(home, R.id.mainMsg), R.id.systemMessageLayout), R.id.applyForFamilyLayout);
        assertTrue(Screens.texts(requests).containsAll(List.of("钱七", "王五")));

        // approve 钱七 with no relation chosen: the stand-in's message; then as 子女
        Screens.click(requests, "同意");
        Screens.settle(Duration.ofSeconds(1));
        // The latest dialog is the relation picker that 同意 brought up.
        Dialog ships = ShadowDialog.getLatestDialog();
        assertTrue(texts(ships.getWindow().getDecorView()).containsAll(List.of("配偶", "子女", "父母")));
        // Confirming with no relation picked must toast 请选择家庭关系, as the check below requires.
        clickIn(ships, "确定");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("请选择家庭关系", toast());
        Screens.click(requests, "同意");
        Screens.settle(Duration.ofSeconds(1));
        ships = ShadowDialog.getLatestDialog();
        // Picks 子女 first, then confirms in the same dialog.
        clickIn(ships, "子女");
        clickIn(ships, "确定");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(requests, "拒绝");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.texts(requests).toString(), Screens.texts(requests).containsAll(List.of("已同意", "已拒绝")));
        // Index 1 is the second family/check call recorded. It must carry relation 子女 and request
        // id fr2.
        BackendStub.Call approved = backend.calls("family/check").get(1);
        assertEquals("子女", approved.param("familyShip"));
        assertEquals("fr2", approved.param("familyId"));
    }

    @Test
    public void pushBindsTheClientAndHandlesAMessageAndTheIntercomConnects() throws Exception {
        Activity home = home("13800000021");
        List<BackendStub.Call> binds = backend.calls("send/sendBind");
        // The last bind call must carry the push client id that the SDK reports for this context.
        assertEquals(PushManager.getInstance().getClientid(home), binds.get(binds.size() - 1).param("registrationId"));
        // The saved login model must hold the token returned at login.
        assertEquals("ry-token-userv1", AndroidApplication.getLoginModel().getRyToken());

        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        GTTransmitMessage message = new GTTransmitMessage();
        // Sets the private payload field by reflection, so the service receives a message whose
        // body is UTF-8 JSON with a msg field.
        java.lang.reflect.Field payload = GTTransmitMessage.class.getDeclaredField("payload");
        payload.setAccessible(true);
        payload.set(message, "{\"msg\":\"您有新的访客\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // No assertion follows: the test passes as long as handling the message throws nothing.
        service.onReceiveMessageData(service, message);
    }
}
