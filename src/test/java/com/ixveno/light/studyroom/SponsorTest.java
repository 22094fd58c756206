/*
 * Tests study room sponsorship: buying a package, the two pay tools, the balance row, and the
 * pages that the sponsor page links to. sponsorPage resets the server's room products to a
 * 12-seat, 36.00 package plus any given, opens the study room list from the hall, taps its
 * header's sponsor entry, and waits for a package to be preselected. pay taps pay-now, picks a pay
 * tool in the dialog, and returns the order the server received. The longest test follows a paid
 * order from the payment broadcast through StudyRoomInfoActivity, the workbench entry and the
 * earlier-rooms picker to the scheduled room.
 */
package com.ixveno.light.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.activity.studyRoom.ExistStudyRoomSettingActivity;
import com.ixveno.light.activity.studyRoom.StudyRoomCreateActivity;
import com.ixveno.light.activity.studyRoom.StudyRoomInfoActivity;
import com.ixveno.light.fragment.TodoTest;
import com.ixveno.light.studyroom.activity.StudyRoomListActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.LiveArea;
import stubserver.ProfileArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class SponsorTest extends AppTest {

    @Test
    public void aPaidSponsorshipTakesTheNameOfAnEarlierRoomIsScheduledAndOpensItsRoom() {
        // auditStatus is set before signIn, so the session starts with it; the test later waits
        // for SP_AUTH_STATUS to read 1.
        UserApiArea.User me = StubServer.userApi.addUser("赞助人");
        me.auditStatus = 1;
        signIn(me);
        // An earlier sponsorship with a name, cover and open room, filed under its order number,
        // gives the earlier-rooms picker one row to copy from.
        LiveArea.Sponsorship earlier = new LiveArea.Sponsorship("S-earlier", me, 10, 7200);
        earlier.name = "晨读自习室";
        earlier.coverId = "7";
        earlier.room = StubServer.live.openStudyRoom(earlier.name, me, 10);
        StubServer.live.sponsorships.put(earlier.orderNo, earlier);
        StudyRoomCreateActivity create = sponsorPage();

        ProfileArea.Order order = pay(create, me, R.id.tv_wechat_pay);
        // The channel shows which pay tool the dialog sent. Marking the order paid on the server
        // does what the payment itself would do.
        assertEquals("wechat", order.channel);
        order.paid = true;
        // WeChat's pay entry screen reports the payment to the app
        create.sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_SUCCESS"));
        Await.until(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent infoScreen = shadowOf(create).getNextStartedActivity();
        // The info screen's orderNo is the key of the new sponsorship on the server.
        String orderNo = infoScreen.getStringExtra("orderNo");
        LiveArea.Sponsorship sponsorship = StubServer.live.sponsorships.get(orderNo);
        // The 12 seats come from the package bought, RoomProduct(21, "12座·3小时", 3600, 12, 3),
        // whose seat count is 12.
        assertEquals(12, sponsorship.seats);
        assertTrue(order.used);
        // Left unscheduled, the paid order's schedule page opens again from the workbench's 赞助自习室
        Robolectric.buildActivity(StudyRoomInfoActivity.class, infoScreen).setup().get().findViewById(ResourceIds.iv_left).performClick();
        MainActivity main = TodoTest.openMain();
        main.findViewById(R.id.cl_workbench).performClick();
        // Idling the main looper lets the workbench tab finish showing before its entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.el_support_study_room).performClick();
        StudyRoomInfoActivity info = Screens.open(StudyRoomInfoActivity.class, Screens.next(main));
        // The reopened schedule page carries the same order number, so it continues that order
        // rather than starting another.
        assertEquals(orderNo, info.getIntent().getStringExtra("orderNo"));
        // The scale text joins the package's seats and hours: 12 and 3 give "12座·3小时".
        assertEquals("12座·3小时", ((TextView) info.findViewById(R.id.tv_room_scale)).getText().toString());

        View earlierRooms = info.findViewById(R.id.group_old_setting);
        // Waits for the earlier-rooms group to appear before tapping into it.
        Await.until(() -> earlierRooms.getVisibility() == View.VISIBLE);
        info.findViewById(R.id.tv_old_setting).performClick();
        Intent historyScreen = shadowOf(info).getNextStartedActivity();
        ExistStudyRoomSettingActivity history = Robolectric.buildActivity(ExistStudyRoomSettingActivity.class, historyScreen).setup().get();
        RecyclerView rooms = history.findViewById(R.id.rv_old_setting);
        // The picker's rows load asynchronously; row 0 is the one earlier sponsorship.
        Await.until(() -> !history.getAdapter().getData().isEmpty());
        LiveRoomTests.click(rooms, 0);
        // The picker and the schedule page were built apart, so the picker's result code and
        // intent are handed back to the schedule page by hand.
        shadowOf(info).receiveResult(historyScreen, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        // Picking the earlier room fills the name field with its name.
        assertEquals("晨读自习室", ((EditText) info.findViewById(R.id.et_name)).getText().toString());
        DiaryScreens.tapAgain(info.findViewById(R.id.et_open_time));
        // Confirming the time dialog fills et_open_time; with the name set, btn_complete must then
        // be enabled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(info.findViewById(R.id.btn_complete).isEnabled());

        DiaryScreens.tapAgain(info.findViewById(R.id.btn_complete));
        Await.until(info::isFinishing);
        // The server's sponsorship took the earlier room's name and cover id "7". Its room has the
        // package's 12 seats and is registered among the study rooms.
        assertEquals("晨读自习室", sponsorship.name);
        assertEquals("7", sponsorship.coverId);
        assertEquals(12, sponsorship.room.seatCount);
        assertEquals(sponsorship.room, StubServer.live.studyRooms.get(sponsorship.room.id));
        // Once the room is set up, 赞助自习室 starts a new order
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        DiaryScreens.tapAgain(main.findViewById(R.id.el_support_study_room));
        // Screens.next(main) is the intent main started last; now it leads to the sponsor page,
        // not to the schedule page.
        assertEquals(StudyRoomCreateActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void withoutTheAlipayAppTheOrderStaysUnpaidAndNothingIsSponsored() {
        UserApiArea.User me = signIn("赞助人");
        StudyRoomCreateActivity create = sponsorPage();
        // the package (36.00) is above the balance (0), which is then offered no more
        assertEquals(View.GONE, create.findViewById(R.id.cl_balance_pay).getVisibility());

        // The order is placed before the pay app is called; without the alipay app, no payment
        // follows.
        ProfileArea.Order order = pay(create, me, R.id.tv_alipay);
        assertEquals("alipay", order.channel);
        // The pay dialog closes after the order; waiting for that lets the checks below see the
        // settled state.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No info screen was started, so nothing moves on to scheduling.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(order.paid);
        // No sponsorship exists for this user at all.
        assertFalse(StubServer.live.sponsorships.values().stream().anyMatch(s -> s.sponsor == me));
    }

    @Test
    public void theBalancePayRowShowsForAPackageThatTheBalanceCovers() {
        UserApiArea.User me = signIn("赞助人");
        // 5000 on the wallet reads as 50.00, as the balance label shows in the next test.
        StubServer.wallet.wallet(me.id).rmb_balance = 5000;
        // The extra RoomProduct(22, "24座·6小时", 7200, 24, 6) costs 72.00 and sits at position 1,
        // after the 36.00 package.
        StudyRoomCreateActivity create = sponsorPage(new LiveArea.RoomProduct(22, "24座·6小时", 7200, 24, 6));
        RecyclerView packages = create.findViewById(R.id.rv_combo);
        LiveRoomTests.click(packages, 1); // 72.00, more than the balance
        assertEquals(View.GONE, create.findViewById(R.id.cl_balance_pay).getVisibility());
        LiveRoomTests.click(packages, 0); // 36.00, which it covers
        // 36.00 fits in 50.00, so the balance row shows; for 72.00 it stays hidden.
        assertEquals(View.VISIBLE, create.findViewById(R.id.cl_balance_pay).getVisibility());
    }

    @Test
    public void aPackagePickedStaysPickedWhenThePageResumes() {
        UserApiArea.User me = signIn("赞助人");
        StudyRoomCreateActivity create = sponsorPage(new LiveArea.RoomProduct(22, "24座·6小时", 7200, 24, 6));
        // Position 1 is the 72.00 package that sponsorPage added.
        LiveRoomTests.click(create.findViewById(R.id.rv_combo), 1);
        assertEquals("72.00", ((TextView) create.findViewById(R.id.tv_cost)).getText().toString());

        // back from a pay app, with the page's products asked for again
        StubServer.wallet.wallet(me.id).rmb_balance = 5000;
        // Pausing and resuming makes the page ask for its products again. Raising the balance
        // first gives a visible sign that the reload has landed: the label turns to "50.00".
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(create);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(create);
        Await.until(() -> "50.00".equals(((TextView) create.findViewById(R.id.tv_t_coin_balance)).getText().toString()));
        // After the reload the picked package is kept: the cost still reads 72.00, not the first
        // package's 36.00.
        assertEquals("72.00", ((TextView) create.findViewById(R.id.tv_cost)).getText().toString());
    }

    @Test
    public void theSponsorPageOpensTheSponsorshipAgreementAndTheStrategy() {
        signIn("赞助人");
        StudyRoomCreateActivity create = sponsorPage();

        TextView request = create.findViewById(R.id.tv_read_request);
        ((Spanned) request.getText()).getSpans(0, request.length(), ClickableSpan.class)[0].onClick(request);
        Intent agreement = shadowOf(create).getNextStartedActivity();
        // The agreement opens in WebViewActivity, which takes its title from the ACTIVITY_TITLE
        // extra.
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("赞助斥候协议", agreement.getStringExtra("ACTIVITY_TITLE"));
        ((TopToolbar) create.findViewById(R.id.toolbar)).getRightTextView().performClick();
        assertEquals("赞助攻略", shadowOf(create).getNextStartedActivity().getStringExtra("ACTIVITY_TITLE"));
    }

    /** From the study room list's sponsor entry, with a package on sale (and the others given). */
    private static StudyRoomCreateActivity sponsorPage(LiveArea.RoomProduct... others) {
        // Clearing first makes the products exactly the 36.00 package at position 0 plus those
        // given, whatever earlier tests left.
        StubServer.live.roomProducts.clear();
        StubServer.live.roomProducts.add(new LiveArea.RoomProduct(21, "12座·3小时", 3600, 12, 3));
        StubServer.live.roomProducts.addAll(Arrays.asList(others));
        // Another user's open room gives the list a room to load.
        StubServer.live.openStudyRoom("晚自习", StubServer.userApi.addUser("别人"), 4);
        StudyRoomListActivity list = com.ixveno.light.Screens.fromHall(StudyRoomListActivity.class, "视频自习室");
        RecyclerView rooms = list.findViewById(R.id.rv_study_room_list);
        // A header count of 1 means the header holding tv_sponsor has been added.
        Await.until(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getHeaderLayoutCount() == 1);
        ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getHeaderLayout().findViewById(R.id.tv_sponsor).performClick();
        StudyRoomCreateActivity create = Robolectric.buildActivity(StudyRoomCreateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // mSelectedPackage is set once the products have loaded. Cost, balance and pay checks come
        // after that.
        Await.until(() -> create.mSelectedPackage != null);
        return create;
    }

    /** Pays the selected package with a pay tool (tv_wechat_pay or tv_alipay); the order placed on the server, once the app has it. */
    private static ProfileArea.Order pay(Activity create, UserApiArea.User me, int payTool) {
        // tv_pay_now opens the pay-tool dialog, the latest dialog, and payTool is tapped inside
        // it.
        create.findViewById(R.id.tv_pay_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(payTool).performClick();
        // First the server must hold the user's order, then the dialog must be gone, before the
        // order is read.
        Await.until(() -> StubServer.profile.orders.values().stream().anyMatch(o -> o.userId == me.id));
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The user's first order is taken; its amount, 3600, is the preselected package's 36.00.
        ProfileArea.Order order = StubServer.profile.orders.values().stream().filter(o -> o.userId == me.id).findFirst().get();
        assertEquals(3600, order.amount);
        return order;
    }
}
