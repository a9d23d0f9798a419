/*
 * Runs the store's browsing flows against the stub backend, each after StoreOrdersTest.me has
 * opened Home on the Me tab: a goods' shop and a search in it, the points exchange list and
 * detail, and the store home fragment with a category and the shop circle. Screens are mostly
 * started directly, with their intents and extras. waitFor polls a screen until an expected text
 * shows, so data has loaded before anything is tapped. The checks read the shown texts, the latest
 * toast and the stub's recorded calls.
 */
package com.zaltarix.app;

import static com.zaltarix.app.StoreOrdersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.velvovio.obsessive.exchange.ui.activity.exshop.ExGoodsListActivity;
import com.velvovio.obsessive.exchange.ui.activity.main.MainDetailActivity;
import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The store's browsing jobs: a shop's goods list, search, points exchange. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class StoreBrowseTest {
    private Context context;
    /**
     * Kept so a test can count the requests the stub recorded for an endpoint.
     */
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

    /** A goods' shop with its goods, followed; a search (empty first) opens the goods found. */
    @Test
    public void shopGoodsAndSearch() throws Exception {
        StoreOrdersTest.me();
        // Goods "2" is opened directly by its id extra; the shop entry shows only after the detail
        // loads, so waitFor comes before the tap.
        Activity detail = Screens.start(new Intent(context, MainDetailActivity.class).putExtra("goods_id", "2"));
        waitFor(detail, "进店逛逛");
        Screens.click(detail, "进店逛逛");
        Activity shop = Screens.next(detail);
        waitFor(shop, "有机小米 2kg");
        Screens.show(shop);
        // The shop lists only its own goods: its name is shown, and a goods that is not its own is
        // absent.
        assertTrue(Screens.texts(shop).toString(), Screens.texts(shop).contains("邻里生鲜") && !Screens.texts(shop).contains("纯棉T恤"));
        Screens.click(shop, "关注");
        Screens.settle(Duration.ofSeconds(1));
        // Following sends exactly one follow request.
        assertEquals(1, stub.calls("seller/follow.html").size());

        shop.findViewById(R.id.search_tv).performClick();
        Activity search = Screens.next(shop);
        waitFor(search, "保鲜盒");
        // An empty keyword is refused with a toast; once a keyword is typed, searching closes the
        // search screen.
        Screens.click(search, "搜索");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.serch_et)).setText("小米");
        Screens.click(search, "搜索");
        assertTrue(search.isFinishing());
        // onResume is invoked on the shop by reflection, as coming back to it would; after a
        // two-second settle, the shop must show the matching goods and not the other one.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(shop, "onResume");
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(Screens.texts(shop).toString(), Screens.texts(shop).contains("有机小米 2kg")
                && !Screens.texts(shop).contains("东北大米 5kg"));
    }

    /** The exchange goods, one's detail, applying for it (twice: the second is refused). */
    @Test
    public void pointsExchange() throws Exception {
        StoreOrdersTest.me();
        Activity list = Screens.start(new Intent(context, ExGoodsListActivity.class));
        waitFor(list, "儿童自行车");
        Screens.show(list);
        Screens.click(list, "电饭煲");
        Activity detail = Screens.next(list);
        waitFor(detail, "功能完好");
        Screens.show(detail);
        // The first application for this goods succeeds; the second is refused with its own toast,
        // so the stub keeps the first application.
        detail.findViewById(R.id.exgoods_ok).performClick();
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("预约换物成功，客服人员将尽快联系您", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.exgoods_ok).performClick();
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("已申请兑换该商品", ShadowToast.getTextOfLatestToast());

        // opened with a word, the list holds only the goods that it names
        Activity found = Screens.start(new Intent(context, ExGoodsListActivity.class).putExtra("word", "电饭煲"));
        // Views.until reports whether its condition held within 10 seconds; here exactly two shown
        // texts must equal the word, and goods the word does not name must be absent.
        assertTrue(Views.until(() -> java.util.Collections.frequency(Screens.texts(found), "电饭煲") == 2, 10_000));
        assertTrue(Screens.texts(found).toString(), !Screens.texts(found).contains("儿童自行车"));
    }

    /** The store home where it is hosted (Home): ads, shops; a category's goods; 更多 opens the shop circle. */
    @Test
    public void storeHomeAndShopCircle() throws Exception {
        Activity home = StoreOrdersTest.me();
        // The fragment is added over the content view with commitNow, so it is attached before the
        // visible hint is set; setUserVisibleHint(true) is called by hand because no pager hosts
        // it here.
        com.zaltarix.ui.fragment.StoreLifeFragment store = new com.zaltarix.ui.fragment.StoreLifeFragment();
        ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, store).commitNow();
        store.setUserVisibleHint(true);
        waitFor(home, "社区百货");
        assertTrue(Screens.texts(home).contains("邻里生鲜"));
        Screens.show(home);
        // Tapping a category opens its goods list; the negative check makes sure goods outside
        // that category are absent.
        Screens.click(home, "粮油");
        Activity category = Screens.next(home);
        waitFor(category, "有机小米 2kg");
        assertTrue(Screens.texts(category).toString(), !Screens.texts(category).contains("纯棉T恤"));
        Screens.click(home, "更多");
        Activity circle = Screens.next(home);
        waitFor(circle, "邻里生鲜");
        Screens.show(circle);
    }
}
