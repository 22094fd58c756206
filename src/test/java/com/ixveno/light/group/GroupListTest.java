/*
 * Drives the three group pages reached from the learning hall (discussion, clock-in and contract)
 * against the stub server. Each test seeds users and groups in StubServer, opens the page through
 * its hall card, waits for a row by its text, taps it and checks the Intent the page starts next.
 * Rows are found by visible text with the group package's Screens helpers or, for the strip of my
 * own groups and the barrage, with com.ixveno.light.Screens.item. Answers arrive asynchronously,
 * so every lookup is polled with Await.until. Each test calls signIn before seeding so the stub
 * knows the current user when the page loads.
 */
package com.ixveno.light.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.group.activity.DiscussionGroupActivity;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.activity.TeamChatActivity;
import com.ixveno.light.group.activity.TeamCommonInviteActivity;
import com.ixveno.light.group.activity.clock.ClockGroupActivity;
import com.ixveno.light.group.activity.contract.ContractGroupActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest extends AppTest {

    @Test
    public void theDiscussionPageShowsRecommendedGroupsAndMineAndOpensMine() {
        // Two groups are seeded with the same first argument, one owned by another user and one by
        // me, so the page must show both the recommended list and my own.
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User other = StubServer.userApi.addUser("老周");
        StubServer.group.putGroup(1, other, "考研数学讨论");
        GroupArea.Group mine = StubServer.group.putGroup(1, me, "早睡早起小组");

        DiscussionGroupActivity page = com.ixveno.light.Screens.fromHall(DiscussionGroupActivity.class, "学习讨论小组");
        // Waiting for the other user's group first shows that the recommended list loaded; row
        // then climbs from the text of my group to its clickable row.
        Screens.await(page, "考研数学讨论");
        Screens.row(Screens.await(page, "早睡早起小组")).performClick();

        // The chat may start after a posted step, so the next started activity is polled before it
        // is taken, and getNextStartedActivity also removes it from the queue.
        Await.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        // My own group opens the chat with both the IM team id and the stub's numeric id; a
        // missing GROUP_ID would read as the default 0 and fail.
        assertEquals(mine.teamId, chat.getStringExtra("team_id"));
        assertEquals(mine.id, chat.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aGroupCardOnTheDiscussionPageOpensTheGroupsPage() {
        signIn("阿青");
        // Only another user's group exists, so its card is a recommendation and opens the invite
        // page rather than the chat.
        GroupArea.Group group = StubServer.group.putGroup(1, StubServer.userApi.addUser("老周"), "四六级冲刺讨论");

        DiscussionGroupActivity page = com.ixveno.light.Screens.fromHall(DiscussionGroupActivity.class, "学习讨论小组");
        Screens.row(Screens.await(page, "四六级冲刺讨论")).performClick();

        Intent invite = com.ixveno.light.Screens.next(page);
        assertEquals(TeamCommonInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(group.id, invite.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void theClockInPageShowsMyClockGroupAndOpensIt() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group mine = StubServer.group.putGroup(2, me, "五点半起床");
        // With the owner and one added member, the row should show a second avatar, hide the
        // third, and count 2成员.
        StubServer.group.addMember(mine, zhou);
        // The early-hour fields are set on the stub object after putGroup but before the page
        // opens below, so the page's first fetch already carries them.
        mine.earlyStart = 5;
        mine.earlyEnd = 6;

        ClockGroupActivity page = com.ixveno.light.Screens.fromHall(ClockGroupActivity.class, "打卡群");
        View row = mine(page, "五点半起床");
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_member2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_member3).getVisibility());
        assertEquals("2成员", ((TextView) row.findViewById(R.id.tv_member_count)).getText().toString());
        row.performClick();

        Intent chat = com.ixveno.light.Screens.next(page);
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mine.id, chat.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void theContractPageShowsMyContractGroupAndOpensItsHome() {
        UserApiArea.User me = signIn("阿青");
        GroupArea.Group mine = StubServer.group.putGroup(3, me, "三十天早起契约");
        // The contract starts one day (86,400,000 ms) from now and runs seven days, and
        // leastDuration is two hours, 2 × 3,600,000 ms.
        mine.amount = 5000;
        mine.startTime = System.currentTimeMillis() + 86_400_000L;
        mine.endTime = mine.startTime + 7 * 86_400_000L;
        mine.leastDuration = 2 * 3600_000L;

        ContractGroupActivity page = com.ixveno.light.Screens.fromHall(ContractGroupActivity.class, "契约群");
        mine(page, "三十天早起契约").performClick();

        Intent home = com.ixveno.light.Screens.next(page);
        // Tapping one of my contract groups opens its home, NewTeamActivity, not the chat.
        assertEquals(NewTeamActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(mine.id, home.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void theContractPagesBarrageShowsTheWinnersAndTheOpenPrizePools() {
        signIn("阿青");
        long day = 86_400_000L;
        UserApiArea.User lin = StubServer.userApi.addUser("林晓");
        UserApiArea.User li = StubServer.userApi.addUser("李想");
        GroupArea.Group ended = StubServer.group.putGroup(3, lin, "上月早起契约");
        StubServer.group.addMember(ended, li);
        ended.amount = 5000;
        ended.startTime = System.currentTimeMillis() - 10 * day;
        ended.endTime = System.currentTimeMillis() - 3 * day;
        // 林晓 reached 3 of 3 in the ended contract and 李想 only 1 of 3, so only 林晓 is expected among
        // the winners.
        ended.challenges.add(new GroupArea.Challenge(1, lin.id, ended.startTime, 3, 3));
        ended.challenges.add(new GroupArea.Challenge(2, li.id, ended.startTime, 1, 3));
        GroupArea.Group open = StubServer.group.putGroup(3, lin, "本月早起契约");
        StubServer.group.addMember(open, li);
        open.amount = 3000;
        // The open contract begins a day from now, so it appears as a prize pool rather than a
        // result.
        open.startTime = System.currentTimeMillis() + day;
        open.endTime = open.startTime + 7 * day;

        ContractGroupActivity page = com.ixveno.light.Screens.fromHall(ContractGroupActivity.class, "契约群");
        RecyclerView barrage = page.findViewById(R.id.rvNews);
        // The barrage fills only after the server answers, so the test waits for any item before
        // reading.
        Await.until(() -> barrage.getAdapter().getItemCount() > 0);
        // The expected sums equal two members' stakes over a hundred: 2 × 5000 / 100 = 100 for the
        // ended contract, 2 × 3000 / 100 = 60 for the open one.
        assertEquals("赢得了100元契约金", bonus(barrage, "林晓"));
        // 李想 did not finish, so no barrage item carries his name and item returns null.
        assertEquals(null, com.ixveno.light.Screens.item(barrage, R.id.tv_item_text, "李想"));
        assertEquals("奖金池60元", bonus(barrage, "本月早起契约"));
    }

    @Test
    public void eachGroupPageClosesOnItsBackButton() {
        signIn("阿青");
        leave(DiscussionGroupActivity.class, "学习讨论小组");
        leave(ClockGroupActivity.class, "打卡群");
        leave(ContractGroupActivity.class, "契约群");
    }

    /** Opens a group page from the learning hall's header card, taps its back button and lets the page close. */
    private static void leave(Class<? extends Activity> type, String card) {
        // setup takes the page through create, start and resume with the intent the hall card
        // builds.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, DiaryScreens.openFromHall(card)).setup();
        page.get().findViewById(R.id.activity_banner_back_ll).performClick();
        // The back button only finishes the page; the controller then drives pause, stop and
        // destroy so that isDestroyed can be checked and the teardown runs without throwing.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertTrue(page.get().isDestroyed());
    }

    /** The row of my own group in the strip of my groups at the top of a group page. */
    private static View mine(android.app.Activity page, String name) {
        RecyclerView strip = page.findViewById(R.id.list);
        // The strip fills after the answer, so the row is polled for by its name and then looked
        // up again to return it.
        Await.until(() -> com.ixveno.light.Screens.item(strip, R.id.tv_group_name, name) != null);
        return com.ixveno.light.Screens.item(strip, R.id.tv_group_name, name);
    }

    private static String bonus(RecyclerView barrage, String name) {
        // Reads tv_bonus from the barrage item whose tv_item_text shows the name; if no item
        // matches, the null lookup throws and fails the test.
        return ((TextView) com.ixveno.light.Screens.item(barrage, R.id.tv_item_text, name).findViewById(R.id.tv_bonus)).getText().toString();
    }
}
