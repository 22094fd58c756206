/*
 * Robolectric tests of push handling and of logging out when the IM account is refused. Push tests
 * call JPushReceiver directly with a custom message or a tapped notification. They then check the
 * main screen's channel row, the notification posted to NotificationManager and the intent it
 * carries, or the screen started from the application. The last test starts OtherUserLoginService
 * by hand, makes the saved IM token invalid and checks the logout dialog, the cleared session and
 * the move to the login entry screen.
 */
package com.ixveno.light.service;

import static com.ixveno.light.Screens.next;
import static com.ixveno.light.fragment.TodoTest.channel;
import static com.ixveno.light.fragment.TodoTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.light.activity.todo.NoticeActivity;
import com.ixveno.light.activity.todo.NoticeServiceActivity;
import com.ixveno.light.receiver.JPushReceiver;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nimlib.sdk.NimHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTest {

    @Test
    public void aPushedLikeCountsOnTheLikeChannelAndIsNotified() {
        signIn("推送");
        MainActivity main = openMain();
        CustomMessage message = new CustomMessage();
        message.message = "{\"type\":\"like\",\"id\":7,\"title\":\"新的点赞\",\"content\":\"小红赞了你的日记\"}";

        // The receiver is called directly, with no broadcast, using the application as its
        // context.
        new JPushReceiver().onMessage(RuntimeEnvironment.getApplication(), message);

        // The channel row takes the pushed content and its red dot counts one unread item.
        Await.until(() -> "小红赞了你的日记".contentEquals(((TextView) channel(main, "点赞").findViewById(R.id.tv_info)).getText()));
        assertEquals("1", ((TextView) channel(main, "点赞").findViewById(R.id.tv_red_dot)).getText().toString());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted under id 7 plus 400000000, and tapping it
        // opens notices with pageType 1.
        Notification shown = shadowOf(manager).getNotification(7 + 400000000);
        assertEquals("新的点赞", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NoticeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("pageType", 0));
    }

    @Test
    public void aPushedStudyRoomNoticeOpensThatRoom() {
        signIn("推送");
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晨读自习室", StubServer.userApi.addUser("赞助人"), 4);
        CustomMessage message = new CustomMessage();
        // Carries the room id in "id"; the notification is expected under that id plus 300000000.
        message.message = "{\"type\":\"service\",\"sub_type\":10,\"id\":" + room.id + ",\"title\":\"自习室开放了\",\"content\":\"晨读自习室开放了\"}";

        new JPushReceiver().onMessage(RuntimeEnvironment.getApplication(), message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test waits for it before reading its
        // tap intent.
        Await.until(() -> shadowOf(manager).getNotification(room.id + 300000000) != null);
        Intent tap = shadowOf(shadowOf(manager).getNotification(room.id + 300000000).contentIntent).getSavedIntent();
        // The tap intent opens the room detail, which loads the room and shows its title.
        StudyRoomDetailActivity detail = Screens.open(StudyRoomDetailActivity.class, tap);
        TextView title = detail.findViewById(R.id.tv_room_title);
        Await.until(() -> "晨读自习室".contentEquals(title.getText()));
    }

    @Test
    public void aTappedPushNotificationOpensTheScreenItsExtrasName() {
        signIn("推送");
        NotificationMessage tapped = new NotificationMessage();
        tapped.notificationExtras = "{\"type\":\"trade\",\"sub_type\":3,\"id\":12}";

        // Opening a tapped notification starts the screen named by its extras from the application
        // context, so the intent is read from the application.
        new JPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), tapped);

        NoticeServiceActivity notices = Screens.open(NoticeServiceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("交易通知", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void whenTheImServerRefusesTheAccountTheUserIsLoggedOutAndTold() {
        UserApiArea.User me = signIn("异地登录");
        MainActivity main = openMain();
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are read in start order; the loop skips the others until it reaches the
        // logout watcher.
        while (!OtherUserLoginService.class.getName().equals(watch.getComponent().getClassName())) {
            watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric does not run started services, so the service is created and given one start
        // command by hand.
        Robolectric.buildService(OtherUserLoginService.class, watch).create().startCommand(0, 1);

        // The account logged in elsewhere got a new token; this app logs in again with the one it kept.
        NimHub.putUser(me.imAccount, "token-of-the-other-device", me.nickname, "");
        // The kept token no longer matches, so this auto login is refused.
        LoginUtils.getInStance().autoLoginWithSavedInfo();

        // Waits until the logout dialog is showing with its content view.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.popupwindow_content_tv) != null);
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.push_logout_content),
                ((TextView) told.findViewById(R.id.popupwindow_content_tv)).getText().toString());
        // Logging out clears the saved session id and the IM account.
        assertTrue(TextUtils.isEmpty(BaseApplication.app.getSpid()));
        assertNull(NimHub.account());

        told.findViewById(R.id.popupwindow_tip_got_tv).performClick();
        // Runs the main looper 500 ms ahead so the delayed step after the tap runs and starts the
        // login entry screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LoginEntryActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
