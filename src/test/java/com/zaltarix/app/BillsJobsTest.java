/*
 * Walks the property jobs, starting from the home's property tab through the PropertyJobs and
 * Screens helpers. The ad test clicks the banner's innermost first view and checks the URL the web
 * view loaded. The payment test starts the backend and follows the utility tiles out to an
 * external payment app. It then selects pending bills, checks the total and the order sent, and
 * sees the payment reported as failed. The last test opens the bills by month from Me and reads
 * two months' details.
 */
package com.zaltarix.app;

import static com.zaltarix.app.PropertyJobs.open;
import static com.zaltarix.app.PropertyJobs.shows;
import static com.zaltarix.app.PropertyJobs.tap;
import static com.zaltarix.app.PropertyJobs.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.activity.CommonWebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Property jobs: the tab's ad, the utility payments hub, pending bills and their checkout, the bills by month. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillsJobsTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so no backend carries over into the next one.
        Backend.endProcess();
    }

    @Test
    public void thePropertyTabsAdOpensItsPage() throws Exception {
        Activity home = PropertyJobs.propertyTab();
        ViewGroup banner = home.findViewById(R.id.propertyServiceAd);
        View ad = banner;
        // Descends through first children until it reaches a view that is not a group, because the
        // clickable ad sits inside nested groups. An empty group makes getChildAt(0) return null,
        // and the click below then throws.
        while (ad instanceof ViewGroup) {
            ad = ((ViewGroup) ad).getChildAt(0);
        }
        ad.performClick();
        Activity page = Screens.next(home);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        // Reads the URL the WebView's shadow last loaded, so this checks what was actually loaded
        // rather than what the intent asked for.
        assertEquals("http://company.example/h5/project/app/about.html", shadowOf((WebView) page.findViewById(R.id.commonWebView)).getLastLoadedUrl());
    }

    @Test
    public void utilitiesGoToThePaymentAppAndPendingBillsAreChosenAndCheckedOutUnpaid() throws Exception {
        BackendStub stub = Backend.start();
        Activity home = PropertyJobs.propertyTab();
        Screens.click(home, "生活缴费");
        Activity hub = Screens.next(home);
        Screens.click(hub, "水费");
        // The water tile leaves the app. The next started intent names the payment app's package
        // and a deep link whose subBizType picks the utility: water here, ELECTRIC for the
        // electricity tile.
        Intent water = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.eg.android.AlipayGphone", water.getPackage());
        assertTrue(water.getData().toString(), water.getData().toString().startsWith("alipayqr://platformapi/startapp") && water.getData().toString().endsWith("subBizType=water"));
        Screens.click(hub, "电费");
        assertTrue(shadowOf(hub).getNextStartedActivity().getData().toString().endsWith("subBizType=ELECTRIC"));

        // the pending bills, some chosen, their total, checkout with WeChat's H5 page; payment stays unpaid
        Screens.click(hub, "物业费");
        Activity charges = Screens.next(hub);
        Screens.click(charges, "待缴账单");
        Activity pending = Screens.next(charges);
        // Both pending months are listed before anything is selected.
        assertTrue(shows(pending, "12月份账单") && shows(pending, "11月份账单"));
        Screens.click(pending, "缴费");
        // Paying with no bill selected only shows a toast.
        assertTrue(toasted("请选择需要缴纳的账单"));
        tap(pending, R.id.propertyBillAllSelected);
        // Select-all makes the total the sum of every pending bill, 401.90.
        assertTrue(Screens.texts(pending).contains("￥ 401.90"));
        PropertyJobs.tapNthId(pending, R.id.propertyBillSelected, 0);
        // Unticking the first bill drops it from the total: 401.90 − 221.90 = 180.00, so that bill
        // was 180.00.
        assertTrue(Screens.texts(pending).contains("￥ 221.90"));
        Screens.click(pending, "缴费");
        // Kept as a controller so the checkout can be paused while the payment page is in front
        // and resumed afterwards.
        ActivityController<? extends Activity> checkout = open(pending);
        Activity wechat = PropertyJobs.payWith(checkout.get(), "微信支付");
        // Pausing matches the checkout going behind the payment page.
        checkout.pause();
        JsonObject order = PropertyJobs.lastSent(stub, "api/pay/createOrder");
        assertEquals("1", order.get("chargeType").getAsString());
        // ids is one comma-separated string, and splitting it counts the bills placed in the
        // order.
        assertEquals(3, order.get("ids").getAsString().split(",").length);
        assertTrue(PropertyJobs.bridge(wechat).toApp(6).startsWith("https://www.pay-portal.example/"));
        wechat.finish();
        // Back on the checkout after the payment page closes, the payment is reported as failed.
        // By then the test expects at least three isPayEnd calls.
        checkout.resume();
        assertTrue(toasted("微信支付失败"));
        assertTrue(stub.calls("api/pay/isPayEnd").size() >= 3);
    }

    @Test
    public void theHousesBillsShowByMonthAndEachMonthsDetail() throws Exception {
        Activity home = PropertyJobs.home();
        Screens.click(home, "我的");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(home, "物业账单");
        Activity bills = Screens.next(home);
        // Month labels include the current year, so the expected texts are built from the clock
        // rather than fixed.
        int year = java.time.Year.now().getValue();
        assertTrue(shows(bills, year + "年12月") && shows(bills, year + "年10月"));
        // Finds the row with that month's label and taps its detail link in that same row.
        PropertyJobs.tapInRow(bills, year + "年12月", "查看详情");
        Activity month = Screens.next(bills);
        // December shows two pending bills and none paid, and the item name appears.
        assertTrue(shows(month, "待缴(2)") && shows(month, "已缴(0)") && shows(month, "公摊水电费"));
        // Taps the list again, which is still there under the December detail screen.
        PropertyJobs.tapInRow(bills, year + "年10月", "查看详情");
        Activity october = Screens.next(bills);
        // The paid tab label includes the count. After switching to it, the one paid bill shows
        // its amount and payer.
        Screens.click(october, "已缴(1)");
        assertTrue(shows(october, "￥ 180.0") && shows(october, "张三"));
    }
}
