/*
 * Walks the group creation flow screen by screen for each kind of group and checks what the stub
 * server stores and which screen opens afterwards. Each test signs in and may give the user
 * followers with fans. It moves from the type picker through naming, cover and intro, and for
 * clock and contract groups through the goals or stake screens, with Creating building each next
 * screen and feeding results back. The new group is found by name through group, which skips every
 * id that noteEarlierGroups recorded before the test. Creating.started then waits for the chat or
 * home screen the app opens for the new group.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.fragment.TodoTest;
import com.ixveno.light.group.Screens;
import com.ixveno.light.group.activity.clock.ClockGroupActivity;
import com.ixveno.lightlibrary.Await;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest extends AppTest {
    /**
     * Holds the cover photo file that Creating.pickCover writes; JUnit deletes the folder after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /** Groups the server already held (other tests leave groups of the same names). */
    private final Set<Integer> earlier = new HashSet<>();

    /**
     * Runs before every test, so group passes over groups already on the server and a test finds
     * only the group it made.
     */
    @Before
    public void noteEarlierGroups() {
        earlier.addAll(StubServer.group.groups.keySet());
    }

    @Test
    public void aDiscussionGroupIsMadeWithNameCoverAndIntroAndItsChatOpens() throws Exception {
        UserApiArea.User me = signIn("阿青");
        DiscussionGroupActivity discussions = com.ixveno.light.Screens.fromHall(DiscussionGroupActivity.class, "学习讨论小组");
        Screens.layout(discussions);
        discussions.findViewById(R.id.parent).performClick();
        TeamCreatorActivity creator = Creating.next(discussions, TeamCreatorActivity.class);
        creator.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorSettingNameActivity naming = Creating.next(creator, TeamCreatorSettingNameActivity.class);

        ((EditText) naming.findViewById(R.id.et_team_name)).setText("英语角");
        // Waits until naming.teamCategory is no longer 0, which this test takes as the sign that
        // the cover is done.
        Creating.pickCover(naming, folder.getRoot(), () -> naming.teamCategory != 0);
        Creating.writeIntro(naming, "每天一起练口语");
        // Name, cover and intro are all set, so the next button must be enabled now.
        assertTrue(naming.findViewById(R.id.activity_banner_next_ll).isEnabled());
        naming.findViewById(R.id.activity_banner_next_ll).performClick();

        Await.until(() -> group("英语角") != null);
        GroupArea.Group group = group("英语角");
        // Called only once the group exists on the server, so the wait covers the app's delayed
        // opening of the chat.
        Intent chat = Creating.started();
        assertEquals(1, group.type);
        assertEquals(me.id, group.builderId);
        assertEquals("每天一起练口语", group.desc);
        // The avatar must be the url of the last file stored on the stub OSS, the cover just
        // uploaded.
        assertEquals(StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("url"), group.avatar);
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group.teamId, chat.getStringExtra("team_id"));
        // The IM SDK must also know the team locally and count it as the user's own.
        assertTrue(NIMClient.getService(TeamService.class).queryTeamBlock(group.teamId).isMyTeam());
    }

    @Test
    public void aClockGroupTakesTheGetUpWindowPickedOnTheWheels() {
        UserApiArea.User me = signIn("阿青");
        fans(me, 12);
        // Opened directly with TYPE 2, the type the stored group is later checked to have.
        TeamCreatorActivity creator = Robolectric.buildActivity(TeamCreatorActivity.class, new Intent().putExtra("TYPE", 2)).setup().get();
        // Waits until the creator has counted all 12 followers, so the next button's state no
        // longer changes.
        Await.until(() -> creator.joinedCount == 12);
        creator.findViewById(R.id.bg_v2).performClick();
        assertTrue(creator.findViewById(R.id.activity_banner_next_ll).isEnabled());
        creator.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorSettingNameActivity naming = Creating.next(creator, TeamCreatorSettingNameActivity.class);
        ((EditText) naming.findViewById(R.id.et_team_name)).setText("五点起床");
        Creating.writeIntro(naming, "早起背书");
        assertTrue(naming.findViewById(R.id.activity_banner_next_ll).isEnabled());
        naming.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorClockActivity goals = Creating.next(naming, TeamCreatorClockActivity.class);
        assertTrue(goals.insistSw.isChecked());

        goals.findViewById(R.id.gut_up_rl).performClick();
        // Position 1 on the first wheel and 0 on the second give the window "06:00-07:00", which
        // is stored below as earlyStart 6 and earlyEnd 7.
        goals.optionsPicker.setSelectOptions(1, 0);
        goals.findViewById(R.id.btnSubmit).performClick();
        assertEquals("06:00-07:00", goals.gutUpTv.getText().toString());
        goals.findViewById(R.id.activity_banner_next_ll).performClick();

        Await.until(() -> group("五点起床") != null);
        GroupArea.Group group = group("五点起床");
        Intent chat = Creating.started();
        assertEquals(2, group.type);
        assertEquals(6, group.earlyStart);
        assertEquals(7, group.earlyEnd);
        // Two hours in milliseconds: 2 × 3,600,000 = 7,200,000.
        assertEquals(2 * 3600_000L, group.leastDuration);
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("TEAM_TYPE", 0));
    }

    @Test
    public void theClockGoalsOpenCheckedAsTheyAreSentAndOneTapOnABoxDropsItsGoal() {
        TeamCreatorClockActivity goals = clockGoals("夜读打卡");
        // All three goal switches open checked, as the goals will be sent.
        assertTrue(goals.gutUpSw.isChecked() && goals.sleepSw.isChecked() && goals.insistSw.isChecked());

        goals.insistSw.performClick();
        assertFalse(goals.insistSw.isChecked());
        // The picker is still null: the tap only changed the switch and opened no picker.
        assertNull(goals.optionsPicker);
        goals.findViewById(R.id.activity_banner_next_ll).performClick();

        Await.until(() -> group("夜读打卡") != null);
        Creating.started(); // the answer, with the goals stored, has come
        GroupArea.Group group = group("夜读打卡");
        // The untouched goals keep the values they opened with, early 5 to 9 and late 22 to 24,
        // while the dropped insist goal is stored as 0.
        assertEquals(5, group.earlyStart);
        assertEquals(9, group.earlyEnd);
        assertEquals(22, group.lateStart);
        assertEquals(24, group.lateEnd);
        assertEquals(0, group.leastDuration);
    }

    @Test
    public void theMyGroupsRowUnderTheToDoShowsWhatIWroteInAGroupIMadeAndItsRowOpensTheGroup() {
        // Sends the clock group with its goals unchanged, then builds the chat the app starts for
        // it.
        clockGoals("晨读打卡").findViewById(R.id.activity_banner_next_ll).performClick();
        TeamChatActivity chat = Robolectric.buildActivity(TeamChatActivity.class, Creating.started()).setup().get();
        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("明早五点");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        // The main screen's to-do list has a 我的群 row whose subtitle must show the message just
        // sent in the chat.
        MainActivity main = TodoTest.openMain();
        View row = TodoTest.channel(main, "我的群");
        assertEquals("明早五点", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        row.performClick();

        MyTeamActivity mine = com.ixveno.light.Screens.open(MyTeamActivity.class, com.ixveno.light.Screens.next(main));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Await.until(() -> com.ixveno.light.Screens.item(list, R.id.tv_title, "晨读打卡") != null);
        com.ixveno.light.Screens.item(list, R.id.tv_title, "晨读打卡").performClick();
        Intent group = com.ixveno.light.Screens.next(mine);
        assertEquals(TeamChatActivity.class.getName(), group.getComponent().getClassName());
        // The chat is opened with the server id of the group the test made.
        assertEquals(group("晨读打卡").id, group.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aContractGroupTakesItsDatesAndStakeAndOpensItsHome() throws Exception {
        UserApiArea.User me = signIn("阿青");
        // Six followers are enough for a contract group in this flow.
        fans(me, 6);
        TeamCreatorActivity creator = Robolectric.buildActivity(TeamCreatorActivity.class, new Intent().putExtra("TYPE", 3)).setup().get();
        Await.until(() -> creator.joinedCount == 6);
        creator.findViewById(R.id.bg_v3).performClick();
        creator.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorSettingNameContractActivity naming = Creating.next(creator, TeamCreatorSettingNameContractActivity.class);
        Creating.pickCover(naming, folder.getRoot(), () -> naming.groupPhotoPath != null);
        ((EditText) naming.findViewById(R.id.team_intro_et)).setText("三十天不缺勤");
        ((EditText) naming.findViewById(R.id.team_name_et)).setText("考研冲刺");
        naming.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorContractActivity stake = Creating.next(naming, TeamCreatorContractActivity.class);

        // The end-date picker is opened and submitted without turning it; the span checked below
        // comes to seven days.
        stake.findViewById(R.id.time_end_rl).performClick();
        stake.findViewById(R.id.btnSubmit).performClick();
        // The 50元/人 stake, which the server stores as amount 5000.
        View fifty = Screens.find(stake, "50元/人");
        fifty.performClick();
        assertTrue(stake.findViewById(R.id.activity_banner_next_ll).isEnabled());
        stake.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorClockActivity goals = Creating.next(stake, TeamCreatorClockActivity.class);
        goals.findViewById(R.id.activity_banner_next_ll).performClick();

        Await.until(() -> group("考研冲刺") != null);
        GroupArea.Group group = group("考研冲刺");
        Intent home = Creating.started();
        assertEquals(3, group.type);
        assertEquals(5000, group.amount);
        assertEquals(stake.startMillis, group.startTime);
        assertEquals(stake.endMillis, group.endTime);
        // The span in days: (end − start) / 86,400,000 ms per day, rounded, must be 7.
        assertEquals(7, Math.round((group.endTime - group.startTime) / 86_400_000.0));
        // A contract group opens NewTeamActivity with the group's id instead of the chat.
        assertEquals(NewTeamActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(group.id, home.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void clockAndContractGroupsNeedEnoughFollowers() {
        UserApiArea.User me = signIn("阿青");
        fans(me, 7);
        TeamCreatorActivity creator = Robolectric.buildActivity(TeamCreatorActivity.class).setup().get();
        // Seven followers: the clock choice stays disabled and shows its rule, while the contract
        // choice enables next.
        Await.until(() -> creator.joinedCount == 7);

        creator.findViewById(R.id.bg_v2).performClick();
        assertFalse(creator.findViewById(R.id.activity_banner_next_ll).isEnabled());
        assertEquals(View.VISIBLE, creator.clockRuleTv.getVisibility());
        creator.findViewById(R.id.bg_v3).performClick();
        assertTrue(creator.findViewById(R.id.activity_banner_next_ll).isEnabled());
    }

    /** Gives the user that many fans: other users who follow him. */
    private static void fans(UserApiArea.User user, int count) {
        // Each fan is a newly added server user named 粉丝 with its index, put into the signed-in
        // user's fans on the profile server.
        for (int i = 0; i < count; i++) {
            StubServer.profile.fans(user.id).add(StubServer.userApi.addUser("粉丝" + i).id);
        }
    }

    /** Signs in a user with enough followers and makes a clock-in group from the clock-in page: its goals screen. */
    private static TeamCreatorClockActivity clockGoals(String name) {
        UserApiArea.User me = signIn("阿青");
        fans(me, 12);
        // Reaches the type picker from the clock-in page's 创建新的打卡群 row instead of building
        // TeamCreatorActivity directly.
        ClockGroupActivity clock = com.ixveno.light.Screens.fromHall(ClockGroupActivity.class, "打卡群");
        Screens.row(Screens.await(clock, "创建新的打卡群")).performClick();
        TeamCreatorActivity creator = Creating.next(clock, TeamCreatorActivity.class);
        // Waits for the follower count to enable the next button, since the creator loads it from
        // the server.
        Await.until(() -> creator.findViewById(R.id.activity_banner_next_ll).isEnabled());
        creator.findViewById(R.id.activity_banner_next_ll).performClick();
        TeamCreatorSettingNameActivity naming = Creating.next(creator, TeamCreatorSettingNameActivity.class);
        ((EditText) naming.findViewById(R.id.et_team_name)).setText(name);
        Creating.writeIntro(naming, "每天打卡");
        naming.findViewById(R.id.activity_banner_next_ll).performClick();
        return Creating.next(naming, TeamCreatorClockActivity.class);
    }

    /**
     * The first server group with this name whose id was not recorded in earlier, or null while it
     * has not been made yet.
     */
    private GroupArea.Group group(String name) {
        for (GroupArea.Group group : StubServer.group.groups.values()) {
            if (!earlier.contains(group.id) && name.equals(group.name)) {
                return group;
            }
        }
        return null;
    }
}
