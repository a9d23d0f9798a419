/*
 * Tests the store's orders against the stub backend: the order list by status, tracking,
 * confirming receipt and cancelling, paying an unpaid order from the balance or by WeChat pay, and
 * reviewing bought goods. It also holds two helpers that the other store tests import: me logs in
 * and opens the Me tab, and waitFor polls a screen's texts until one of them shows. Each test
 * starts from me, taps into a screen and waits for its data before acting on it.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltarix.R;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class StoreOrdersTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /**
     * Logs in with the given account through Screens.home, switches to the Me tab and lets it load
     * for a second; the same Home is returned for further taps.
     */
    static Activity me() throws Exception {
        Activity home = Screens.home("13800000001");
        Screens.click(home, "我的");
        Screens.settle(Duration.ofSeconds(1));
        return home;
    }

    /**
     * While the text is missing, settles 300 ms at a time, for up to 20 seconds from the call. The
     * final assertion reports the texts shown when the wait ended. If the text shows at once, the
     * loop does not run.
     */
    static void waitFor(Activity activity, String text) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!Screens.texts(activity).contains(text) && System.currentTimeMillis() < deadline) {
            Screens.settle(Duration.ofMillis(300));
        }
        assertTrue(text + " not in " + Screens.texts(activity), Screens.texts(activity).contains(text));
    }

    /** Me's 全部订单 lists the orders; tracking, confirming receipt, cancelling, a tab, the detail. */
    @Test
    public void ordersByStatus() throws Exception {
        Activity home = me();
        Screens.click(home, "全部订单");
        Activity orders = Screens.next(home);
        // Waiting on an order number ensures the list has loaded before its statuses, amount and
        // item count are read.
        waitFor(orders, "订单号 202611010001");
        Screens.show(orders);
        List<String> texts = Screens.texts(orders);
        assertTrue(texts.toString(), texts.containsAll(List.of("待付款", "待发货", "待收货", "已完成", "￥90.00", "2件商品")));

        Screens.click(orders, "查看物流");
        Activity tracking = Screens.next(orders);
        waitFor(tracking, "SF1234567890");
        Screens.show(tracking);

        // Confirming receipt toasts success and removes that button; cancelling then turns an
        // order void.
        Screens.click(orders, "确认收货");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(orders).toString(), !Screens.texts(orders).contains("确认收货"));
        Screens.click(orders, "取消订单");
        waitFor(orders, "已作废");

        // The status tab shows that status's orders; tapping an item's name opens the order
        // detail.
        Screens.click(orders, "待发货");
        waitFor(orders, "订单号 202612010003");
        Screens.click(orders, "有机小米 2kg");
        Activity detail = Screens.next(orders);
        waitFor(detail, "有机小米 2kg");
        Screens.show(detail);
    }

    /**
     * In the latest dialog, presses the pay keyboard key for each digit, then the confirm button.
     * A digit's key is keys[digit - '0'], so '0' maps to index 0 and '5' to index 5; a non-digit
     * falls outside 0..9 and throws. A 50 ms settle follows each key.
     */
    private static void typePayPassword(String digits) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] keys = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
                R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven,
                R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
        for (char digit : digits.toCharArray()) {
            dialog.findViewById(keys[digit - '0']).performClick();
            Screens.settle(Duration.ofMillis(50));
        }
        Screens.clickInDialog("确定");
    }

    /** An unpaid order paid from the balance with the pay password (a wrong one first), the result, the order list; WeChat pay's page. */
    @Test
    public void payAnOrder() throws Exception {
        Activity home = me();
        Screens.click(home, "待付款");
        Activity orders = Screens.next(home);
        waitFor(orders, "立即付款");
        Screens.click(orders, "立即付款");
        Activity pay = Screens.next(orders);
        Screens.settle(Duration.ofSeconds(2));
        Screens.show(pay);
        // WeChat pay opens a web page screen; the balance route is then tried from the same pay
        // screen.
        Screens.click(pay, "微信支付");
        Screens.click(pay, "确认支付");
        Activity wechat = Screens.next(pay);
        assertTrue(wechat.getClass().getName(), wechat.getClass().getSimpleName().equals("CommonWebViewActivity"));

        Screens.click(pay, "余额支付");
        Screens.settle(Duration.ofSeconds(1));
        // The wrong password gives its toast and no result screen; the right one below leads to
        // the result screen.
        typePayPassword("111111");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        Screens.click(pay, "余额支付");
        Screens.settle(Duration.ofSeconds(1));
        typePayPassword("123456");
        Intent next;
        // Intents with no component are implicit and are skipped; the loop stops at the first
        // explicit one, or when none comes within 20 seconds.
        do { // the WeChat page before may have asked for its app by a link
            next = Screens.awaitNext(pay, Duration.ofSeconds(20));
        } while (next != null && next.getComponent() == null);
        Activity result = Screens.start(next);
        waitFor(result, "下单成功");
        Screens.show(result);
        Screens.click(result, "查看订单");
        Activity list = Screens.next(result);
        waitFor(list, "待发货");
    }

    /** A finished order's goods reviewed (unrated first), the review then under the goods' reviews. */
    @Test
    public void reviewBoughtGoods() throws Exception {
        Activity home = me();
        Screens.click(home, "待评价");
        Activity orders = Screens.next(home);
        waitFor(orders, "订单号 202611010001");
        // Opens the review entry for the first order; the goods being reviewed is read from its
        // title, so the reviews list is later opened for the right id, 4 or 2.
        orders.findViewById(R.id.itme_bill_coment_tv).performClick();
        Activity review = Screens.next(orders);
        String goodsId = "玻璃保鲜盒".equals(((android.widget.TextView) review.findViewById(R.id.item_cart_title)).getText().toString()) ? "4" : "2";
        ((android.widget.EditText) review.findViewById(R.id.comment_input_et)).setText("送货很快，东西也好");
        Screens.click(review, "提交评价");
        // Submitting with the bars unrated is refused; setting all three bars to 4 lets the second
        // submit through.
        assertEquals("请对所有评价项进行评分", ShadowToast.getTextOfLatestToast());
        for (int bar : new int[]{R.id.commadd_rel_point, R.id.commadd_deliver_point, R.id.commadd_service_point}) {
            ((android.widget.RatingBar) review.findViewById(bar)).setRating(4);
        }
        Screens.click(review, "提交评价");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // The goods' reviews screen is started directly with the id found above, and must list the
        // new review's text.
        Activity comments = Screens.start(new Intent(context, com.velvovio.obsessive.exchange.ui.activity.main.CommentActivity.class)
                .putExtra("goods_id", goodsId));
        waitFor(comments, "送货很快，东西也好");
    }
}
