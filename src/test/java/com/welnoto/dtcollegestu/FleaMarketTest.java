/*
 * Tests the second-hand goods tab and the web pages it opens. Browsing, buying, the categories
 * page and the student's own pages are checked by the URLs loaded into each page's WebView.
 * Payment is driven by calling the WebView's "red" bridge object as the page script would, then
 * checking the order row on the fake server and the app's log line for the prepay id.
 */
package com.welnoto.dtcollegestu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.CreateGuestActivity;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewBuy;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewClassification;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewDetail;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewMyOrder;
import com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city.WebViewMySecondHand;
import com.welnoto.dtcollegestu.ui.fragment.DoubleFleaCity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flea market: the hub's tab of second-hand goods and its web pages, as the student 李明 (11). */
public class FleaMarketTest extends AppTestBase {

    /**
     * Reads the URL last loaded into the activity's WebView from its Robolectric shadow.
     */
    static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.myWebView)).getLastLoadedUrl();
    }

    /** What the page's script does on pay: hands the order to the app's "red" bridge. */
    static void pay(Activity page, String order) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.myWebView)).getJavascriptInterface("red");
        Method getParameter = bridge.getClass().getMethod("getParameter", String.class);
        getParameter.invoke(bridge, order);
    }

    /** Whether the app's log shows the WeChat Pay request made for the prepay id. */
    static boolean handedToWeChat(String prepayId) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("dtcollegestu")) {
            if (item.msg.equals("request.prepayId====" + prepayId)) return true;
        }
        return false;
    }

    /**
     * The order a page script would pass. Its id 1801 and price 120 match goods on the fake
     * server, so a unified order for it is accepted.
     */
    static final String BICYCLE = "{\"id\":\"1801\",\"orderNo\":\"T201806010001\",\"goodName\":\"二手自行车\",\"goodDes\":\"九成新，通勤代步\",\"newPrice\":\"120\"}";

    @Test
    public void browsesGoodsPageByPageAndOpensADetailPage() throws Exception {
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 1);
        final RecyclerView list = MutualHelpTest.list(MutualHelpTest.page(hub, DoubleFleaCity.class));
        settle(); // page 1 is asked for twice on opening: a late one must not follow the later pages
        String shown = MutualHelpTest.shown(list);
        // The shown text doubles as the failure message, so a failing run prints what the list
        // held.
        assertTrue(shown, shown.contains("二手自行车") && shown.contains("120") && shown.contains("￥399"));
        scrollToTheEnd(list);
        assertEquals(10, list.getAdapter().getItemCount()); // the 9 goods and the footer
        // Only a lower bound is checked, since the repeated first-page load can shift the count of
        // requests.
        assertTrue(server.lastParams.get("tradegoodsgen/querytradegoodsgenpagebyclas").get("pageIndex").getAsInt() >= 3);
        PracticePlanTest.row(list, 8);
        // After reaching row 8, the list must show the last of the nine goods.
        assertTrue(MutualHelpTest.shown(list).contains("吉他"));

        PracticePlanTest.row(list, 0).performClick();
        WebViewDetail detail = next(hub, WebViewDetail.class);
        // The detail URL carries the goods id, the user id 11, source 1 and a token.
        assertTrue(loaded(detail), loaded(detail).contains("zc-xiangqing.html?id=1801&userId=11&source=1&token="));
        detail.findViewById(R.id.backRelative).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buysAnItemFromItsPageAndTheOrderStaysUnpaid() throws Exception {
        CreateGuestActivity hub = MakersTest.hub("13800000001");
        MakersTest.tab(hub, 1);
        // The buy button of the first goods row opens the purchase page for goods 1801.
        MutualHelpTest.list(MutualHelpTest.page(hub, DoubleFleaCity.class)).getChildAt(0).findViewById(R.id.buyButton).performClick();
        WebViewBuy buy = next(hub, WebViewBuy.class);
        assertTrue(loaded(buy), loaded(buy).contains("zc-goumai.html?id=1801&source=1&userId=11"));

        pay(buy, ""); // the page gave no order: nothing is asked
        WebView page = (WebView) buy.findViewById(R.id.myWebView);
        // The shop URL is kept so the page can be sent back to it after the foreign page is
        // loaded.
        String shop = loaded(buy);
        page.loadUrl("https://elsewhere.example/pay.html"); // a link followed to another site
        pay(buy, BICYCLE);
        settle();
        // A pay call from the foreign page makes no order request at all.
        assertFalse(server.lastParams.containsKey("weixin/unifiedorder"));

        JsResult confirm = new JsResult(null);
        // The page's confirm goes through the chrome client, which shows a dialog. Cancelling that
        // dialog must cancel the `JsResult`.
        shadowOf(page).getWebChromeClient().onJsConfirm(page, shop, "确认购买？", confirm);
        ShadowDialog.getLatestDialog().cancel(); // back pressed on the page's confirm()
        waitFor(() -> shadowOf(confirm).wasCancelled());

        // Back on the shop page, the same order is now expected to go through.
        page.loadUrl(shop);
        final Exception[] failed = new Exception[1];
        Thread bridgeThread = new Thread(() -> { // the page's script calls the bridge on a thread of the WebView's own
            try {
                pay(buy, BICYCLE);
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        bridgeThread.start();
        // The thread is joined and its exception rethrown, so a failure inside the bridge call
        // fails the test instead of being lost with the thread.
        bridgeThread.join();
        if (failed[0] != null) {
            throw failed[0];
        }
        // The wait covers both the stored order and the progress dialog closing, so the asserts
        // read a finished request.
        waitFor(() -> !server.rows("weixinorder").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        JsonObject order = server.rows("weixinorder").get(0);
        assertEquals("T201806010001", order.get("trade_no").getAsString());
        assertEquals("120", order.get("amount").getAsString());
        assertEquals("11", order.get("buyerId").getAsString());
        // The order stays NOTPAY because no payment result ever comes back.
        assertEquals("NOTPAY", order.get("trade_state").getAsString());
        // the app built WeChat Pay's request from the server's prepay and handed it on; no payment follows
        assertTrue(handedToWeChat(order.get("prepay_id").getAsString()));
        // The purchase page stays open after handing the order on.
        assertFalse(buy.isFinishing());
    }

    @Test
    public void paysFromTheCategoriesPageAndTheOrderStaysUnpaid() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        WebViewClassification categories = Robolectric.buildActivity(WebViewClassification.class, new Intent()).setup().get();
        // The categories URL carries the user id and token, along with school 1 and role 2.
        assertTrue(loaded(categories), loaded(categories).contains("zc-fenlei.html?userId=11&token=") && loaded(categories).contains("&schId=1&roleId=2"));
        // A different trade number makes this order distinguishable from the one in the buying
        // test.
        pay(categories, BICYCLE.replace("T201806010001", "T201806010002"));
        waitFor(() -> !server.rows("weixinorder").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("T201806010002", server.rows("weixinorder").get(0).get("trade_no").getAsString());
        assertEquals("NOTPAY", server.rows("weixinorder").get(0).get("trade_state").getAsString());
        assertTrue(handedToWeChat(server.rows("weixinorder").get(0).get("prepay_id").getAsString()));
    }

    @Test
    public void seesMySecondHandGoodsAndMyOrders() throws Exception {
        WelcomeTest.signIn("13800000001", "123456", false);
        WebViewMySecondHand goods = Robolectric.buildActivity(WebViewMySecondHand.class, new Intent()).setup().get();
        assertTrue(loaded(goods), loaded(goods).contains("zc-wodeershou.html?userId=11&source=1&token="));
        WebViewMyOrder orders = Robolectric.buildActivity(WebViewMyOrder.class, new Intent()).setup().get();
        assertTrue(loaded(orders), loaded(orders).contains("zc-wodedingdan.html?userId=11&source=1&token="));
        orders.findViewById(R.id.backRelative).performClick();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void anOrderNeedsKnownGoodsAtTheirPrice() throws Exception {
        // Each call is made as user 11 with name–value pairs, and must be refused with the given
        // message: an unknown goods id, an amount that differs from the price, or a missing trade
        // number.
        MutualHelpTest.assertRefused("商品不存在", "11", "weixin/unifiedorder", "id", "9999", "trade_no", "T1", "amount", "120");
        MutualHelpTest.assertRefused("订单金额与商品价格不符", "11", "weixin/unifiedorder", "id", "1801", "trade_no", "T1", "amount", "1");
        MutualHelpTest.assertRefused("订单号不能为空", "11", "weixin/unifiedorder", "id", "1801", "amount", "120");
        // None of the refused calls stored an order.
        assertTrue(server.rows("weixinorder").isEmpty());
        // The amount "120.00" is accepted for a price of 120, so the price check does not need the
        // same text.
        JsonObject prepay = MutualHelpTest.as("11", "weixin/unifiedorder", "id", "1801", "trade_no", "T1", "amount", "120.00");
        assertEquals("NOTPAY", prepay.get("trade_state").getAsString());
        // The prepay id returned to the caller is the one stored with the order.
        assertEquals(prepay.get("prepay_id"), server.rows("weixinorder").get(0).get("prepay_id"));
    }
}
