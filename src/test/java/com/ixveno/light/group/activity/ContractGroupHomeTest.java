/*
 * Exercises the contract group's home, NewTeamActivity, against the stub server. Most tests seed a
 * group owned by 老周 with me as a member, open the home through GroupManageTest.opened and keep its
 * controller in opened for the @After teardown. Through the home's ViewPager they reach the chat
 * (page 0), the members page (page 1) and the challenge page (page 2), then follow taps into the
 * data, records, announcement, sharing and study-room screens. Start and end times are set
 * relative to System.currentTimeMillis so that countdowns and contract phases fall in a known
 * window. Every screen answer is awaited with Await.until because the stub replies asynchronously.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.group.Screens;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.TypefaceCache;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.DiaryArea;
import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** A contract group opens on its own home screen, with its challenge and its data screen. */
@RunWith(RobolectricTestRunner.class)
public class ContractGroupHomeTest extends AppTest {
    /** The home registers observers with the IM kit's caches, which outlive the test; closing it unregisters them. */
    private ActivityController<NewTeamActivity> opened;

    @After
    public void closeHome() {
        // opened stays null when a test fails before opening the home, and JUnit builds a new
        // instance per test, so it never holds an earlier test's home.
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void aMemberSeesTheChallengeAndTheGroupsData() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        // The start is thirty days away, 720 hours; some time has passed by the time the countdown
        // is read, so its hours show 719.
        group.startTime = System.currentTimeMillis() + 30 * 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        Screens.await(home, "考研冲刺");
        Await.until(() -> ((TextView) home.findViewById(R.id.tv_start_time)).getText().toString().matches("距契约开始 719:\\d\\d:\\d\\d"));
        // With two members at 5000 each, the total should read 100 (2 × 5000 / 100).
        Screens.await(home, home.getString(R.string.group_contract_total_amount, "100"));
        // the prize money in the app's DIN condensed font
        Typeface din = TypefaceCache.getTypeface("DINCondensedC-2.ttf", home);
        assertNotNull(din);
        assertSame(din, ((TextView) home.findViewById(R.id.tv_money)).getTypeface());

        // The data tile is tapped only once it reports clickable, after the home has loaded.
        Await.until(() -> home.teamDataView.isClickable());
        home.teamDataView.performClick();
        TeamDataActivity data = Creating.next(home, TeamDataActivity.class);
        Screens.await(data, "老周");
        Screens.await(data, "阿青");
        // The data screen is started with the same GROUP_ID the home was opened for.
        assertEquals(group.id, data.getIntent().getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aMemberWhoKeptTheContractSharesHisPosterFromTheGroupsData() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        // The contract began ten days ago and ended three days ago, and my challenge reached 3 of
        // 3, so the poster shared is the success one.
        group.startTime = System.currentTimeMillis() - 10 * 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        group.challenges.add(new GroupArea.Challenge(1, me.id, group.startTime, 3, 3));

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        // the group's data screen is given my contract status, which the group's answer brings
        Await.until(() -> home.myStatus != null);
        home.teamDataView.performClick();
        TeamDataActivity data = Creating.next(home, TeamDataActivity.class);
        data.findViewById(R.id.activity_banner_next_ll).performClick();
        Creating.pause();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share).performClick();
        Intent share = Creating.started();
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        ForwardShareInfo poster = (ForwardShareInfo) share.getSerializableExtra("forward_data");
        assertEquals(9, poster.getContentForwardingType());
        // The target URL is built from the group id and my user id under share/, so a wrong id on
        // either side changes the path.
        assertEquals(OssArea.objectUrl("share/group-" + group.id + "-success-" + me.id + ".png"), poster.getTargetURL());
        // the share page saves the poster's image (named by the time), beside the QR poster saved before it
        Robolectric.buildActivity(ForwardingActivity.class, share).setup();
        File saved = new File(Environment.getExternalStorageDirectory(), "timing");
        // The wait passes only when the QRCode file is non-empty and exactly one non-empty file
        // named by digits alone sits in the timing directory, so a second saved image would also
        // keep it waiting.
        Await.until(() -> new File(saved, "QRCode").length() > 0 && saved.listFiles(file -> file.getName().matches("\\d+") && file.length() > 0).length == 1);
    }

