/*
 * Exercises study rooms end to end, driven under Robolectric against the StubServer, the IM client
 * and the RTC engine: the room list, the seat page, the live room and its float window. Other
 * users act only through LiveRoomTests.fromPhoneOf, posting to the server as their phones would.
 * Server answers, IM notices and RTC callbacks arrive asynchronously, so checks go through
 * Await.until. Helpers share the steps: hostsRoom seats the sponsor at seat 1 after the room
 * rules; onMic and memberCard read and tap the mic list; kickedOut and toFloatWindow wait for the
 * popup or window the app shows; forwardToGroup follows a share into a group chat.
 */
package com.ixveno.light.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.util.RequestThrottle;
import com.ixveno.light.Rows;
import com.ixveno.light.Screens;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.widget.video.LiveJzvdStd;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.light.studyroom.adapter.LiveRoomMcListAdapter;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.fragment.LiveRoomAudienceListFragment;
import com.ixveno.light.studyroom.fragment.LiveRoomMemberListFragment;
import com.ixveno.light.studyroom.fragment.LiverApplyListDialogFragment;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.studyroom.activity.StudyRoomListActivity;
import com.ixveno.lightlibrary.Await;
import widget.MessageListHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;


import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.netease.nim.uikit.business.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.uikit.message.attachment.SpResourcesStudyRoomMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.LongSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class StudyRoomTest extends AppTest {

    @Test
    public void aUserPicksARoomFromTheListTakesASeatAndStudiesInTheRoom() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        // The department is what the seat page shows as the sponsor's line, tv_support_desc.
        sponsor.department = "数学系";
        // Emptying the room list leaves only this room, so its row follows the header at position
        // 1.
        StubServer.live.studyRooms.clear();
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", sponsor, 4);
        UserApiArea.User me = signIn("学生");

        StudyRoomListActivity list = Screens.fromHall(StudyRoomListActivity.class, "视频自习室");
        RecyclerView rooms = list.findViewById(R.id.rv_study_room_list);
        // More than 1 item means the room's row has arrived beside the header.
        Await.until(() -> rooms.getAdapter().getItemCount() > 1);
        // row 0 is the header with the sponsor entry
        LiveRoomTests.click(rooms, 1);
        // The tap starts the seat page, which is built from that intent.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        StudyRoomDetailActivity detail = Robolectric.buildActivity(StudyRoomDetailActivity.class, detailIntent).setup().get();
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        // The 5 items are the seat list's header and the room's 4 seats, so position n is seat n;
        // the tap on 3 takes seat 3.
        Await.until(() -> seats.getAdapter().getItemCount() == 5);
        assertEquals("晨读自习室", ((TextView) detail.findViewById(R.id.tv_room_title)).getText().toString());
        assertEquals("数学系", ((TextView) detail.findViewById(R.id.tv_support_desc)).getText().toString());

        LiveRoomTests.click(seats, 3);
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The server has given seat 3 to the user by the time the room is started.
        assertSame(me, room.seats.get(3));
        LiveRoomActivity liveRoom = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The engine is a singleton; isInCall turns true once the room has joined its RTC channel.
        Await.until(() -> AliRtcEngine.getInstance(null, null).isInCall());
        // A seated student enters with client role 3; the host in hostsRoom gets 1.
        assertTrue(liveRoom.getRoomVisitorBean().getClientRole() == 3);
    }

    @Test
    public void withNoRoomOngoingTheListShowsItsEmptyPageNotAnError() {
        // With no room open, the list's load answers empty.
        StubServer.live.studyRooms.clear();
        signIn("学生");
        StudyRoomListActivity list = Screens.fromHall(StudyRoomListActivity.class, "视频自习室");
        RecyclerView rooms = list.findViewById(R.id.rv_study_room_list);
        SwipeRefreshLayout pull = list.findViewById(R.id.srf_study_room);
        // Waits for the pull-to-refresh layout to be enabled before the list is read.
        Await.until(pull::isEnabled);
        assertTrue(Rows.data(rooms).isEmpty());
        // The adapter's empty view carries the Empty status, not an error status.
        assertEquals(com.ixveno.lightlibrary.widget.LoadingLayout.Empty,
                ((com.ixveno.lightlibrary.base.BaseAdapter<?, ?>) rooms.getAdapter()).getMEmptyView().getStatus());
    }

    @Test
    public void aStudentSharesTheRoomWithTheShareDataFromTheServer() {
        // The sponsor's nickname becomes the card's creator name.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("分享自习室", StubServer.userApi.addUser("赞助人"), 4);
        UserApiArea.User me = signIn("学生");
        // The user joins another user's group, which puts that group on the forward page.
        GroupArea.Group group = StubServer.group.putGroup(1, StubServer.userApi.addUser("群主"), "考研讨论组");
        StubServer.group.addMember(group, me);
        // takeSeat goes through the seat page, where position 1 is seat 1.
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 1);

        // iv_live_room_share starts the forward page with the room's share data, which the card
        // fields check.
        liveRoom.findViewById(R.id.iv_live_room_share).performClick();
        SpResourcesStudyRoomMessageAttachment card = forwardToGroup(liveRoom, group);
        assertEquals(String.valueOf(room.id), card.getRoomId());
        assertEquals("分享自习室", card.getRoomName());
        assertEquals("赞助人", card.getCreatorName());
    }

    @Test
    public void theHostInvitesToHisRoomFromInsideIt() {
        UserApiArea.User me = signIn("赞助人");
        // The host owns the group himself, so it shows on his own forward page.
        GroupArea.Group group = StubServer.group.putGroup(1, me, "考研讨论组");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        LiveRoomActivity liveRoom = enterAsHost(me, room);

        liveRoom.findViewById(R.id.iv_live_room_invited).performClick();
        // The invite shows a loading dialog. It is captured before the forward page opens, so the
        // test can check afterwards that it closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        SpResourcesStudyRoomMessageAttachment card = forwardToGroup(liveRoom, group);
        assertEquals("我的自习室", card.getRoomName());
        Await.until(() -> !loading.isShowing());
    }

    @Test
    public void inTheRoomTheStudentSeesHisStudyTimeAndChatsWithTheRoom() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        UserApiArea.User classmate = StubServer.userApi.addUser("同学");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        UserApiArea.User me = signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 2);

        TextView studyTime = liveRoom.findViewById(R.id.tv_had_learn_time);
        // The study timer starts from zero on entry; the pattern allows up to 9 s past it, such as
        // "00:00:03".
        Await.until(() -> studyTime.getText().toString().matches("00:00:0\\d"));

        // messageListPanel is set once the room's chat panel is built; the classmate's line is
        // sent only after that.
        Await.until(() -> MessageListHolder.messageListPanel != null);
        // NimHub.sendAs posts into the chat room from the classmate's IM account, as his phone
        // would.
        NimHub.sendAs(classmate.imAccount, ChatRoomMessageBuilder.createChatRoomTextMessage(room.chatroomId(), "一起加油"));
        RecyclerView messages = BaseApplication.messageListView;
        Await.until(() -> messages.getAdapter().getItemCount() == 1);
        // Tapping a message's content opens the sender's card. The wait needs that card showing
        // and holding tv_name.
        Rows.row(messages, 0).findViewById(R.id.message_item_content).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        assertEquals("同学", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());

        // tv_msg_trigger opens the input popup, the app's latest popup window.
        liveRoom.findViewById(R.id.tv_msg_trigger).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_content)).setText("好的");
        input.findViewById(R.id.tv_send).performClick();
        // The sent line is in the list straight after the tap, with no wait.
        assertEquals(2, messages.getAdapter().getItemCount());
        List<ChatRoomMessage> history = LiveRoomTests.roomHistory(room.chatroomId());
        // roomHistory gives the newest first, so index 0 is the line just sent, from the user's
        // own IM account.
        assertEquals("好的", history.get(0).getContent());
        assertEquals(me.imAccount, history.get(0).getFromAccount());
    }

    @Test
    public void aTakenSeatIsRefusedAndQuickEntryFindsAFreeOne() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        UserApiArea.User classmate = StubServer.userApi.addUser("同学");
        // In a 2-seat room with seat 1 taken, seat 2 is the only free seat.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 2);
        room.seats.put(1, classmate);
        // The seat's time is set with the seat, as the server keeps both.
        room.seatTimes.put(1, System.currentTimeMillis());
        UserApiArea.User me = signIn("学生");
        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);

        LiveRoomTests.click(seats, 1);
        SwipeRefreshLayout loading = detail.findViewById(R.id.srf_study_room_detail);
        // The refusal comes from the server. Waiting for the refresh to stop means the check that
        // no room started is not made too early.
        Await.until(() -> !loading.isRefreshing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Seat 1 still belongs to the classmate.
        assertSame(classmate, room.seats.get(1));

        // iv_quickly_enter asks for a free seat: here seat 2, which reaches the room as
        // LIVE_ROOM_DESK_NO_KEY.
        detail.findViewById(R.id.iv_quickly_enter).performClick();
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertSame(me, room.seats.get(2));
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("LIVE_ROOM_DESK_NO_KEY", 0));
    }

    @Test
    public void leavingTheRoomFreesTheSeatAndClosesTheRoom() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        UserApiArea.User me = signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 1);
        assertSame(me, room.seats.get(1));

        // The back key leaves the room, and the server then frees the seat.
        liveRoom.onBackPressed();
        Await.until(liveRoom::isFinishing);
        assertTrue(room.seats.isEmpty());
    }

    @Test
    public void theSponsorEntersAsHostAndMutesAndUnmutesEveryone() {
        UserApiArea.User me = signIn("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        LiveRoomActivity liveRoom = enterAsHost(me, room);

        // iv_horn is visible to the host; each tap toggles the server's allMuted.
        View horn = liveRoom.findViewById(R.id.iv_horn);
        assertEquals(View.VISIBLE, horn.getVisibility());
        horn.performClick();
        Await.until(() -> room.allMuted);
        // tapAgain makes the second tap on the same view.
        DiaryScreens.tapAgain(horn);
        Await.until(() -> !room.allMuted);
    }

    @Test
    public void theHostPlaysAndStopsBackgroundMusicFromTheServersList() {
        // The server's music list is reset to two tracks; the test expects "钢琴曲", put second, at
        // position 1.
        StubServer.live.roomMusic.clear();
        StubServer.live.roomMusic.put("雨声", "http://127.0.0.1/music/rain.mp3");
        StubServer.live.roomMusic.put("钢琴曲", "http://127.0.0.1/music/piano.mp3");
        UserApiArea.User me = signIn("赞助人");
        LiveRoomActivity liveRoom = enterAsHost(me, StubServer.live.openStudyRoom("我的自习室", me, 4));

        liveRoom.findViewById(R.id.iv_live_room_music).performClick();
        // iv_live_room_music opens the music dialog as the latest dialog.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog bgm = ShadowDialog.getLatestDialog();
        RecyclerView tracks = bgm.findViewById(R.id.list);
        // The dialog's list is measured and laid out by hand until it has a view holder for
        // position 1.
        Await.until(() -> {
            tracks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            tracks.layout(0, 0, 1080, 4000);
            return tracks.findViewHolderForAdapterPosition(1) != null;
        });
        View piano = tracks.findViewHolderForAdapterPosition(1).itemView;
        // tv_choice on the row starts the track: the info panel shows its name, and the RTC
        // manager reports track index 1.
        piano.findViewById(R.id.tv_choice).performClick();
        assertEquals(View.VISIBLE, bgm.findViewById(R.id.layout_music_info).getVisibility());
        assertEquals("钢琴曲", ((TextView) bgm.findViewById(R.id.layout_music_info).findViewById(R.id.tv_music_name)).getText().toString());
        assertEquals(1, AliRtcManager.getInstance().getCurrentPlayAudio());

        // A second tap on the same choice stops it: the panel hides and the index returns to -1.
        piano.findViewById(R.id.tv_choice).performClick();
        assertEquals(View.GONE, bgm.findViewById(R.id.layout_music_info).getVisibility());
        assertEquals(-1, AliRtcManager.getInstance().getCurrentPlayAudio());
    }

    @Test
    public void aStudentOpensTheSponsorsCardAndTheRoomsMemberAndAudienceLists() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        UserApiArea.User classmate = StubServer.userApi.addUser("同学");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        // A classmate in seat 3, with a seat time, joins the audience.
        room.seats.put(3, classmate);
        room.seatTimes.put(3, System.currentTimeMillis());
        UserApiArea.User me = signIn("学生");
        // Putting the user among the sponsor's fans is what makes the member page show the sponsor
        // as followed.
        StubServer.profile.fans(sponsor.id).add(me.id);
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 1);
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);
        Await.until(() -> mics.getAdapter().getItemCount() > 0);

        // Tile 0 of the mic list is the sponsor, and his card shows iv_owner.
        LiveRoomTests.click(mics, 0);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("赞助人", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_owner).getVisibility());
        // The card is dismissed so that later dialog waits don't stop on it.
        card.dismiss();

        // The audience cell is the first tile marked isAudienceCountView, after the mic tiles.
        List<RoomUserBean.RoomUseBO> tiles = ((LiveRoomMcListAdapter) mics.getAdapter()).getData();
        int audienceTile = 0;
        while (!tiles.get(audienceTile).isAudienceCountView()) {
            audienceTile++;
        }
        LiveRoomTests.click(mics, audienceTile);
        // Tapping the cell adds the user lists under the tag "liveRoomUserList".
        Await.until(() -> liveRoom.getSupportFragmentManager().findFragmentByTag("liveRoomUserList") != null);
        Fragment lists = liveRoom.getSupportFragmentManager().findFragmentByTag("liveRoomUserList");
        // the audience page opens first; the member page loads when its tab is tapped
        Await.until(() -> shownUsers(lists, LiveRoomAudienceListFragment.class).size() == 2);
        assertEquals(me.id, shownUsers(lists, LiveRoomAudienceListFragment.class).get(0).getId());
        assertEquals(classmate.id, shownUsers(lists, LiveRoomAudienceListFragment.class).get(1).getId());
        // rl_live_memeber is the member tab; the member page then lists the host alone.
        lists.getView().findViewById(R.id.rl_live_memeber).performClick();
        Await.until(() -> shownUsers(lists, LiveRoomMemberListFragment.class).size() == 1);
        LiveRoomUserBO host = shownUsers(lists, LiveRoomMemberListFragment.class).get(0);
        assertEquals(sponsor.id, host.getId());
        // isFollow comes from the fans entry made above.
        assertTrue(host.isFollow());
    }

    @Test
    public void aStudentSharesARoomFromItsSeatPage() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        // Clearing leaves this room alone, at position 1 of the list.
        StubServer.live.studyRooms.clear();
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", sponsor, 4);
        signIn("学生");
        StudyRoomListActivity list = Screens.fromHall(StudyRoomListActivity.class, "视频自习室");
        RecyclerView rooms = list.findViewById(R.id.rv_study_room_list);
        Await.until(() -> rooms.getAdapter().getItemCount() > 1);
        LiveRoomTests.click(rooms, 1);
        StudyRoomDetailActivity detail = Screens.open(StudyRoomDetailActivity.class, Screens.next(list));
        TextView title = detail.findViewById(R.id.tv_room_title);
        // The seat page has loaded the room once its title reads the room's name.
        Await.until(() -> "晨读自习室".contentEquals(title.getText()));

        // iv_share starts ForwardingActivity with the share info under "forward_data".
        detail.findViewById(R.id.iv_share).performClick();
        Intent forward = Screens.next(detail);
        assertEquals(ForwardingActivity.class.getName(), forward.getComponent().getClassName());
        ForwardShareInfo data = (ForwardShareInfo) forward.getSerializableExtra("forward_data");
        assertEquals(room.id, data.getResourceID());
        // The description joins a fixed prefix with the sponsor's nickname.
        assertEquals("自习室赞助者：赞助人", data.getDescription());
        // The share info carries a ready IM message whose attachment is the room's card.
        SpResourcesStudyRoomMessageAttachment card = (SpResourcesStudyRoomMessageAttachment) data.getIMMessage().getAttachment();
        assertEquals(String.valueOf(room.id), card.getRoomId());
        assertEquals("晨读自习室", card.getRoomName());
    }

    @Test
    public void aBuyerOpensThePaidLivesNextSessionAndThenTheSessionOnAirFromTheSeatPage() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("主讲人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("考研自习室", sponsor, 2);
        // A paid live with two sessions, courses 0 and 1.
        LiveArea.PayLive payLive = StubServer.live.openPayLive(sponsor, "考研政治押题", 990, "2020-06-01 20:00", "2020-06-08 20:00");
        // the speaker has given the first session from his own phone; the second is not on air yet
        String first = "course_id=" + payLive.courses.get(0).id;
        // Starting and then closing the first session on the server leaves session 1 as the next
        // one.
        LiveRoomTests.fromPhoneOf(sponsor, "app-pay-live/start-rtc-live", first);
        LiveRoomTests.fromPhoneOf(sponsor, "app-pay-live/close-course", first);
        LiveArea.Live next = payLive.courses.get(1);
        UserApiArea.User me = signIn("学生");
        // The user is among the buyers, so the page shows him the session.
        payLive.buyers.add(me);

        SpLiveActivity waiting = paidLiveFromTheSeatPage(room);
        // its page sets up the session's stream once it has the answer, and stays open
        LiveJzvdStd player = waiting.findViewById(R.id.live);
        Await.until(() -> player.jzDataSource != null);
        // The stream url is the next session's, though that session is not on air yet.
        assertEquals(next.stream(), player.jzDataSource.getCurrentUrl().toString());
        assertFalse(waiting.isFinishing());

        // the speaker goes on air with it from his phone; the seat page, opened again, leads to it on air
        LiveRoomTests.fromPhoneOf(sponsor, "app-pay-live/start-rtc-live", "course_id=" + next.id);
        // Reopening the seat page and its 付费Live entry now leads to the session on air, and the
        // server counts the user among its audience.
        paidLiveFromTheSeatPage(room);
        Await.until(() -> next.audience.contains(me));
    }

    /** Opens the room's seat page and taps its 付费Live: the page it opens. */
    private static SpLiveActivity paidLiveFromTheSeatPage(LiveArea.StudyRoom room) {
        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        ((BaseQuickAdapter<?, ?>) seats.getAdapter()).getHeaderLayout().findViewById(R.id.cl_live_cost).performClick();
        // Screens.open builds the page from the intent the seat page started.
        return Screens.open(SpLiveActivity.class, Screens.next(detail));
    }

    @Test
    public void aStudentAppliesToGoOnTheMicAndTheHostAgreesFromTheApplyListInHisRoom() {
        UserApiArea.User sponsor = signIn("赞助人");
        UserApiArea.User student = StubServer.userApi.addUser("学生");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", sponsor, 4);
        // The student holds seat 2 on the server before he applies.
        room.seats.put(2, student);
        LiveRoomActivity hostRoom = enterAsHost(sponsor, room);

        // the student applies from his own phone; the host agrees in the list that the notice opens
        LiveRoomTests.fromPhoneOf(student, "timing/live-interactive/apply-voice", "roomID=" + room.liveRoomId);
        // The application's notice makes the host's room add the apply list under the tag
        // "applyList".
        Await.until(() -> hostRoom.getSupportFragmentManager().findFragmentByTag("applyList") != null);
        LiverApplyListDialogFragment applyList = (LiverApplyListDialogFragment) hostRoom.getSupportFragmentManager().findFragmentByTag("applyList");
        RecyclerView applications = applyList.getView().findViewById(R.id.rv_apply_list);
        // The list's data loads after it opens; the one application is the student's.
        Await.until(() -> applyList.getLiverApplyAdapter().getData().size() == 1);
        assertEquals(student.id, applyList.getLiverApplyAdapter().getData().get(0).getUserInfo().getId());
        // bt_agree agrees on the server: the student moves from applicants to onMic.
        Rows.row(applications, 0).findViewById(R.id.bt_agree).performClick();
        Await.until(() -> room.onMic.contains(student));
        assertFalse(room.applicants.contains(student));
        // The list closes after agreeing, and then the host's mic list shows the student.
        Await.until(() -> !applyList.isAdded());
        Await.until(() -> onMic(hostRoom).contains(student.id));
    }

    @Test
    public void theExitIconKeepsTheRoomInAFloatWindowThatLeadsBackToIt() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        signIn("学生");
        // takeSeat takes seat 2; the exit icon then moves the room into the float window.
        View floatWindow = toFloatWindow(LiveRoomTests.takeSeat(room, 2));
        assertNotNull(floatWindow);
        assertTrue(BaseApplication.isFloat);
        // The RTC call stays up while the room floats.
        assertTrue(AliRtcEngine.getInstance(null, null).isInCall());

        // A down and an up at the same point, 10 ms apart, make a tap on the window rather than a
        // drag.
        floatWindow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        floatWindow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
        // The tap starts the room from the application, with isFloat set and the live room id as
        // room_channel.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isFloat", false));
        assertEquals(String.valueOf(room.liveRoomId), back.getStringExtra("room_channel"));
        // Going back to the room clears the app's isFloat flag.
        assertFalse(BaseApplication.isFloat);
        TextView title = Screens.open(LiveRoomActivity.class, back).findViewById(R.id.tv_live_room_desc);
        Await.until(() -> "晚自习".contentEquals(title.getText()));
    }

    @Test
    public void theFloatWindowsCloseLeavesTheRoom() {
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", StubServer.userApi.addUser("赞助人"), 4);
        signIn("学生");
        View floatWindow = toFloatWindow(LiveRoomTests.takeSeat(room, 2));

        // ll_cancel on the window leaves the room: the server frees the seat, the call ends and
        // the window is removed.
        floatWindow.findViewById(R.id.ll_cancel).performClick();
        Await.until(() -> room.seats.isEmpty());
        Await.until(() -> !AliRtcEngine.getInstance(null, null).isInCall());
        Await.until(() -> !windows().contains(floatWindow));
    }

    /** Taps the room's exit icon, which keeps the room in a float window: the window, once shown. */
    private static View toFloatWindow(LiveRoomActivity liveRoom) {
        // Allows overlays, so the app may show its float window.
        ShadowSettings.setCanDrawOverlays(true);
        liveRoom.findViewById(R.id.iv_live_room_exit).performClick();
        // The exit icon finishes the room at once.
        assertTrue(liveRoom.isFinishing());
        // Advances the main looper by 300 ms so the app's delayed work, which shows the window,
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View floatWindow = null;
        // The last shown window that holds ll_cancel is taken as the float window; if there is
        // none, the result is null.
        for (View shown : windows()) {
            if (shown.findViewById(R.id.ll_cancel) != null) {
                floatWindow = shown;
            }
        }
        return floatWindow;
    }

    /** The windows shown over the app's screens. */
    private static List<View> windows() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Robolectric's window manager shadow keeps the views added to it.
        return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
    }

    /**
     * On the forward page that the room opened, picks the group and taps 转发: the room's card as
     * the group's chat holds it.
     */
    private static SpResourcesStudyRoomMessageAttachment forwardToGroup(LiveRoomActivity liveRoom, GroupArea.Group group) {
        // Screens.next(liveRoom) is the forward page the room started.
        ForwardingActivity share = Screens.open(ForwardingActivity.class, Screens.next(liveRoom));
        RecyclerView groups = share.findViewById(R.id.listview_recent_chat);
        Await.until(() -> Rows.data(groups).size() == 1);
        Rows.row(groups, 0).performClick();
        share.findViewById(R.id.iv_forward).performClick();
        // The forward is sent asynchronously, so this waits for the team chat to hold a message;
        // the last one is taken as the card.
        Await.until(() -> !teamMessages(group.teamId).isEmpty());
        List<IMMessage> chat = teamMessages(group.teamId);
        return (SpResourcesStudyRoomMessageAttachment) chat.get(chat.size() - 1).getAttachment();
    }

    /** The messages of a team's chat as the IM server holds them. */
    private static List<IMMessage> teamMessages(String teamId) {
        // The same query as in the forward test: up to 10 messages older than an anchor at the
        // latest time, read through a reference that stays null until the callback runs.
        AtomicReference<List<IMMessage>> messages = new AtomicReference<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 10, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        messages.set(result);
                    }
                });
        Await.until(() -> messages.get() != null);
        return messages.get();
    }

    @Test
    public void theHostTakesOneOffTheMicAndKicksAnotherOutAndHisMicListFollows() {
        UserApiArea.User me = signIn("赞助人");
        UserApiArea.User speaker = StubServer.userApi.addUser("麦上同学");
        UserApiArea.User noisy = StubServer.userApi.addUser("吵闹同学");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        // Both users are seated and on the mic before the host enters, so his mic list starts with
        // them.
        room.seats.put(3, speaker);
        room.seats.put(4, noisy);
        room.onMic.add(speaker);
        room.onMic.add(noisy);
        LiveRoomActivity liveRoom = enterAsHost(me, room);
        // Once the later tile is there, the list has loaded.
        Await.until(() -> onMic(liveRoom).contains(noisy.id));

        // tv_leave on the speaker's card takes him off the mic; he stays seated.
        memberCard(liveRoom, speaker).findViewById(R.id.tv_leave).performClick();
        Await.until(() -> !onMic(liveRoom).contains(speaker.id));
        // tv_out on the noisy user's card kicks him, and he drops off the mic list.
        memberCard(liveRoom, noisy).findViewById(R.id.tv_out).performClick();
        Await.until(() -> !onMic(liveRoom).contains(noisy.id));
        // the room's chat tells of the kick in one line, though his app then leaves the room (his tip's button);
        // the speaker, still seated, who leaves after him, is told in a second
        LiveRoomTests.fromPhoneOf(noisy, "soa/api-learning/liveInteractive/leaveRoom", "roomID=" + room.liveRoomId);
        LiveRoomTests.fromPhoneOf(speaker, "soa/api-learning/liveInteractive/leaveRoom", "roomID=" + room.liveRoomId);
        // Counts the chat lines about leaving. String.valueOf turns a null content into text, so
        // the filter doesn't throw.
        LongSupplier leftLines = () -> ((ChatRoomMsgAdapter) BaseApplication.messageListView.getAdapter()).getData().stream()
                .filter(line -> String.valueOf(line.getContent()).contains("离开了自习室")).count();
        // The test waits for two lines and then asserts exactly two, so an extra line for the
        // kicked user fails.
        Await.until(() -> leftLines.getAsLong() >= 2);
        assertEquals(2, leftLines.getAsLong());
    }

    @Test
    public void aStudentOnTheMicLeavesTheRoomAndTheHostsMicListDropsHim() {
        UserApiArea.User me = signIn("赞助人");
        UserApiArea.User speaker = StubServer.userApi.addUser("麦上同学");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        room.seats.put(3, speaker);
        room.onMic.add(speaker);
        LiveRoomActivity liveRoom = enterAsHost(me, room);
        // The host's list holds the speaker before he leaves.
        Await.until(() -> onMic(liveRoom).contains(speaker.id));

        // he leaves the room from his own phone (its back key or the float window's 离开)
        LiveRoomTests.fromPhoneOf(speaker, "soa/api-learning/liveInteractive/leaveRoom", "roomID=" + room.liveRoomId);
        // leaveRoom from the speaker's phone drops him from the host's mic list.
        Await.until(() -> !onMic(liveRoom).contains(speaker.id));
    }

    @Test
    public void theHostSeesHowManyTakeSeatsInTheAudienceCell() {
        UserApiArea.User me = signIn("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        LiveRoomActivity liveRoom = enterAsHost(me, room);
        // the host asks for the audience list at most once in 5 s: an earlier test's ask may still hold it
        Await.until(() -> System.currentTimeMillis() - (Long) ReflectionHelpers.getStaticField(RequestThrottle.class, "lastRequestTime") > 5000);

        // two students take seats from their own phones
        LiveRoomTests.fromPhoneOf(StubServer.userApi.addUser("同学甲"), "app-learning-room/enter-room", "is_enter=" + room.id + "&id=2");
        // enter-room takes a seat: is_enter is the room id and id is the seat, here seats 2 and 3.
        LiveRoomTests.fromPhoneOf(StubServer.userApi.addUser("同学乙"), "app-learning-room/enter-room", "is_enter=" + room.id + "&id=3");
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);
        // the mic tiles, the audience cell, then the two students
        Await.until(() -> !Rows.data(mics).isEmpty());
        // The audience cell follows the mic tiles, so its index equals their count.
        int audienceTile = onMic(liveRoom).size();
        // With k mic tiles, the cell is at k and the two students at k + 1 and k + 2, so the size
        // must exceed k + 2 and the cell must read "2\n观众".
        Await.until(() -> Rows.data(mics).size() > audienceTile + 2
                && "2\n观众".equals(Rows.text(mics, audienceTile, R.id.tv_num_live_room_item)));
    }

    @Test
    public void aStudentSeesHowManyTakeSeatsInTheAudienceCell() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 1);
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);
        // The chat panel and the mic tiles are in before the classmates arrive.
        Await.until(() -> MessageListHolder.messageListPanel != null && !Rows.data(mics).isEmpty());

        // two classmates take seats from their own phones, and the host's app asks for the audience list
        LiveRoomTests.fromPhoneOf(StubServer.userApi.addUser("同学甲"), "app-learning-room/enter-room", "is_enter=" + room.id + "&id=2");
        LiveRoomTests.fromPhoneOf(StubServer.userApi.addUser("同学乙"), "app-learning-room/enter-room", "is_enter=" + room.id + "&id=3");
        // pushVisitorList from the host's phone sends the audience list out to the room.
        LiveRoomTests.fromPhoneOf(sponsor, "soa/api-usr/liveRoomMember/pushVisitorList", "roomID=" + room.liveRoomId);
        int audienceTile = onMic(liveRoom).size();
        // Three are seated: the user at seat 1 and both classmates. So the size must exceed k + 3,
        // and the cell must read "3\n观众".
        Await.until(() -> Rows.data(mics).size() > audienceTile + 3
                && "3\n观众".equals(Rows.text(mics, audienceTile, R.id.tv_num_live_room_item)));
    }

    @Test
    public void aStudentEnteringARoomWithNobodyOnTheMicSeesItsFreeMicSeatsAndMayApply() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        // the host has left the mic from his own phone, and nobody else is on it
        LiveRoomTests.fromPhoneOf(sponsor, "soa/api-learning/liveInteractive/replaceMaster", "roomID=" + room.liveRoomId + "&downID=" + sponsor.id + "&type=1");
        signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 1);
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);

        // the free mic seats, then the audience cell
        Await.until(() -> Rows.data(mics).stream().anyMatch(tile -> ((RoomUserBean.RoomUseBO) tile).isAudienceCountView()));
        // Free mic seats show as tiles with id 0, ahead of the audience cell.
        assertFalse(onMic(liveRoom).isEmpty());
        assertTrue(onMic(liveRoom).stream().allMatch(id -> id == 0));
        // With a free mic seat, the apply button is enabled.
        assertTrue(liveRoom.findViewById(R.id.tv_send_apply_live).isEnabled());
    }

    @Test
    public void theHostLeavesTheMicAndTheNextOnItTakesTheMasterSeat() {
        UserApiArea.User me = signIn("赞助人");
        UserApiArea.User next = StubServer.userApi.addUser("麦上同学");
        UserApiArea.User other = StubServer.userApi.addUser("另一位同学");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", me, 4);
        room.seats.put(3, next);
        room.seats.put(4, other);
        room.onMic.add(next);
        room.onMic.add(other);
        LiveRoomActivity liveRoom = enterAsHost(me, room);
        // their video arrives in the RTC channel
        videoArrives(next);
        // videoArrives feeds the engine's listener a camera subscription for each user.
        videoArrives(other);
        // The RTC manager has a surface for both users before the host leaves.
        Await.until(() -> AliRtcManager.getInstance().getSurfaceView(next.id) != null && AliRtcManager.getInstance().getSurfaceView(other.id) != null);
        // his mic list is in, his own tile with it
        Await.until(() -> onMic(liveRoom).contains(me.id));

        // iv_close opens a popup; ly_leave in it asks to leave the mic, and tv_confirm_right
        // confirms.
        liveRoom.findViewById(R.id.iv_close).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ly_leave).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        // The loading dialog shown while the leave request runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        // next, the first on the mic after the host, now leads the list, and the host is off it.
        Await.until(() -> !onMic(liveRoom).isEmpty() && onMic(liveRoom).get(0) == next.id && !onMic(liveRoom).contains(me.id));
        // The leading tile is marked isKeeper.
        assertTrue(((LiveRoomMcListAdapter) ((RecyclerView) liveRoom.findViewById(R.id.rv_mc_list)).getAdapter()).getData().get(0).isKeeper());
        // the app takes him to the audience when the server has answered his leaving
        Await.until(() -> !loading.isShowing());
        // Once the server has answered, the host has become an audience member, with client role
        // 3.
        assertEquals(3, liveRoom.getRoomVisitorBean().getClientRole());
    }

    @Test
    public void theNextOnTheMicGetsTheOwnersControlsWhenTheHostLeavesIt() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        UserApiArea.User me = signIn("学生");
        // The user is on the mic on the server before he takes his seat.
        room.onMic.add(me);
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 2);

        // the host leaves the mic from his own phone
        LiveRoomTests.fromPhoneOf(sponsor, "soa/api-learning/liveInteractive/replaceMaster", "roomID=" + room.liveRoomId + "&downID=" + sponsor.id + "&type=1");
        // iv_horn appears once the user holds the master seat.
        View horn = liveRoom.findViewById(R.id.iv_horn);
        Await.until(() -> horn.getVisibility() == View.VISIBLE);
        horn.performClick();
        Await.until(() -> room.allMuted);
        // The user's own card shows iv_owner.
        Dialog card = memberCard(liveRoom, me);
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_owner).getVisibility());
        card.dismiss();

        // a classmate applies from his own phone; the new master agrees in the list that the notice opens
        UserApiArea.User classmate = StubServer.userApi.addUser("同学");
        // A classmate's application now goes to the new master's room.
        LiveRoomTests.fromPhoneOf(classmate, "timing/live-interactive/apply-voice", "roomID=" + room.liveRoomId);
        Await.until(() -> liveRoom.getSupportFragmentManager().findFragmentByTag("applyList") != null);
        LiverApplyListDialogFragment applyList = (LiverApplyListDialogFragment) liveRoom.getSupportFragmentManager().findFragmentByTag("applyList");
        Await.until(() -> applyList.getLiverApplyAdapter().getData().size() == 1);
        // bt_agree in the first row puts the classmate on the mic.
        Rows.row(applyList.getView().findViewById(R.id.rv_apply_list), 0).findViewById(R.id.bt_agree).performClick();
        Await.until(() -> room.onMic.contains(classmate));
    }

    /**
     * A user's video reaches the app's RTC engine: the engine tells its listener that it subscribed to
     * him, as the SDK does (its stand-in has no remote users of its own).
     */
    private static void videoArrives(UserApiArea.User user) {
        try {
            // The engine's listener is held in a private field, read by reflection;
            // onSubscribeResult gets the user id as text, result 0 and the camera track.
            Field listener = AliRtcEngine.class.getDeclaredField("eventListener");
            listener.setAccessible(true);
            ((AliRtcEngineEventListener) listener.get(AliRtcEngine.getInstance(null, null)))
                    .onSubscribeResult(String.valueOf(user.id), 0, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera, null);
        } catch (ReflectiveOperationException e) {
            // A missing field or access failure ends the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aStudentSeesTheHostPutHimOnTheMicThenOffItAndThenOutOfTheRoom() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        UserApiArea.User me = signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 2);
        View apply = liveRoom.findViewById(R.id.tv_send_apply_live);
        // The apply button is enabled once the room has loaded.
        Await.until(apply::isEnabled);
        apply.performClick();
        // The application has reached the server.
        Await.until(() -> room.applicants.contains(me));

        // the host answers from his own phone
        String form = "roomID=" + room.liveRoomId;
        // agree-voice from the host's phone puts the user on the mic.
        LiveRoomTests.fromPhoneOf(sponsor, "timing/live-interactive/agree-voice", form + "&applyUserId=" + me.id);
        Await.until(() -> onMic(liveRoom).contains(me.id));
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);
        // The tile at position 1 shows the user's avatar.
        assertEquals(View.VISIBLE, Rows.row(mics, 1).findViewById(R.id.iv_avater_mc_live_romm_item).getVisibility());
        // his own application's notice, which came before, opened no apply list in his room
        assertNull(liveRoom.getSupportFragmentManager().findFragmentByTag("applyList"));
        // kickingMemberVoice takes him off the mic, and a popup tells him "你已被房主请下麦".
        LiveRoomTests.fromPhoneOf(sponsor, "soa/api-learning/liveInteractive/kickingMemberVoice", form + "&memberID=" + me.id);
        Await.until(() -> !onMic(liveRoom).contains(me.id));
        assertNotNull(DiaryScreens.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "你已被房主请下麦"));
        // kickedOut then removes him from the room; tapping the tip's button finishes the room and
        // hides the tip.
        PopupWindow told = kickedOut(sponsor, room, me);
        told.getContentView().findViewById(R.id.popupwindow_tip_got_tv).performClick();
        Await.until(liveRoom::isFinishing);
        assertFalse(told.isShowing());
    }

    @Test
    public void aFailedStreamCheckClosesTheRoomAndTakesDownItsTip() {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", sponsor, 4);
        UserApiArea.User me = signIn("学生");
        LiveRoomActivity liveRoom = LiveRoomTests.takeSeat(room, 2);
        // The kick's tip is showing, so the test can check that closing the room takes it down.
        PopupWindow told = kickedOut(sponsor, room, me);

        // the simulated failed stream check: the app sets this flag on a non-zero answer to its stream
        // feedback, which it sends on remote track changes the RTC stand-in never reports
        BaseApplication.checkStream = true;
        // The finally block resets the static flag even when the wait fails, so later tests don't
        // inherit it.
        try {
            // the capture timer's next tick, on RxJava's computation thread, closes the room
            Await.until(() -> liveRoom.isFinishing() && !told.isShowing());
        } finally {
            BaseApplication.checkStream = false;
        }
    }

    /** The host kicks the user out of the room from his own phone; the tip that tells the user so. */
    private static PopupWindow kickedOut(UserApiArea.User host, LiveArea.StudyRoom room, UserApiArea.User user) {
        // kickingMember, posted from the host's phone.
        LiveRoomTests.fromPhoneOf(host, "soa/api-learning/liveInteractive/kickingMember", "roomID=" + room.liveRoomId + "&memberID=" + user.id);
        // The latest popup must be showing and hold the kick text; an earlier popup, such as the
        // off-mic tip, does not count.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && DiaryScreens.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "你已被创建者踢出自习室") != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The ids of the users whom the room's mic list shows on the mic (the tiles before the audience's). */
    private static List<Integer> onMic(LiveRoomActivity liveRoom) {
        // Reads the adapter's data rather than its views, so tiles laid out off screen count too.
        List<Integer> ids = new ArrayList<>();
        for (RoomUserBean.RoomUseBO tile : ((LiveRoomMcListAdapter) ((RecyclerView) liveRoom.findViewById(R.id.rv_mc_list)).getAdapter()).getData()) {
            if (tile.isAudienceCountView()) {
                // The audience cell ends the mic tiles; the audience follows it.
                break;
            }
            // A free mic seat adds id 0.
            ids.add(tile.getId());
        }
        return ids;
    }

    /** Opens the card of a member on the mic from the room's mic list. */
    private static Dialog memberCard(LiveRoomActivity liveRoom, UserApiArea.User member) {
        RecyclerView mics = liveRoom.findViewById(R.id.rv_mc_list);
        // Waits for the member's tile; the loop below then finds its index in the same data.
        Await.until(() -> ((LiveRoomMcListAdapter) mics.getAdapter()).getData().stream().anyMatch(tile -> tile.getId() == member.id));
        List<RoomUserBean.RoomUseBO> tiles = ((LiveRoomMcListAdapter) mics.getAdapter()).getData();
        int tile = 0;
        while (tiles.get(tile).getId() != member.id) {
            tile++;
        }
        // The dialog from before the tap lets the wait tell the new card from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        LiveRoomTests.click(mics, tile);
        Await.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        // The card must name the member.
        assertEquals(member.nickname, ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        return card;
    }

    /** The users a page of the room's member and audience lists shows. */
    private static List<LiveRoomUserBO> shownUsers(Fragment lists, Class<? extends Fragment> page) {
        for (Fragment shown : lists.getChildFragmentManager().getFragments()) {
            // Only a page whose view exists has a list to read.
            if (page.isInstance(shown) && shown.getView() != null) {
                RecyclerView users = shown.getView().findViewById(R.id.rv_user_list);
                @SuppressWarnings("unchecked")
                List<LiveRoomUserBO> data = ((BaseQuickAdapter<LiveRoomUserBO, ?>) users.getAdapter()).getData();
                return data;
            }
        }
        // Empty while the page is not yet shown, so callers keep waiting.
        return java.util.Collections.emptyList();
    }

    /**
     * The sponsor takes seat 1 on his own room's seat page and enters the room as its host: in its
     * RTC channel (on camera) and its chat room.
     */
    private static LiveRoomActivity enterAsHost(UserApiArea.User me, LiveArea.StudyRoom room) {
        // Built through hostsRoom, which keeps the controller for tests that need it.
        return hostsRoom(me, room).get();
    }

    @Test
    public void theApplyListOpenWhenTheHostsRoomIsMadeAgainForNightModeClosesAndTheNextApplicationOpensANewOne() {
        UserApiArea.User sponsor = signIn("赞助人");
        UserApiArea.User student = StubServer.userApi.addUser("学生");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("我的自习室", sponsor, 4);
        room.seats.put(2, student);
        // The controller lets the test recreate the room.
        ActivityController<LiveRoomActivity> hostRoom = hostsRoom(sponsor, room);
        LiveRoomTests.fromPhoneOf(student, "timing/live-interactive/apply-voice", "roomID=" + room.liveRoomId);
        Await.until(() -> hostRoom.get().getSupportFragmentManager().findFragmentByTag("applyList") != null);

        // the system makes the room again, and the list with it, by its empty constructor
        RuntimeEnvironment.setQualifiers("+night");
        // configurationChange recreates the room with the night qualifier.
        hostRoom.configurationChange();
        // The recreated room holds no apply list.
        Await.until(() -> hostRoom.get().getSupportFragmentManager().findFragmentByTag("applyList") == null);
        // Before the next application, the new room rejoins the call and builds its chat panel.
        Await.until(() -> AliRtcEngine.getInstance(null, null).isInCall() && MessageListHolder.messageListPanel != null);

        // the next application opens a new list, with both applicants
        UserApiArea.User classmate = StubServer.userApi.addUser("同学");
        // The classmate takes seat 3 on the server before applying.
        room.seats.put(3, classmate);
        LiveRoomTests.fromPhoneOf(classmate, "timing/live-interactive/apply-voice", "roomID=" + room.liveRoomId);
        Await.until(() -> hostRoom.get().getSupportFragmentManager().findFragmentByTag("applyList") != null);
        LiverApplyListDialogFragment applyList = (LiverApplyListDialogFragment) hostRoom.get().getSupportFragmentManager().findFragmentByTag("applyList");
        // The new list holds the student's earlier, unanswered application and the classmate's.
        Await.until(() -> applyList.getLiverApplyAdapter() != null && applyList.getLiverApplyAdapter().getData().size() == 2);
    }

    @Test
    public void theHostLeavingHisRoomReleasesThePlayerThatPreviewsItsBackgroundMusic() {
        StubServer.live.roomMusic.clear();
        StubServer.live.roomMusic.put("雨声", "http://127.0.0.1/music/rain.mp3");
        UserApiArea.User me = signIn("赞助人");
        ActivityController<LiveRoomActivity> liveRoom = hostsRoom(me, StubServer.live.openStudyRoom("我的自习室", me, 4));
        liveRoom.get().findViewById(R.id.iv_live_room_music).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The music adapter's private mediaPlayer plays the previews.
        MediaPlayer preview = ReflectionHelpers.getField(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getAdapter(), "mediaPlayer");

        liveRoom.get().onBackPressed();
        // The back key opens a confirm popup, and tv_confirm_right leaves.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        Await.until(liveRoom.get()::isFinishing);
        // Finishing does not destroy the activity, so the controller drives pause, stop and
        // destroy.
        liveRoom.pause().stop().destroy();
        // State END means the player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
    }

    /** As enterAsHost, with the controller that built the room, to make it again or close it. */
    private static ActivityController<LiveRoomActivity> hostsRoom(UserApiArea.User me, LiveArea.StudyRoom room) {
        // seatPage opens the seat page of the host's own room.
        StudyRoomDetailActivity detail = LiveRoomTests.seatPage(room);
        // Position 1 is seat 1, with the header at 0.
        LiveRoomTests.click(detail.findViewById(R.id.rv_study_room_detail), 1);
        // the room rules of the day are agreed first
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_liver_apply_agree).performClick();
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The server records the agreement in roomNoticeRead.
        Await.until(() -> StubServer.live.roomNoticeRead.contains(me.id));
        ActivityController<LiveRoomActivity> liveRoom = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // Client role 1 marks the host.
        assertEquals(1, liveRoom.get().getRoomVisitorBean().getClientRole());
        // The room is in its RTC channel and its chat panel is built.
        Await.until(() -> AliRtcEngine.getInstance(null, null).isInCall() && MessageListHolder.messageListPanel != null);
        return liveRoom;
    }
}
