/*
 * Exercises a group's info screen, reached from its chat, for ordinary members and for the
 * builder, against the stub server and the IM SDK's local team data. Each test seeds a group and
 * opens its chat and then the info screen through the static helpers at the end (open, opened,
 * chat, info). Sub-screens are built with Creating.next, and their results are fed back by hand.
 * Builder tests pass their group through made first so that the device stores it as creating it
 * would. Taps on one screen are spaced with Creating.pause. Checks wait on the server state first
 * and then read the IM data or the view.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.group.Screens;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.TeamHelper2;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.GroupArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** The group's info screen (reached from its chat): what members and the builder can change there. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest extends AppTest {

    @Test
    public void aMemberSeesTheGroupAndItsMembersAndSetsANicknameAndQuiet() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);

        TeamDetailActivity info = info(group);
        Screens.await(info, "英语角");
        // group_member_count formatted with 2: the builder 老周 and the signed-in member.
        Screens.await(info, info.getString(R.string.group_member_count, 2L));
        info.findViewById(R.id.tv_member_count).performClick();
        TeamMembershipListActivity members = Creating.next(info, TeamMembershipListActivity.class);
        Screens.await(members, "老周");
        Screens.await(members, "阿青");

        // The member-count row was just tapped on this same screen, so the guard must lapse first.
        Creating.pause();
        // The nickname row is found by the text shown when the member has no nickname yet.
        Screens.find(info, info.getString(R.string.str_my_team_name_none)).performClick();
        // Peeked so the same intent can be the request when the nickname screen's result is fed
        // back.
        Intent request = shadowOf(info).peekNextStartedActivity();
        TeamNickNameActivity nickname = Creating.next(info, TeamNickNameActivity.class);
        ((EditText) nickname.findViewById(R.id.team_name_et)).setText("青青");
        nickname.findViewById(R.id.activity_banner_next_ll).performClick();
        // Waits for the nickname screen to finish, by which point its result is set, before
        // handing that result to the info screen.
        Await.until(nickname::isFinishing);
        shadowOf(info).receiveResult(request, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        // The server keeps nicknames per member id in memoNames.
        assertEquals("青青", group.memoNames.get(me.id));
        Screens.await(info, "青青");

        Creating.pause();
        info.findViewById(R.id.cb_disturb).performClick();
        // The quiet switch first reaches the server's quiet set; the IM team must then report Mute
        // as its notify type.
        Await.until(() -> group.quiet.contains(me.id));
        assertEquals(TeamMessageNotifyTypeEnum.Mute,
                NIMClient.getService(TeamService.class).queryTeamBlock(group.teamId).getMessageNotifyType());
    }

    @Test
    public void theBuilderRenamesTheGroupRewritesItsIntroAndAnnouncementAndAsksToVerifyJoining() {
        UserApiArea.User me = signIn("阿青");
        me.avatar = "http://127.0.0.1/avatar/1.png";
        GroupArea.Group group = made(StubServer.group.putGroup(1, me, "英语角"));
        TeamDetailActivity info = info(group);
        Screens.await(info, "英语角");

        info.findViewById(R.id.tv_team_name2).performClick();
        Intent request = shadowOf(info).peekNextStartedActivity();
        TeamUpdateNameActivity rename = Creating.next(info, TeamUpdateNameActivity.class);
        ((EditText) rename.findViewById(R.id.team_name_et)).setText("英语口语角");
        rename.findViewById(R.id.activity_banner_next_ll).performClick();
        // The server name changes first; the next wait idles the main looper so the rename
        // screen's delayed finish can run.
        Await.until(() -> "英语口语角".equals(group.name));
        Await.until(() -> {
            Creating.settle();
            return rename.isFinishing();
        });
        shadowOf(info).receiveResult(request, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        // The new name also reaches the IM team's local data.
        assertEquals("英语口语角", NIMClient.getService(TeamService.class).queryTeamBlock(group.teamId).getName());
        Screens.await(info, "英语口语角");

        Creating.pause();
        info.findViewById(R.id.tv_team_intro).performClick();
        TeamUpdateIntroActivity intro = Creating.next(info, TeamUpdateIntroActivity.class);
        ((EditText) intro.findViewById(R.id.team_intro_et)).setText("每天一起练口语");
        intro.findViewById(R.id.activity_banner_next_ll).performClick();
        Await.until(() -> "每天一起练口语".equals(group.desc));

        Creating.pause();
        info.findViewById(R.id.cl_announcement).performClick();
        TeamEditAnnouncementActivity announcement = Creating.next(info, TeamEditAnnouncementActivity.class);
        // This first tap on next comes before any text is typed; the second, after the pause,
        // sends the new announcement.
        announcement.findViewById(R.id.activity_banner_next_ll).performClick();
        ((EditText) announcement.findViewById(R.id.team_announcement_et)).setText("周六晚上八点语音");
        Creating.pause();
        announcement.findViewById(R.id.activity_banner_next_ll).performClick();
        Await.until(() -> "周六晚上八点语音".equals(group.announcement));

        Creating.pause();
        info.findViewById(R.id.cb_open_verify).performClick();
        // The verify-joining box ends up as openVerify on the server.
        Await.until(() -> group.openVerify);
    }

    @Test
    public void theAnnouncementShowsWhoPostedIt() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        zhou.avatar = "http://127.0.0.1/avatar/2.png";
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        // The announcement and its time are set straight on the server, and 老周 built the group, so
        // the screen must show his name beside the text.
        group.announcement = "周六晚上八点语音";
        group.announcementTime = System.currentTimeMillis();

        TeamDetailActivity info = info(group);
        // getTeamAnnouncement stays null until the info screen has loaded the announcement, so the
        // tap waits for it.
        Await.until(() -> info.getTeamAnnouncement() != null);
        info.findViewById(R.id.cl_announcement).performClick();
        TeamEditAnnouncementActivity announcement = Creating.next(info, TeamEditAnnouncementActivity.class);
        Screens.await(announcement, "周六晚上八点语音");
        Screens.await(announcement, "老周");
    }

    @Test
    public void theMoreMenusShareForwardsTheGroup() throws Exception {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        TeamDetailActivity info = info(group);
        // Waits until the more button is visible before tapping it.
        Await.until(() -> info.findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);

        info.findViewById(R.id.iv_more).performClick();
        // Lets real time pass between the menu tap and the share tap.
        Creating.pause();
        // The menu is a popup window, so its share item is found through the latest popup instead
        // of the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share).performClick();
        Intent share = com.ixveno.light.Screens.next(info);
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(OssArea.objectUrl("share/group-" + group.id + "-weixin.png"), ((ForwardShareInfo) share.getSerializableExtra("forward_data")).getMiniProgramImageUrl());

        // shared to my followers, the group's card shows on my home page's 动态 tab
        ForwardingActivity forward = Robolectric.buildActivity(ForwardingActivity.class, share).setup().get();
        // Sharing to followers goes through the editing screen, whose post button stores a diary.
        forward.findViewById(R.id.ll_follower).performClick();
        ForwardEditingActivity post = com.ixveno.light.Screens.open(ForwardEditingActivity.class, com.ixveno.light.Screens.next(forward));
        post.findViewById(R.id.tv_post).performClick();
        // Waits for a diary by this user of type 9 on the server.
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(diary -> diary.authorId == me.id && diary.type == 9));
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, MinePage.tap(MinePage.open(me), R.id.cl_user_info)).setup().get();
        ViewPager tabs = home.findViewById(R.id.viewpager);
        // Moves the home pager to index 1, where the group's card is awaited by its name.
        tabs.setCurrentItem(1);
        Await.until(() -> DiaryScreens.find(tabs, "英语角") != null);
    }

    @Test
    public void theBuilderMutesAMemberFromTheMemberList() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = made(StubServer.group.putGroup(1, me, "英语角"));
        StubServer.group.addMember(group, zhou);
        TeamDetailActivity info = info(group);
        Screens.await(info, info.getString(R.string.group_member_count, 2L));
        info.findViewById(R.id.tv_member_count).performClick();
        TeamMembershipListActivity members = Creating.next(info, TeamMembershipListActivity.class);

        View row = Screens.row(Screens.await(members, "老周"));
        // Idling after the long press lets the options it brings up show before 禁言 is looked for.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(members, "禁言").performClick();
        // getTeamMember is null until the member is loaded into the IM provider, so null is
        // checked before isMute.
        Await.until(() -> NimUIKit.getTeamProvider().getTeamMember(group.teamId, zhou.imAccount) != null
                && NimUIKit.getTeamProvider().getTeamMember(group.teamId, zhou.imAccount).isMute());
        // Lays the list out again before the row's mute icon is read.
        Screens.layout(members);
        assertEquals(View.VISIBLE, Screens.row(Screens.find(members, "老周")).findViewById(R.id.mute_iv).getVisibility());
    }

    @Test
    public void theBuilderRemovesAMemberFromTheMemberList() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = made(StubServer.group.putGroup(1, me, "英语角"));
        StubServer.group.addMember(group, zhou);
        TeamDetailActivity info = info(group);
        Screens.await(info, info.getString(R.string.group_member_count, 2L));
        info.findViewById(R.id.tv_member_count).performClick();
        TeamMembershipListActivity members = Creating.next(info, TeamMembershipListActivity.class);

        Screens.row(Screens.await(members, "老周")).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(members, "移出本群").performClick();
        // Both the server's member list and the IM team's member count must drop, to one member.
        Await.until(() -> !group.members.contains(zhou.id)
                && NIMClient.getService(TeamService.class).queryTeamBlock(group.teamId).getMemberCount() == 1);
        RecyclerView list = members.findViewById(R.id.friend_listview);
        Await.until(() -> Rows.data(list).size() == 1); // the builder alone
    }

    @Test
    public void aMemberQuitsAndTheBuilderDisbands() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group joined = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(joined, me);
        GroupArea.Group mine = made(StubServer.group.putGroup(2, me, "五点起床"));

        TeamDetailActivity info = info(joined);
        Screens.await(info, "英语角");
        // Leaving takes a second tap on the confirm text that appears.
        info.findViewById(R.id.tv_leave_team).performClick();
        Screens.find(info, info.getString(R.string.str_confirm)).performClick();
        Await.until(() -> !joined.members.contains(me.id));
        Await.until(() -> {
            Creating.settle();
            return info.isFinishing();
        });
        // The IM SDK must no longer count the team as the user's own.
        assertFalse(NIMClient.getService(TeamService.class).queryTeamBlock(joined.teamId).isMyTeam());

        TeamDetailActivity mineInfo = info(mine);
        Screens.await(mineInfo, "五点起床");
        // The same button on a group the user built removes the whole group from the server.
        mineInfo.findViewById(R.id.tv_leave_team).performClick();
        Screens.find(mineInfo, mineInfo.getString(R.string.str_confirm)).performClick();
        Await.until(() -> !StubServer.group.groups.containsKey(mine.id));
        Await.until(() -> {
            Creating.settle();
            return mineInfo.isFinishing();
        });
    }

    @Test
    public void oneNoLongerInTheGroupIsToldSoInItsChat() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        TeamChatActivity chat = chat(group);
        // Removed on the server only after the first chat is open; Integer.valueOf makes remove
        // drop the element equal to the id rather than the element at that index.
        group.members.remove(Integer.valueOf(me.id));

        TeamChatActivity again = chat(group);
        Screens.await(again, "你已不在该群中");
    }

    @Test
    public void aFeedPageMissedOfflineLoadsWhenItsFooterIsTappedOnline() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        // Eleven diaries, one more than the first page of ten, so a second page is needed.
        for (int day = 1; day <= 11; day++) {
            StubServer.diary.addDiary(zhou.id, 2, "第" + day + "天的单词");
        }
        TeamDetailActivity info = info(group);
        info.findViewById(R.id.cl_feed).performClick();
        TeamFeedListActivity feed = Creating.next(info, TeamFeedListActivity.class);
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        Await.until(() -> Rows.data(list).size() == 10);

        // the phone loses its network as the user scrolls to the feed's end
        ConnectivityManager network = (ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored after the offline step.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The last adapter item is the footer, just past the ten data rows.
        int footer = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(footer);
        // Fetches the footer row while there is no network, so it is bound offline; idling then
        // runs whatever that binding starts.
        Rows.row(list, footer);
        shadowOf(Looper.getMainLooper()).idle();

        // back online, a tap on the footer loads the next page
        shadowOf(network).setActiveNetworkInfo(connected);
        // A tap on the same footer position once back online must bring in the eleventh entry.
        Rows.row(list, footer).performClick();
        Await.until(() -> Rows.data(list).size() == 11);
        StubServer.group.groups.remove(group.id); // the next classes' recommended lists show the first ten groups
    }

    /** The builder's own device keeps the group it made (what creating it leaves behind). */
    static GroupArea.Group made(GroupArea.Group group) {
        // Stores the group's team id, id, type, avatar and name on the device with 创建成功 as its
        // text, then returns the same group for chaining.
        IMUtils.getInstance().saveTeamchannnel(BaseApplication.app, "创建成功", group.teamId, group.id, group.type, group.avatar, group.name);
        return group;
    }

    /** The group's page, opened the way a tap on the group does (chat, home or invite page by type and membership). */
    static <T extends android.app.Activity> T open(GroupArea.Group group, Class<T> page) {
        return opened(group, page).get();
    }

    /** The same, keeping its controller so that a test can close the page. */
    static <T extends android.app.Activity> ActivityController<T> opened(GroupArea.Group group, Class<T> page) {
        // The app's own router picks the page by type and membership; the assertion below fails
        // the test if it started another page.
        TeamHelper2.startTeamActivity(RuntimeEnvironment.getApplication(), group.type, group.id, group.teamId);
        // The router may start the page only after a server answer, so the test waits for a
        // started intent.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // setup takes the page through create, start, resume and visible before it is returned.
        return Robolectric.buildActivity(page, intent).setup();
    }

    static TeamChatActivity chat(GroupArea.Group group) {
        return open(group, TeamChatActivity.class);
    }

    /** The info screen, opened from the chat's title once the chat has loaded the group. */
    public static TeamDetailActivity info(GroupArea.Group group) {
        TeamChatActivity chat = chat(group);
        // Waits until the chat has loaded groupInfo before tapping its title.
        Await.until(() -> chat.groupInfo != null);
        chat.findViewById(R.id.team_data_tv).performClick();
        return Creating.next(chat, TeamDetailActivity.class);
    }
}
