/*
 * Checks the pages the app opens for a group the signed-in user has not joined, one page per group
 * type. Each test seeds a group built by another user and sets the fields that page shows. It
 * opens the page through GroupManageTest.open, which also asserts which page class was started,
 * and waits for the server's answer to appear on screen. The discussion and clock pages also check
 * that their share button starts ForwardingActivity.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.group.Screens;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.share.ForwardShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.GroupArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** One who is not in a group opens it and gets the group's page for newcomers. */
@RunWith(RobolectricTestRunner.class)
public class GroupInviteTest extends AppTest {

    @Test
    public void aDiscussionGroupShowsItselfToANewcomerWhoSharesIt() {
        signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        // Built by 老周 and never joined by the signed-in user, so the app routes to the invite
        // page.
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        group.desc = "每天一起练口语";

        TeamCommonInviteActivity invite = GroupManageTest.open(group, TeamCommonInviteActivity.class);
        // Both the intro and the name come from the server, so each is awaited instead of read at
        // once.
        Screens.await(invite, "每天一起练口语");
        Screens.await(invite, "英语角");
        invite.findViewById(R.id.team_share_ll).performClick();
        // The share screen is started asynchronously, so the test waits for any started screen
        // before taking it.
        Await.until(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        // The mini-program image must be the OSS object named after the group's id with the weixin
        // suffix.
        assertEquals(OssArea.objectUrl("share/group-" + group.id + "-weixin.png"), ((ForwardShareInfo) share.getSerializableExtra("forward_data")).getMiniProgramImageUrl());
    }

    @Test
    public void aClockGroupShowsItsGoalsAndItsRanking() {
        signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        UserApiArea.User li = StubServer.userApi.addUser("小李");
        GroupArea.Group group = StubServer.group.putGroup(2, zhou, "五点起床");
        StubServer.group.addMember(group, li);
        group.earlyStart = 5;
        group.earlyEnd = 7;
        // Days clocked per member, 12 for 小李 and 3 for 老周, which each ranking row must show.
        group.clockDays.put(li.id, 12);
        group.clockDays.put(zhou.id, 3);

        TeamClockInviteActivity invite = GroupManageTest.open(group, TeamClockInviteActivity.class);
        Await.until(() -> {
            Creating.settle(); // the page shows the answer 200 ms after it comes
            // 05:00-07:00 is the window built from earlyStart 5 and earlyEnd 7 set above.
            return Screens.find(invite, "05:00-07:00") != null;
        });
        assertEquals("12", ((android.widget.TextView) Screens.row(Screens.await(invite, "小李")).findViewById(R.id.studyCount_tv)).getText().toString());
        assertEquals("3", ((android.widget.TextView) Screens.row(Screens.await(invite, "老周")).findViewById(R.id.studyCount_tv)).getText().toString());

        invite.findViewById(R.id.team_share_tv).performClick();
        Await.until(() -> shadowOf(invite).peekNextStartedActivity() != null);
        assertEquals(ForwardingActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aContractGroupShowsItsPrizePool() {
        signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, StubServer.userApi.addUser("小李"));
        group.amount = 5000;
        // Starts one day from now and runs seven days, all in milliseconds.
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;

        TeamContractInviteActivity invite = GroupManageTest.open(group, TeamContractInviteActivity.class);
        Await.until(() -> {
            Creating.settle();
            // With two members and an amount of 5000, the test expects the pool to read 100.
            return "100".equals(((android.widget.TextView) Screens.layout(invite).findViewById(R.id.money_tv)).getText().toString());
        });
        Screens.await(invite, "考研冲刺");
    }
}
