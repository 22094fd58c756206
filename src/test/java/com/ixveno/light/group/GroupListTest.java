package com.ixveno.light.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixveno.light.AppTest;
import com.ixveno.light.group.activity.DiscussionGroupActivity;
import com.ixveno.light.group.activity.TeamChatActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest extends AppTest {

    @Test
    public void theDiscussionPageShowsRecommendedGroupsAndMineAndOpensMine() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User other = StubServer.userApi.addUser("老周");
        StubServer.group.putGroup(1, other, "考研数学讨论");
        GroupArea.Group mine = StubServer.group.putGroup(1, me, "早睡早起小组");

        DiscussionGroupActivity page = Robolectric.buildActivity(DiscussionGroupActivity.class).setup().get();
        Screens.await(page, "考研数学讨论");
        Screens.row(Screens.await(page, "早睡早起小组")).performClick();

        Await.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mine.teamId, chat.getStringExtra("team_id"));
        assertEquals(mine.id, chat.getIntExtra("GROUP_ID", 0));
    }
}
