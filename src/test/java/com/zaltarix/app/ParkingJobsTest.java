/*
 * Walks the parking payments under Robolectric, from Home through Property and 生活缴费 to the parking
 * page. Tests that need recorded calls start a backend stub themselves, and the process is ended
 * after every test. Screens are reached by clicking visible text and taking the next started
 * activity. Forms are filled with type, and outgoing requests are checked through lastSent on the
 * stub's recorded bodies. Payment flows mark the order paid on the stub with
 * Billing.payLatestOrder, then return to the app, either by resuming the checkout or by calling
 * the pay page's JavaScript bridge, and confirm the dialog that follows.
 */
package com.zaltarix.app;

import static com.zaltarix.app.PropertyJobs.open;
import static com.zaltarix.app.PropertyJobs.shows;
import static com.zaltarix.app.PropertyJobs.tap;
import static com.zaltarix.app.PropertyJobs.toasted;
import static com.zaltarix.app.PropertyJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.js.H5PayAndroidToJs;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.stub.Billing;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.message.PropertyCategoryMessageActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Parking jobs: temporary parking by plate, monthly spaces and their plates, renting a space, rent, audit messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkingJobsTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed.
        Backend.endProcess();
    }

    /** Home, Property, 生活缴费, 停车费: the parking page of the house. */
    private static Activity parking() throws Exception {
        // The Property tab of Home; each click after it is followed by Screens.next to take the
        // page the click started.
        Activity home = PropertyJobs.propertyTab();
        Screens.click(home, "生活缴费");
        Activity hub = Screens.next(home);
        Screens.click(hub, "停车费");
        return Screens.next(hub);
    }

    /** From the parking page, 月租车位 and then the space with the number: its detail page. */
    private static Activity monthlySpace(Activity parking, String number) throws Exception {
        // The space is picked by its list label: 车位号: with a half-width colon and a space, then
        // the number.
        Screens.click(parking, "月租车位");
        Activity spaces = Screens.next(parking);
        Screens.click(spaces, "车位号: " + number);
        return Screens.next(spaces);
    }

    @Test
    public void aPlatesTemporaryParkingIsFoundAndCheckedOut() throws Exception {
        BackendStub stub = Backend.start();
        Activity parking = parking();
        Screens.click(parking, "临时停车缴费");
        Activity fees = Screens.next(parking);
        Screens.click(fees, "查询");
        // An empty plate must only toast 请填写车牌号.
        assertTrue(toasted("请填写车牌号"));
        type(fees, R.id.carNoEdit, "Z00000");
        Screens.click(fees, "查询");
        // A plate the stub does not know gives the not-found toast.
        assertTrue(toasted("没有用查询到该车牌号的信息"));
        type(fees, R.id.carNoEdit, "B66666");
        Screens.click(fees, "查询");
        // Each plate shows its own time and fee, e.g. 13小时10分钟 for ￥30.0元 and 2小时5分钟 for ￥10.0元,
        // so the page must refresh on every query.
        assertTrue(shows(fees, "13小时10分钟") && shows(fees, "￥30.0元"));
        type(fees, R.id.carNoEdit, "A12345");
        Screens.click(fees, "查询");
        assertTrue(shows(fees, "2小时5分钟") && shows(fees, "￥10.0元"));
        Screens.click(fees, "缴费");
        PropertyJobs.payWith(Screens.next(fees), "微信支付");
        JsonObject order = PropertyJobs.lastSent(stub, "api/parkingYB/createOrder");
        // The order carries the plate with its 渝 prefix although only A12345 was typed. chargeType
        // 3 marks temporary parking; the monthly rent below uses 4.
        assertEquals("渝A12345", order.get("carNo").getAsString());
        assertEquals("3", order.get("chargeType").getAsString());
    }

    @Test
    public void aMonthlySpaceTakesAPlateAndIsRenewedForTwoMonths() throws Exception {
        BackendStub stub = Backend.start();
        Activity parking = parking();
        Screens.click(parking, "月租车位");
        Activity spaces = Screens.next(parking);
        assertTrue(shows(spaces, "车位号: B1-018") && shows(spaces, "车位号: A-003"));
        Screens.click(spaces, "车位号: A-003");
        Activity space = Screens.next(spaces);
        // The detail page lists the plate already bound to A-003.
        assertTrue(shows(space, "A-003号车位详情") && shows(space, "渝B66666"));
        Screens.click(space, "渝B66666");
        assertTrue("a tap outside delete mode removes no plate", shows(space, "渝B66666"));
        Screens.click(space, "+");
        // The add-plate page is started for a result, so its result is handed back by hand further
        // down.
        Intent toAdd = shadowOf(space).getNextStartedActivityForResult().intent;
        // Robolectric logs the start as a plain one too: dropped, so that the pay page is the next screen awaited
        assertSame(toAdd, shadowOf(space).getNextStartedActivity());
        Activity add = Screens.start(toAdd);
        type(add, R.id.carNoEdit, "D88888");
        Screens.click(add, "确定");
        // 确定 finishes the add page; its result code and intent are then delivered to the space
        // page, as the system would do.
        assertTrue(add.isFinishing());
        shadowOf(space).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(shows(space, "渝D88888"));
        JsonObject sent = PropertyJobs.lastSent(stub, "api/parking/updateInformation");
        // The update sends the whole plate list, now two long: the earlier plate and the new one.
        assertEquals(2, sent.getAsJsonArray("parkingCarNoList").size());

        // renewing the space for two months
        Screens.click(space, "续租");
        Activity rent = Screens.next(space);
        assertTrue(shows(rent, "￥150/月"));
        Screens.click(rent, "+");
        // One more month doubles ￥150 to ￥300.
        assertTrue(Screens.texts(rent).contains("￥300"));
        tap(rent, R.id.payButton);
        ActivityController<? extends Activity> checkout = open(rent);
        Activity wechat = PropertyJobs.payWith(checkout.get(), "微信支付");
        // Pausing here lets the later resume stand for the return from the payment app.
        checkout.pause();
        JsonObject order = PropertyJobs.lastSent(stub, "api/parkingYB/createOrderMonthParking");
        // count 2 is the number of months chosen; chargeType 4 marks monthly rent.
        assertEquals("2", order.getAsJsonObject("information").get("count").getAsString());
        assertEquals("4", order.get("chargeType").getAsString());

        // the payer pays; back from WeChat the checkout finds the order paid, and the space's end moves on two months
        Billing.payLatestOrder(stub);
        wechat.finish();
        checkout.resume();
        // Waits up to 15 seconds after resume for the result dialog and its confirm button to
        // show.
        assertTrue(Views.until(() -> PropertyJobs.dialog() != null && PropertyJobs.dialog().isShowing()
                && PropertyJobs.dialog().findViewById(R.id.sureCheck) != null, 15_000));
        PropertyJobs.tapInDialog(R.id.sureCheck);
        assertTrue(checkout.get().isFinishing());
        Screens.click(parking, "月租车位");
        // The rented list shows the lease range the space now has after the two-month renewal.
        assertTrue(shows(Screens.next(parking), "租赁时间: 2026-07-01 ~ 2027-08-31"));
    }

    @Test
    public void aSpaceWhosePlatesAreAllRemovedStillTakesANewOne() throws Exception {
        BackendStub stub = Backend.start();
        Activity parking = parking();
        Activity space = monthlySpace(parking, "A-003");
        assertTrue(shows(space, "A-003号车位详情"));
        // '-' enters delete mode, where tapping a plate removes it, unlike the earlier tap that
        // removed nothing.
        Screens.click(space, "-");
        // Every text starting with 渝 is a plate, and each is tapped once. The texts are read once
        // before the loop, so removing plates does not change what it walks.
        for (String plate : Screens.texts(space)) {
            if (plate.startsWith("渝")) {
                Screens.click(space, plate);
            }
        }
        // 完成 sends the update; the poll waits until the last update carries an empty plate list.
        Screens.click(space, "完成");
        assertTrue(Views.until(() -> !stub.calls("api/parking/updateInformation").isEmpty()
                && PropertyJobs.lastSent(stub, "api/parking/updateInformation").getAsJsonArray("parkingCarNoList").size() == 0, 10_000));

        // Opens the page afresh to check that a space with no plates still offers +.
        Activity emptySpace = monthlySpace(parking, "A-003");
        assertTrue(shows(emptySpace, "A-003号车位详情"));
        Screens.click(emptySpace, "+");
        Intent toAdd = shadowOf(emptySpace).getNextStartedActivityForResult().intent;
        Activity add = Screens.start(toAdd);
        type(add, R.id.carNoEdit, "B66666");
        Screens.click(add, "确定");
        shadowOf(emptySpace).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(shows(emptySpace, "渝B66666"));
    }

    @Test
    public void aNewSpaceIsChosenFromTheFreeOnesAndRented() throws Exception {
        BackendStub stub = Backend.start();
        Activity parking = parking();
        Screens.click(parking, "月租车位");
        Activity spaces = Screens.next(parking);
        Screens.click(spaces, "租车位");
        Activity add = Screens.next(spaces);
        type(add, R.id.carNoEdit, "E12345");
        Screens.click(add, "确定");
        Activity free = Screens.next(add);
        // Free spaces label their numbers with a full-width colon, unlike the 车位号: of the rented
        // list.
        assertTrue(shows(free, "车位号：B1-020") && shows(free, "车位号：A-011"));
        Screens.click(free, "车位号：B1-020");
        Activity rent = Screens.next(free);
        assertTrue(shows(rent, "￥300/月"));
        tap(rent, R.id.payButton);
        // Choosing the bank option opens a web page whose JavaScript bridge the test then drives
        // directly.
        Activity bankPage = PropertyJobs.payWith(open(rent).get(), "招商银行一网通");
        H5PayAndroidToJs bridge = PropertyJobs.bridge(bankPage);
        // Action 3 must return a string whose amount is one month's rent, 300.00.
        assertTrue(bridge.toApp(3).contains("\"amount\":\"300.00\""));
        // Picks the createOrderMonthParking body whose id is ps3; get throws if there is none.
        JsonObject order = stub.calls("api/parkingYB/createOrderMonthParking").stream()
                .map(call -> call.body.getAsJsonObject()).filter(body -> body.get("id").getAsString().equals("ps3")).findFirst().get();
        assertEquals("渝E12345", order.getAsJsonArray("parkingCarNoList").get(0).getAsJsonObject().get("carNo").getAsString());

        // the bank's page reports it paid: the space is the user's for a month from today, with its plate
        Billing.payLatestOrder(stub);
        // Action 4 reports the payment done from the page, which brings up the confirm dialog
        // tapped next.
        bridge.toApp(4);
        PropertyJobs.tapInDialog(R.id.sureCheck);
        Screens.click(parking, "月租车位");
        Activity mine = Screens.next(parking);
        // plusMonths(1).minusDays(1) means a lease starting on day 10 ends on day 9 of the next
        // month. plusMonths first clamps to the target month's last day.
        LocalDate today = LocalDate.now();
        assertTrue(shows(mine, "车位号: B1-020") && shows(mine, "渝E12345")
                && shows(mine, "租赁时间: " + today + " ~ " + today.plusMonths(1).minusDays(1)));
    }

    @Test
    public void parkingAuditMessagesShowEachPlatesCheck() throws Exception {
        Activity home = PropertyJobs.home();
        // Opens the property message categories straight from Home with an explicit intent,
        // instead of by clicks.
        Activity messages = Screens.start(new Intent(home, PropertyCategoryMessageActivity.class));
        Screens.click(messages, "车辆审核");
        Activity audit = Screens.next(messages);
        // The audit list must show the space, the failed result 不通过 and the plate that was
        // checked.
        assertTrue(shows(audit, "车位号：B1-018") && shows(audit, "不通过") && shows(audit, "渝C77777"));
    }
}
