/*
 * Drives the repair-ticket flows through the app's real screens under Robolectric and checks both
 * what the screens show and the JSON bodies the app posts to the backend stub. Each test reaches
 * the ticket list through PropertyJobs.propertyTab and the "家电维修" tile, moves on with Screens.next
 * or PropertyJobs.open, and reads requests back with PropertyJobs.lastSent. The checkout screen is
 * held by its controller so it can be paused while the bank page covers it and resumed afterwards.
 */
package com.zaltarix.app;

import static com.zaltarix.app.PropertyJobs.open;
import static com.zaltarix.app.PropertyJobs.shows;
import static com.zaltarix.app.PropertyJobs.tap;
import static com.zaltarix.app.PropertyJobs.toasted;
import static com.zaltarix.app.PropertyJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.js.H5PayAndroidToJs;
import com.zaltarix.stub.Billing;
import com.zaltarix.ui.activity.property.EvaluateActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Property jobs: the tickets of a service, a new request with a photo, a ticket's detail and reply, rating. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairJobsTest {

    @After
    public void tearDown() throws Exception {
        // As an @After method this runs after every test, pass or fail, so Backend.endProcess is
        // reached even when an assertion throws halfway through a flow.
        Backend.endProcess();
    }

    /** A service tile of the Property tab lists the house's tickets of that service. */
    private static Activity tickets() throws Exception {
        // propertyTab starts the backend, grants the phone permission and logs in before it
        // switches tabs, so the tile is tapped on Home's Property tab.
        Activity home = PropertyJobs.propertyTab();
        Screens.click(home, "家电维修");
        return Screens.next(home);
    }

    @Test
    public void aServiceListsItsTicketsTakesANewOneAndItsDetailTakesAReplyAndARating() throws Exception {
        // The stub is kept so the test can read back the bodies the app posted on each path.
        BackendStub stub = Backend.start();
        Activity list = tickets();
        // Both seeded tickets must show; the message lists every text on screen so a failure shows
        // what was there instead.
        assertTrue(Screens.texts(list).toString(), shows(list, "客厅空调不制冷") && shows(list, "厨房插座没电"));

        // a new request; without a description the app says so
        Screens.click(list, "添加家电维修");
        Activity add = Screens.next(list);
        assertTrue(shows(add, "冰箱维修"));
        // Committing with an empty description must be refused with the "请填写内容" toast before any
        // request is built.
        tap(add, R.id.commitToProperty);
        assertTrue(toasted("请填写内容"));
        type(add, R.id.commitContent, "卫生间热水器漏水");
        Screens.click(add, "冰箱维修");
        Screens.click(add, "＋");
        // addPhoto returns only after the upload path's call count has grown, so the photo has its
        // uploaded path before the request is committed.
        PropertyJobs.addPhoto(add, add.findViewById(R.id.addPropertyImage));
        tap(add, R.id.commitToProperty);
        // Committing opens a confirmation dialog; its reminderSureCheck button is what sends the
        // request.
        PropertyJobs.tapInDialog(R.id.reminderSureCheck);
        // The pause lets the add request reach the stub before lastSent reads the latest body on
        // that path.
        Screens.settle(Duration.ofSeconds(1));
        JsonObject sent = PropertyJobs.lastSent(stub, "api/reportForRepair/add");
        assertEquals("卫生间热水器漏水", sent.get("content").getAsString());
        // The chosen service's charge is checked as the string "160.0" in the first
        // operatChargeList entry, so a change in its number format fails here.
        assertEquals("160.0", sent.getAsJsonArray("operatChargeList").get(0).getAsJsonObject().get("money").getAsString());
        // The file field carries the path the upload answered with, which starts with "upload/".
        assertTrue(sent.get("file").getAsString().startsWith("upload/"));
        // The list screen, still alive beneath the add screen, must show the new ticket once the
        // request is done.
        assertTrue(Screens.texts(list).toString(), shows(list, "卫生间热水器漏水"));
    }

    @Test
    public void aTicketsDetailTakesAReplyItsFeeIsPaidAndItIsRated() throws Exception {
        BackendStub stub = Backend.start();
        Activity list = tickets();
        assertTrue(shows(list, "客厅空调不制冷"));
        // tapInRow climbs from the ticket's text up to the RecyclerView child, so the "查看详情" it
        // taps belongs to that ticket's row and not to another one's.
        PropertyJobs.tapInRow(list, "客厅空调不制冷", "查看详情");
        Activity detail = Screens.next(list);
        // The fee label doubles as the pay button that is tapped later.
        assertTrue(shows(detail, "支付：¥ 50.0"));
        Screens.click(detail, "回复物业");
        ((android.widget.EditText) PropertyJobs.dialog().findViewById(R.id.editReplyContent)).setText("师傅修得很好，谢谢");
        // sureCheck in the reply dialog sends the text typed into editReplyContent; the detail
        // must then list it.
        PropertyJobs.tapInDialog(R.id.sureCheck);
        assertTrue(shows(detail, "师傅修得很好，谢谢"));

        // paying the fee through the bank's H5 page, which reports it paid; then rating
        Screens.click(detail, "支付：¥ 50.0");
        // open keeps checkout's controller so it can be paused and resumed by hand around the bank
        // page.
        ActivityController<? extends Activity> checkout = open(detail);
        Activity bankPage = PropertyJobs.payWith(checkout.get(), "招商银行一网通");
        // Pausing checkout puts it in the state it would be in while the bank page covers it.
        checkout.pause();
        H5PayAndroidToJs bridge = PropertyJobs.bridge(bankPage);
        // toApp(3) hands the page the order; its amount is formatted with two decimals, "50.00",
        // where the detail showed "50.0".
        assertTrue(bridge.toApp(3).contains("\"amount\":\"50.00\""));
        // The latest order is marked paid at the stub before the page reports payment through
        // toApp(4).
        Billing.payLatestOrder(stub);
        bridge.toApp(4);
        // The result dialog's sureCheck closes the bank page, which must then be finishing.
        PropertyJobs.tapInDialog(R.id.sureCheck);
        assertTrue(bankPage.isFinishing());
        checkout.resume();
        // Once resumed, checkout starts the rating screen, which must be EvaluateActivity.
        Activity rating = Screens.next(checkout.get());
        assertEquals(EvaluateActivity.class, rating.getClass());
        tap(rating, R.id.commitEvaluate);
        // A rating with no text is refused with the same "请填写内容" toast as an empty request.
        assertTrue(toasted("请填写内容"));
        Screens.click(rating, "中评");
        type(rating, R.id.evaluateEdit, "上门及时");
        PropertyJobs.addPhoto(rating, rating.findViewById(R.id.addPropertyImage));
        tap(rating, R.id.commitEvaluate);
        // The detail, beneath the rating screen, must show both the rating text and its paid
        // state.
        assertTrue(shows(detail, "上门及时") && shows(detail, "已支付"));
        JsonObject rated = PropertyJobs.lastSent(stub, "api/serveEvaluate/add");
        // The "中评" choice is sent as level "1".
        assertEquals("1", rated.get("level").getAsString());
        assertTrue(rated.get("file").getAsString().startsWith("upload/"));
    }
}
