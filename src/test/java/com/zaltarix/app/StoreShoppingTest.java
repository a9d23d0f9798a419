/*
 * Covers buying in the store against the stub backend: a goods' detail with a spec choice,
 * favouriting and reviews, the cart and deleting from it, checkout up to the pay screen, and
 * adding a delivery address. Each test first logs in through StoreOrdersTest.me, mostly by way of
 * detail. It then taps through the screens, waiting on expected texts and checking toasts, dialog
 * texts and stub calls.
 */
package com.zaltarix.app;

import static com.zaltarix.app.StoreOrdersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvovio.obsessive.exchange.ui.activity.cart.AddressManagerActivity;
import com.velvovio.obsessive.exchange.ui.activity.main.MainDetailActivity;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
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

/** The store's buying jobs: a goods' detail, the cart, confirming and paying an order, addresses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class StoreShoppingTest {
    private Context context;
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /**
     * Logs in, opens the goods with the given id directly, and waits for its shop entry, which
     * shows once the detail has loaded.
     */
    private Activity detail(String goodsId) throws Exception {
        StoreOrdersTest.me();
        Activity detail = Screens.start(new Intent(context, MainDetailActivity.class).putExtra("goods_id", goodsId));
        waitFor(detail, "进店逛逛");
        return detail;
    }

    /** The detail, a spec's product, favourite and unfavourite, reviews; the chosen product added to the cart, then deleted there. */
    @Test
    public void goodsDetailAndAddToCart() throws Exception {
        Activity detail = detail("1");
        Screens.show(detail);
        Screens.click(detail, "收藏");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(detail, "加入购物车");
        Screens.settle(Duration.ofSeconds(1));
        // In the spec dialog, choosing L shows that product's price; + raises the count before the
        // goods is added to the cart.
        Screens.clickInDialog("L");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("¥62.00"));
        Screens.clickInDialog("+");
        Screens.clickInDialog("加入购物车");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // One favourite request is recorded. A second tap unfavourites, which is checked on a
        // newly opened detail whose collect icon was loaded from the unfavourited drawable.
        assertTrue(stub.calls("goods/addfavorite.html").size() == 1);
        Screens.click(detail, "收藏");
        Screens.settle(Duration.ofSeconds(1));
        Activity again = Screens.start(new Intent(context, MainDetailActivity.class).putExtra("goods_id", "1"));
        waitFor(again, "进店逛逛");
        assertEquals("unfavourited", R.mipmap.cart_icon,
                shadowOf(((ImageView) again.findViewById(R.id.maindetail_collect_iv)).getDrawable()).getCreatedFromResId());

        Screens.click(detail, "1条评价");
        Activity reviews = Screens.next(detail);
        waitFor(reviews, "邻居小王");

        Screens.click(detail, "购物车");
        Activity cart = Screens.next(detail);
        waitFor(cart, "纯棉T恤");
        // Deleting the only cart line empties the cart; deleting again with nothing chosen is
        // refused with a toast.
        Screens.click(cart, "删除");
        waitFor(cart, "购物车还是空的");
        Screens.click(cart, "删除");
        assertEquals("请先选择指定商品", ShadowToast.getTextOfLatestToast());
    }

    /** The cart's goods, a count changed, checkout with the default address, a coupon and freight. */
    @Test
    public void cartAndCheckout() throws Exception {
        Activity detail = detail("2");
        Screens.click(detail, "加入购物车");
        // Added with the dialog's defaults; the cart's + then raises that line to 2.
        Screens.clickInDialog("加入购物车");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(detail, "购物车");
        Activity cart = Screens.next(detail);
        waitFor(cart, "东北大米 5kg");
        Screens.show(cart);
        Screens.click(cart, "+");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.texts(cart).toString(), Screens.texts(cart).contains("2"));
        Screens.click(cart, "结算");
        Activity confirm = Screens.next(cart);
        // The default address and the total are both awaited before the order is submitted, which
        // opens the pay screen.
        waitFor(confirm, "广东省深圳市南山区1栋1单元801");
        waitFor(confirm, "90.0");
        Screens.show(confirm);
        Screens.click(confirm, "提交订单");
        Activity pay = Screens.next(confirm);
        Screens.show(pay);
    }

    /** The addresses, a missing field, a new one with the area picker, made the default. */
    @Test
    public void deliveryAddresses() throws Exception {
        StoreOrdersTest.me();
        Activity addresses = Screens.start(new Intent(context, AddressManagerActivity.class));
        waitFor(addresses, "三哥   13800000001");
        Screens.click(addresses, "新增收货地址");
        Activity add = Screens.next(addresses);
        ((EditText) add.findViewById(R.id.addaddress_name_et)).setText("王五");
        ((EditText) add.findViewById(R.id.addaddress_phone_et)).setText("13900000009");
        // With a name and phone but no street detail, saving is refused.
        Screens.click(add, "保存");
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addaddress_area_detail_et)).setText("花园路88号3栋");
        // The area picker is a dialog stepped through province, city and district, with a settle
        // after each step so the next level can load.
        Screens.click(add, "所在地区");
        Screens.settle(Duration.ofSeconds(1));
        Screens.clickInDialog("浙江省");
        Screens.settle(Duration.ofSeconds(1));
        Screens.clickInDialog("杭州市");
        Screens.settle(Duration.ofSeconds(1));
        Screens.clickInDialog("西湖区");
        Screens.click(add, "保存");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("保存成功"));

        // onResume is called by reflection to reload the list, which then shows the area and the
        // detail joined into one address.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(addresses, "onResume");
        waitFor(addresses, "浙江省杭州市西湖区花园路88号3栋");
        // Starting from the list view, the loop keeps the last touchable whose id is the choice
        // image; if there is none, the list itself is clicked. Choosing an address finishes the
        // screen.
        android.view.View row = addresses.findViewById(R.id.bank_list);
        for (android.view.View name : row.getTouchables()) {
            row = name.getId() == R.id.cart_chioce_img ? name : row;
        }
        row.performClick();
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(addresses.isFinishing());
    }
}
