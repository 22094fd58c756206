/*
 * Robolectric tests of a viewer's side of lives that are reached from a study room's seat page. A
 * sponsor's actions are staged on the stub server, either directly or through LiveRoomTests, which
 * acts as from the sponsor's own phone; a student then signs in and opens the page. The tests
 * check that watching joins the stub's audience, plays the live's stream and carries chat both
 * ways, and that sharing builds the forwarding data from the live. They also cover the end tip
 * shown when the sponsor closes the live, and a paid live whose sales page refuses a purchase.
 * watchFromTheSeatPage() holds the shared path from the room's header to SpLiveActivity.
 */
package com.ixveno.light.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.Screens;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.widget.video.LiveJzvdStd;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/**
 * Extends AppTest, from which signIn() is inherited.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest extends AppTest {

    /**
     * A student follows a free live from the seat page: the student joins the audience, plays the
     * stream, sees the count, opens the sender's card, the audience list and the reply box, and
     * leaves the audience on exit.
     */
    @Test
    public void aStudentWatchesTheSponsorsLiveFromTheSeatPageAndChatsWithTheSpeaker() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("主讲人");
        // The sponsor's room must exist before the seat page is opened, because the free-live
        // header on that page is what leads to the live.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("考研自习室", sponsor, 2);
        // the sponsor goes on air from his own phone
        LiveArea.Live live = LiveRoomTests.goOnAir(sponsor, "考研数学串讲");
        UserApiArea.User me = signIn("学生");

        // The sponsor's setup comes first and signIn("学生") after it, so the seat page and the
        // player run as the student.
        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getHeaderLayout().findViewById(R.id.cl_free_live).performClick();
        Intent watch = shadowOf(detail).getNextStartedActivity();
        // The ActivityController is kept so the test can drive pause, stop and destroy itself at
        // the end; Screens.open would hand back only the activity.
        ActivityController<SpLiveActivity> screen = Robolectric.buildActivity(SpLiveActivity.class, watch).setup();
        SpLiveActivity player = screen.get();
        Await.until(() -> player.findViewById(R.id.group_reply).getVisibility() == View.VISIBLE);
        // Joining the audience and asking to be in pushRequests are separate calls to the stub, so
        // the test waits for each one.
        Await.until(() -> live.audience.contains(me));
        Await.until(() -> live.pushRequests.contains(me));
        assertEquals(live.stream(), ((LiveJzvdStd) player.findViewById(R.id.live)).jzDataSource.getCurrentUrl().toString());
        TextView watching = player.findViewById(R.id.tv_watch_num);
        // The count is the audience size, a line break, then 观众; with only the student watching it
        // reads "1\n观众".
        Await.until(() -> (live.audience.size() + "\n观众").contentEquals(watching.getText()));
        RecyclerView messages = player.findViewById(R.id.messageListView);
        int notices = messages.getAdapter().getItemCount(); // the count's notice (1009) is a row of the list too
        NimHub.sendAs(sponsor.imAccount, ChatRoomMessageBuilder.createChatRoomTextMessage(live.chatroomId(), "大家好"));
        // Counting from the rows already there keeps the check right whether or not other notices
        // came in first.
        Await.until(() -> messages.getAdapter().getItemCount() == notices + 1);
        // a tap on the message opens its sender's card
        Rows.row(messages, notices).findViewById(R.id.message_item_content).performClick();
        // The card is a dialog opened asynchronously, so the test waits until it is shown and has
        // its name view before reading the name.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        assertEquals("主讲人", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());

        // The audience dialog lists one row: the student, the only member of the audience.
        player.findViewById(R.id.iv_live_watch_avatar).performClick();
        RecyclerView audience = ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_list_like);
        Await.until(() -> audience.getAdapter().getItemCount() == 1);

        player.findViewById(R.id.tv_edit_reply).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.chat_emoji_input_et)).setText("老师好");
        input.findViewById(R.id.common_emoji_input_post_fl).performClick();
        // The reply must reach the stub's talk list, and it must also appear locally as the second
        // new row, notices + 2.
        Await.until(() -> live.talk.contains("老师好"));
        assertEquals(notices + 2, messages.getAdapter().getItemCount());

        // Back press finishes the page, but leaving the audience happens only when the controller
        // destroys it.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        screen.pause().stop().destroy();
        Await.until(() -> !live.audience.contains(me));
        // Leaving removes the student from the audience but not from viewers, which keeps everyone
        // who has watched.
        assertFalse(live.viewers.isEmpty());
    }

    @Test
    public void theViewerSharesTheSponsorsLiveFromItsPage() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("主讲人");
        // The live is started without a room; watchFromTheSeatPage opens the room that leads to
        // it.
        LiveArea.Live live = StubServer.live.startLive(sponsor, "考研英语作文");
        SpLiveActivity player = watchFromTheSeatPage(sponsor);
        TextView speaker = player.findViewById(R.id.tv_sp_nickname);
        // The speaker's name loads asynchronously; once it shows, the page has its live data and
        // the share button uses it.
        Await.until(() -> speaker.getText().toString().equals("主讲人"));

        player.findViewById(R.id.iv_share_live).performClick();
        Intent share = Screens.next(player);
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        // The share intent's extra under "forward_data" has the live id as a long: the stub's
        // string id is parsed with Long.parseLong before comparing.
        ForwardShareInfo data = (ForwardShareInfo) share.getSerializableExtra("forward_data");
        assertEquals(Long.parseLong(live.id), data.getResourceID());
        assertEquals("考研英语作文", data.getTitle());
    }

    @Test
    public void theViewerSeesTheEndTipWhenTheSpeakerClosesTheLive() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("主讲人");
        LiveArea.Live live = StubServer.live.startLive(sponsor, "考研数学串讲");
        SpLiveActivity player = watchFromTheSeatPage(sponsor);
        // the page is in the live's chat room and has started its player, which the end (2000) stops
        Await.until(() -> ((Jzvd) player.findViewById(R.id.live)).mediaInterface != null);

        // the speaker closes the live from his own phone
        LiveRoomTests.fromPhoneOf(sponsor, "app-live/close-live", "live_id=" + live.id);
        // The stub's close call reaches the page through the chat room; the tip view turns visible
        // and a popup with the end text is shown.
        Await.until(() -> player.findViewById(R.id.tv_live_end_tips).getVisibility() == View.VISIBLE);
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The end text is looked up in the latest popup's content instead of the tip view.
        assertNotNull(DiaryScreens.find(tip, "本次Live已结束"));
    }

    /**
     * A paid live that is not bought opens its sales page from the seat page's cost header;
     * tapping pay only shows a "buying not open" notice, and the stub records no buyer.
     */
    @Test
    public void aPaidLiveNotBoughtOpensItsSalesPageWhereBuyingIsNotOpenAndItStaysUnbought() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("主讲人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("考研自习室", sponsor, 2);
        // Stored price 990 with two session start times; the sales page is expected to show
        // 19.80T币 for it.
        LiveArea.PayLive payLive = StubServer.live.openPayLive(sponsor, "考研政治押题", 990, "2030-06-01 20:00", "2030-06-08 20:00");
        UserApiArea.User me = signIn("学生");

        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getHeaderLayout().findViewById(R.id.cl_live_cost).performClick();
        LiveBuyActivity sales = Robolectric.buildActivity(LiveBuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView price = sales.findViewById(R.id.tv_price);
        Await.until(() -> price.getText().toString().equals("19.80T币"));
        // The pay view is shown even though buying is closed; the refusal comes only on tap.
        assertEquals(View.VISIBLE, sales.findViewById(R.id.album_pay_view).getVisibility());

        sales.findViewById(R.id.tv_pay).performClick();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.popupwindow_content_tv);
        assertTrue(notice.getText().toString().contains("暂未开启购买"));
        // The refusal leaves the stub's buyers unchanged, so no purchase went through.
        assertFalse(payLive.buyers.contains(me));
    }

    /** A student opens the sponsor's free live from the seat page of the sponsor's room. */
    private static SpLiveActivity watchFromTheSeatPage(UserApiArea.User sponsor) {
        // Opens a room for the sponsor, signs in a new student, and returns the live page started
        // from the seat page's free-live header.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("考研自习室", sponsor, 2);
        signIn("学生");
        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getHeaderLayout().findViewById(R.id.cl_free_live).performClick();
        return Screens.open(SpLiveActivity.class, Screens.next(detail));
    }
}