    @Test
    public void theAnnouncementOnTheMembersPageOpensIt() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        // The members page shows the announcement prefixed with 公告：, which is the text awaited
        // after switching to page 1.
        group.announcement = "每晚九点交打卡截图";

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(1);
        Screens.row(Screens.await(home, "公告：每晚九点交打卡截图")).performClick();
        TeamEditAnnouncementActivity announcement = Creating.next(home, TeamEditAnnouncementActivity.class);
        Screens.await(announcement, "每晚九点交打卡截图");
    }

    @Test
    public void aMemberReadsHisChallengeRecordsAndMakesUpTheMissedDay() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        group.startTime = System.currentTimeMillis() - 3 * 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        group.challenges.add(new GroupArea.Challenge(1, me.id, group.startTime, 3, 3));
        // The second day at 1 of 3 is my missed one; 老周's day at 0 of 3 is marked madeUp, so he
        // counts as revived.
        GroupArea.Challenge missed = new GroupArea.Challenge(2, me.id, group.startTime + 86_400_000L, 1, 3);
        group.challenges.add(missed);
        GroupArea.Challenge madeUp = new GroupArea.Challenge(3, zhou.id, group.startTime, 0, 3);
        madeUp.madeUp = true;
        group.challenges.add(madeUp);

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(2);
        // I am out for the missed day, 老周 revived by his made-up one; four days to go
        Await.until(() -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_fail_number)).getText()));
        // Besides my failure, the page counts one revived member and one remaining.
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_revive_number)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_remainder_number)).getText().toString());
        // The contract ends four days, 96 hours, from now, so the countdown to its end shows 95
        // hours once any time has passed.
        Await.until(() -> ((TextView) home.findViewById(R.id.tv_start_time)).getText().toString().matches("距契约结束 95:\\d\\d:\\d\\d"));
        Screens.row(Screens.await(home, home.getString(R.string.str_target_record))).performClick();
        TargetRecordListActivity records = Creating.next(home, TargetRecordListActivity.class);
        Screens.await(records, records.getString(R.string.str_target_record_progress, 3, 3));
        // The records list labels each day by its progress; the 1 of 3 row is the missed day, and
        // row climbs to it.
        android.view.View missedRow = Screens.row(Screens.await(records, records.getString(R.string.str_target_record_progress, 1, 3)));

        // Tapping bk_tv makes the day up: the test waits for the stub's Challenge object to flip
        // madeUp, then for a showing dialog that holds share_2_wx.
        missedRow.findViewById(R.id.bk_tv).performClick();
        Await.until(() -> missed.madeUp);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_2_wx) != null);
    }

    @Test
    public void aWinnerShowsOffTheWonContractAndSharesItFromThePage() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        // The contract ended a day ago after seven days; my 1 of 1 against 老周's 0 of 1 makes me
        // the winner.
        group.endTime = System.currentTimeMillis() - 86_400_000L;
        group.startTime = group.endTime - 7 * 86_400_000L;
        group.challenges.add(new GroupArea.Challenge(1, me.id, group.startTime, 1, 1));
        group.challenges.add(new GroupArea.Challenge(2, zhou.id, group.startTime, 0, 1));
        // The showing-off share should carry the -weixin poster as its mini program image and the
        // plain success poster as its target.
        String poster = OssArea.objectUrl("share/group-" + group.id + "-success-" + me.id + "-weixin.png");

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(2);
        Screens.await(home, "炫耀一下").performClick();
        ForwardShareInfo shown = forwarded(home);
        assertEquals(poster, shown.getMiniProgramImageUrl());
        assertEquals(OssArea.objectUrl("share/group-" + group.id + "-success-" + me.id + ".png"), shown.getTargetURL());

        // Creating.pause is called before the second share, made from the top share button, which
        // must carry the same poster.
        Creating.pause();
        home.findViewById(R.id.iv_team_share).performClick();
        assertEquals(poster, forwarded(home).getMiniProgramImageUrl());
    }

    @Test
    public void aPullAfterTheContractEndedShowsItsResultInsteadOfTheCountdown() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        // The contract first lies a day ahead, so the challenge page shows the countdown to its
        // start.
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(2);
        View countdown = home.findViewById(R.id.normal_view);
        View failed = home.findViewById(R.id.failure_view);
        Await.until(() -> ((TextView) home.findViewById(R.id.tv_start_time)).getText().toString().startsWith("距契约开始"));
        // Waiting for the opening refresh to end keeps its answer from arriving after the pulled
        // one and overwriting it.
        Await.until(() -> !home.refreshLayout.isRefreshing());

        // the contract ends without my day done, and the user pulls the home down
        group.endTime = System.currentTimeMillis() - 86_400_000L;
        // The stub group is changed in place, so the refresh below fetches an ended contract with
        // no challenge of mine, and the failure view should replace the countdown.
        group.startTime = group.endTime - 7 * 86_400_000L;
        // onRefresh is called directly, as the pull-to-refresh callback would call it.
        home.onRefresh();
        Await.until(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, countdown.getVisibility());
    }

    /** What the next forwarding screen that the home starts is given to share. */
    private static ForwardShareInfo forwarded(NewTeamActivity home) {
        // The forwarding screen may start after a posted step, so it is polled for;
        // getNextStartedActivity removes it, so the second call in the winner test sees only the
        // new one.
        Await.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent forward = shadowOf(home).getNextStartedActivity();
        assertEquals(ForwardingActivity.class.getName(), forward.getComponent().getClassName());
        return (ForwardShareInfo) forward.getSerializableExtra("forward_data");
    }

    @Test
    public void theHomeShowsTheRoomWhereAMemberStudiesAndTakesMeToAFreeSeatThere() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        // the home's opening list of rooms (none yet), which must not come after the pulled one: its answer stops the opening spinner
        Await.until(() -> !home.refreshLayout.isRefreshing());

        // The room is opened only after the opening list came back empty, so only the pulled
        // refresh can show it; 老周 takes seat 1 with a start time, so he counts as studying there.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", StubServer.userApi.addUser("赞助人"), 4);
        room.seats.put(1, zhou);
        room.seatTimes.put(1, System.currentTimeMillis());
        home.onRefresh(); // the user pulls the home down
        Screens.row(Screens.await(home, "晨读自习室")).performClick();
        android.widget.PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The rules popup is handled only if it is showing, so the test passes whether or not it
        // appears.
        if (rules != null && rules.isShowing()) {
            // the room rules of the day are agreed first
            rules.getContentView().findViewById(R.id.bt_liver_apply_agree).performClick();
        }
        Await.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LiveRoomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertSame(me, room.seats.get(2));
    }

    @Test
    public void theMembersPageShowsWhoStudiesNowTheirDiariesAndTheirVideos() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        // 老周's diary gets my reply and 小林's answer to me, so the card preview must show both reply
        // forms.
        DiaryArea.Diary diary = StubServer.diary.addDiary(zhou.id, 2, "今天背完了政治");
        DiaryArea.Reply reply = StubServer.diary.addReply(diary.id, 0, me.id, 0, "一起加油");
        StubServer.diary.addReply(diary.id, reply.id, StubServer.userApi.addUser("小林").id, me.id, "我也在背");
        // A second diary carries a video map with a url and a cover url, which feeds the video
        // strip.
        DiaryArea.Diary clip = StubServer.diary.addDiary(zhou.id, 4, "晨读打卡");
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("url", "http://127.0.0.1/clip.mp4");
        video.put("cover", Collections.singletonMap("url", "http://127.0.0.1/clip.jpg"));
        clip.video = video;
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", StubServer.userApi.addUser("赞助人"), 4);
        room.seats.put(1, zhou);
        room.seatTimes.put(1, System.currentTimeMillis());

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(1);
        Screens.await(home, "今天背完了政治");
        // its card previews its replies, each row from its start
        Screens.await(home, "小林 回复 阿青：我也在背");
        Screens.await(home, "阿青：一起加油");
        // Only 老周 sits in the room, so one person is counted as studying.
        Screens.await(home, "1人正在学习");
        // the pendant shows only the avatar of 老周, who studies: none of mine beside it
        assertEquals(View.GONE, home.learningPendant.findViewById(R.id.rl_second).getVisibility());
        RecyclerView videos = home.findViewById(R.id.rv_video);
        // The video list makes rows only after a layout, so each poll lays out the window before
        // checking that the list is shown and has children.
        Await.until(() -> Screens.layout(home) != null && videos.isShown() && videos.getChildCount() > 0);
        assertEquals("老周", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void aMemberJoiningWhileTheHomeOpenedFromTheHallIsUpGreetsInItsChat() {
        UserApiArea.User me = signIn("阿青");
        GroupArea.Group group = StubServer.group.putGroup(3, me, "晨跑契约");
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;
        // The home is opened from the hall card, as a user opens it, rather than through
        // GroupManageTest.opened.
        MainActivity main = DiaryScreens.hall("晨跑契约");
        DiaryScreens.tap(main, "晨跑契约");
        opened = Robolectric.buildActivity(NewTeamActivity.class, com.ixveno.light.Screens.next(main)).setup();
        NewTeamActivity home = opened.get();

        UserApiArea.User lin = StubServer.userApi.addUser("小林");
        StubServer.group.addMember(group, lin);
        // Idling the main looper delivers the member change to the open home before the message is
        // sent.
        shadowOf(Looper.getMainLooper()).idle(); // the IM kit tells the open home
        // NimHub.sendAs sends a team text from 小林's IM account to the group's team id; the chat on
        // page 0 should then show it.
        NimHub.sendAs(lin.imAccount, MessageBuilder.createTextMessage(group.teamId, SessionTypeEnum.Team, "大家好"));
        ((ViewPager) home.findViewById(R.id.vp_groups)).setCurrentItem(0);
        Screens.await(home, "大家好");
    }
}
