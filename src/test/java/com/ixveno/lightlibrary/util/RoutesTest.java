/*
 * Checks RouterUtils and TeamHelper2 navigation under the full AppTest application. Each route
 * name is expected to start its activity with typed extras, web URLs to open in
 * CommonWebViewActivity, and unknown routes or non-web URLs to start nothing. Each started Intent
 * is read from a Robolectric shadow, and reading it removes it. Team opening depends on stub
 * server membership and finishes asynchronously, so those checks wait until an Intent is queued.
 */
package com.ixveno.lightlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixveno.light.AppTest;
import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.activity.TeamChatActivity;
import com.ixveno.light.group.activity.TeamCommonInviteActivity;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest extends AppTest {

    /**
     * Turns alternating key and value arguments into a map. Keys must be Strings, and an odd
     * argument count throws an index error.
     */
    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void routesOpenTheirScreensWithTypedExtrasAndWebPagesOpenInTheWebScreen() throws IllegalAccessException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtils.open(from, "ACTIVITY_TOPIC", params("TOPIC_ID", 5, "TOPIC_ISFOLLOW", true, "TOPIC_NAME", "考研 英语"));
        Intent topic = shadowOf(from).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(5, topic.getIntExtra("TOPIC_ID", 0));
        assertTrue(topic.getBooleanExtra("TOPIC_ISFOLLOW", false));
        assertEquals("考研 英语", topic.getStringExtra("TOPIC_NAME"));
        // 3,000,000,000 exceeds the int range, so reading it back with getLongExtra shows the
        // value was put as a long.
        RouterUtils.open(from, "activity_live_room", params("TIMING_RECORD_ID", 3_000_000_000L, "room_user_type", 2));
        Intent room = shadowOf(from).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(3_000_000_000L, room.getLongExtra("TIMING_RECORD_ID", 0));
        assertEquals(2, room.getIntExtra("room_user_type", 0));

        RouterUtils.openWeb(from, "https://m.example.com/help?id=1&from=app");
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example.com/help?id=1&from=app", web.getStringExtra("ACTIVITY_URL"));
        // Neither the javascript URL nor the unknown route may start anything. The single
        // assertNull covers both, because nothing is queued after the web Intent was consumed.
        RouterUtils.openWeb(from, "javascript:alert(1)");
        RouterUtils.open(from, "NO_SUCH_ROUTE");
        assertNull(shadowOf(from).getNextStartedActivity());

        // Every route the app names opens a screen the app declares.
        for (Field field : RouterUtils.class.getFields()) {
            // Uses every public static String field of RouterUtils as a route name. Each Intent is
            // consumed right away, so the next iteration sees only its own.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                RouterUtils.open(from, (String) field.get(null));
                Intent opened = shadowOf(from).getNextStartedActivity();
                if (opened != null) {
                    // Routes that start nothing are skipped. A started Intent must resolve to an
                    // activity declared in the package.
                    assertNotNull(field.getName(), opened.resolveActivityInfo(from.getPackageManager(), 0));
                }
            }
        }
    }

    @Test
    public void aTeamOpensItsChatForMembersAndItsInviteForOthers() {
        // The signed-in user is a member of the discussion group (type 1) and the contract group
        // (type 3), but not of the third group.
        UserApiArea.User me = signIn("入群");
        UserApiArea.User builder = StubServer.userApi.addUser("群主");
        GroupArea.Group discussion = StubServer.group.putGroup(1, builder, "讨论组");
        StubServer.group.addMember(discussion, me);
        GroupArea.Group contract = StubServer.group.putGroup(3, builder, "契约群");
        StubServer.group.addMember(contract, me);
        GroupArea.Group other = StubServer.group.putGroup(1, builder, "别的组");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        TeamHelper2.startTeamActivity(list, 1, discussion.id, discussion.teamId);
        // Peeks first so the Intent stays queued for the read below.
        Await.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(discussion.id, chat.getIntExtra("GROUP_ID", 0));
        assertEquals(1, chat.getIntExtra("TEAM_TYPE", 0));
        assertEquals(discussion.teamId, chat.getStringExtra("team_id"));

        TeamHelper2.startTeamActivity(list, 3, contract.id, contract.teamId);
        Await.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(NewTeamActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        TeamHelper2.startTeamActivity(list, 1, other.id, other.teamId);
        // For a group the user has not joined, the invite screen is expected to be started from
        // the application rather than from the activity, so that is the shadow polled here.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(TeamCommonInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(other.id, invite.getIntExtra("GROUP_ID", 0));
    }
}
