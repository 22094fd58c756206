/*
 * Robolectric tests that open server pages in CommonWebViewActivity through the same router call
 * the app uses for web links, then call the page's JavaScript bridge directly, as a script in the
 * page would. openWeb routes the URL, takes the intent the router started and builds the screen
 * from it. page and bridge reach into that screen to get the platform WebView and the object
 * registered on it as "android". Each test signs in first, so the bridge's answers can be compared
 * with the signed-in user's record. Each bridge call that opens a screen is checked by taking the
 * next started intent from the activity's shadow.
 */
package com.ixveno.light.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ProfileArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTest {

    /** The platform web view inside a screen's X5 view. */
    private static WebView page(Activity screen) {
        // The cast to the platform WebView is what lets the Robolectric shadow report loaded URLs
        // and registered JavaScript interfaces.
        return (WebView) ((X5WebView) screen.findViewById(R.id.webView)).getView();
    }

    private static JsBridge bridge(Activity screen) {
        // The name must match the one the activity registers the bridge under, or the lookup
        // yields nothing to cast.
        return (JsBridge) shadowOf(page(screen)).getJavascriptInterface("android");
    }

    /** Opens a page of the server the way the app opens web links. */
    private static CommonWebViewActivity openWeb(String url) {
        RouterUtils.openWeb(RuntimeEnvironment.getApplication(), url);
        // The router starts the screen on the application context, so the intent is taken from the
        // application's shadow; setup then runs the screen through create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void aPageOfTheServerReadsTheSignedInUserAndSteersTheScreen() {
        UserApiArea.User me = signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("小红");
        String url = StubServer.baseUrl() + "activity/punch.html";
        CommonWebViewActivity web = openWeb(url);
        // The router must hand the URL to the web view unchanged.
        assertEquals(url, shadowOf(page(web)).getLastLoadedUrl());

        JsBridge bridge = bridge(web);
        // These getters answer from the signed-in session, so each must equal the user that signIn
        // returned.
        assertEquals(me.id, bridge.getTUserID());
        assertEquals(me.token, bridge.getToken());
        assertEquals(me.spId, bridge.getSpUser());
        bridge.editNavTitle("打卡活动");
        assertEquals("打卡活动", ((TextView) web.findViewById(R.id.title)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so each check here must follow its
        // own bridge call in the same order.
        bridge.enterUser(other.id);
        Intent home = shadowOf(web).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(other.id, home.getIntExtra("USER_ID", 0));
        bridge.gotoWeb(StubServer.baseUrl() + "activity/rank.html");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The screen appends a query string to the page URL, so only the prefix is compared.
        assertTrue(next.getStringExtra("ACTIVITY_URL").startsWith(StubServer.baseUrl() + "activity/rank.html?"));
        // The share payload is a JSON string with title, webUrl and a numeric activityID.
        bridge.commonShare("{\"title\":\"21天打卡\",\"webUrl\":\"" + url + "\",\"activityID\":7}");
        Intent forward = shadowOf(web).getNextStartedActivity();
        assertEquals(ForwardingActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue(forward.hasExtra("forward_data"));
        bridge.closePage();
        // closePage finishes the hosting activity rather than navigating back inside the page.
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageCopiesItsTextToTheClipboard() {
        signIn("小明");
        CommonWebViewActivity web = openWeb(StubServer.baseUrl() + "activity/invite.html");
        // The argument is the text placed on the clipboard; the test then reads it back as the
        // first item of the primary clip.
        bridge(web).CopySuccess("邀请码 K7Q2");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 K7Q2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void payingFromAPageLeavesTheOrderUnpaidUntilTheServerSaysPaid() {
        signIn("小明");
        CommonWebViewActivity web = openWeb(StubServer.baseUrl() + "activity/vip.html");
        // The count is taken before paying so the wait below ends on exactly one new order.
        int before = StubServer.profile.orders.size();
        bridge(web).appPay("buyVip", "开通会员", 990);
        // appPay opens a popup of payment tools; clicking the Alipay entry starts order creation
        // on the server in the background.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pay_tool_alipay).performClick();
        Await.until(() -> StubServer.profile.orders.size() == before + 1);
        // Orders are keyed by integer id, so the highest key picks the newest one, the order just
        // created.
        ProfileArea.Order order = StubServer.profile.orders.get(StubServer.profile.orders.keySet().stream().mapToInt(Integer::intValue).max().getAsInt());
        assertEquals("alipay", order.channel);
        assertEquals(990, order.amount);
        // The server never marks this order paid, so the page must not have been told paySuccess.
        assertFalse(order.paid);
        assertNotEquals("javascript:paySuccess()", shadowOf(page(web)).getLastLoadedUrl());
    }
}
