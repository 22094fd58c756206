/*
 * Drives the team chat screen under Robolectric against the stub server. Each test signs in, makes
 * a group with one other member and opens the chat the way the app does, through chat(). The first
 * test checks three things: a message sent from the other member's IM account shows up, and typed
 * text and a gallery picture are sent to the team, which lastOfTeam confirms by reading them back
 * from the IM service. The second test has the other member enter a study room and checks that the
 * drawer shows his room and that its card starts the room's seat screen.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.group.Screens;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.TeamHelper2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class TeamChatTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aMemberSeesTheOthersMessagesAndSendsTextAndAPictureToTheTeam() throws Exception {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);

        TeamChatActivity chat = chat(group);
        Screens.await(chat, "英语角");

        // The message goes from the other member's IM account into the team session, so it can
        // reach this screen only through the IM service.
        NimHub.sendAs(zhou.imAccount, MessageBuilder.createTextMessage(group.teamId, SessionTypeEnum.Team, "今晚八点开会"));
        Screens.await(chat, "今晚八点开会");

        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("收到");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        Screens.await(chat, "收到");
        // Reads the team history back from the IM service, so this checks the text was really sent
        // and not only drawn on screen.
        assertEquals("收到", lastOfTeam(group, MsgTypeEnum.text).getContent());

        File photo = folder.newFile("board.jpg");
        Files.write(photo.toPath(), new byte[]{9, 8, 7, 6});
        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        Screens.find(chat, chat.getString(R.string.nim_action_image)).performClick();
        // The image action starts a picker; its intent is taken here so a result carrying the
        // file's URI can be delivered as the chosen picture.
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Done once the IM service holds an image message for the team.
        Await.until(() -> lastOfTeam(group, MsgTypeEnum.image) != null);
    }

    @Test
    public void theDrawerShowsTheRoomWhereAMemberStudiesAndItsCardOpensTheRoomsSeats() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", StubServer.userApi.addUser("赞助人"), 4);
        // The other member enters the room from his own phone, so the card that follows is his and
        // not the signed-in user's.
        LiveRoomTests.fromPhoneOf(zhou, "app-learning-room/enter-room", "is_enter=" + room.id + "&id=1");

        TeamChatActivity chat = chat(group);
        DrawerTopLayout drawer = chat.findViewById(R.id.drawerTopLayout);
        // the hand shows, and the drawer opens by itself (the first time in half an hour) with his room's card
        Await.until(() -> drawer.getHand().getVisibility() == View.VISIBLE && drawer.getStatus() == 0);
        // The card counts the people in the room; only the other member is in it here.
        Screens.await(chat, "1人");
        Screens.await(chat, "老周");
        Screens.row(Screens.await(chat, "晨读自习室")).performClick();

        // I hold no seat there: the room's seat page opens
        Await.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent seats = shadowOf(chat).getNextStartedActivity();
        assertEquals(StudyRoomDetailActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals(room.id, seats.getIntExtra("roomId", 0));
    }

    /** The group's chat as the app opens it for a member. */
    private static TeamChatActivity chat(GroupArea.Group group) {
        // The app's helper starts the chat from the application context; that started intent is
        // captured and handed to Robolectric, so the activity is built from exactly what the app
        // would launch.
        TeamHelper2.startTeamActivity(RuntimeEnvironment.getApplication(), 1, group.id, group.teamId);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TeamChatActivity.class, intent).setup().get();
    }

    /** The latest message of this type in the group's team, as the IM server keeps it (newest first). */
    static IMMessage lastOfTeam(GroupArea.Group group, MsgTypeEnum type) {
        // A holder the anonymous callback can set; the wait below polls it until the query
        // answers.
        AtomicReference<List<IMMessage>> found = new AtomicReference<>();
        // The empty message at time 0 anchors the query in the team's session; at most 100
        // messages of the type are asked for.
        NIMClient.getService(MsgService.class)
                .queryMessageListByType(type, MessageBuilder.createEmptyMessage(group.teamId, SessionTypeEnum.Team, 0L), 100)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result becomes an empty list so the wait still ends when the
                        // query fails, and the method then returns null.
                        found.set(result == null ? new ArrayList<>() : result);
                    }
                });
        Await.until(() -> found.get() != null);
        return found.get().isEmpty() ? null : found.get().get(0);
    }
}
