/*
 * Tests the to-do tab, which the main screen opens on. Tests seed notices, lives, study rooms,
 * group members and IM messages in StubServer and NimHub, open the screen with openMain, and check
 * the channel rows, counters and entry dialogs it shows. channel finds a row in rv_channel by its
 * type text, waiting until the row exists. A long press on a row opens a dialog whose read and pin
 * actions are checked against the notices' read flags or the list order. Entry taps are checked
 * through the intent they start, read with Screens.next.
 */
package com.ixveno.light.fragment;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.widget.video.LiveJzvdStd;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity;
import com.ixveno.lightlibrary.Await;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.NoticeArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class TodoTest extends AppTest {

    /** The main screen, which opens on the to-do tab. */
    public static MainActivity openMain() {
        // The permissions are granted before setup, so the screen starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents started while the screen was set up are cleared, so next() in a test sees only
        // the ones its own taps started.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The row of a channel, once the to-do list shows it. */
    public static View channel(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_channel);
        // item returns null until the rows have loaded; the row is then looked up again because
        // the awaited lambda's result is not kept.
        Await.until(() -> item(list, R.id.tv_type, name) != null);
        return item(list, R.id.tv_type, name);
    }

    /**
     * The view must be a TextView inside the given row, or the cast fails.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theToDoTabShowsTheServersChannelsAndWhatIsOnline() {
        UserApiArea.User me = signIn("待办");
        UserApiArea.User host = StubServer.userApi.addUser("主播");
        // Two like notices and one service notice: the like row shows the later one's text with a
        // count of 2, and the service row shows a count of 1.
        StubServer.notice.addNotice(me.id, NoticeArea.LIKE, "小红赞了你的日记", Collections.emptyMap());
        StubServer.notice.addNotice(me.id, NoticeArea.LIKE, "小刚赞了你的日记", Collections.emptyMap());
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", Collections.emptyMap());
        StubServer.live.startLive(host, "晚自习直播");
        StubServer.live.openStudyRoom("一号自习室", host, 6);

        MainActivity main = openMain();

        View likes = channel(main, "点赞");
        assertEquals("小刚赞了你的日记", text(likes, R.id.tv_info));
        assertEquals("2", text(likes, R.id.tv_red_dot));
        assertEquals("1", text(channel(main, "服务通知"), R.id.tv_red_dot));
        // The expected count is every live the stub server holds in state 1 that is not a session
        // of a paid series (payLive null), rather than a fixed number.
        long onAir = StubServer.live.lives.values().stream().filter(live -> live.state == 1 && live.payLive == null).count();
        Await.until(() -> String.valueOf(onAir).equals(((TextView) main.findViewById(R.id.tv_live_num)).getText().toString()));
        // The study room counter must equal the number of rooms the stub server holds.
        Await.until(() -> String.valueOf(StubServer.live.studyRooms.size())
                .equals(((TextView) main.findViewById(R.id.tv_study_room_num)).getText().toString()));
    }

    @Test
    public void markingAChannelReadReachesTheServer() {
        UserApiArea.User me = signIn("已读");
        NoticeArea.Notice service = StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", Collections.emptyMap());
        MainActivity main = openMain();

        // A long press opens the row's dialog; its read action must both set the server's read
        // flag and hide the row's red dot.
        channel(main, "服务通知").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_read).performClick();

        Await.until(() -> service.read && channel(main, "服务通知").findViewById(R.id.tv_red_dot).getVisibility() == View.GONE);
    }

    @Test
    public void markingTheHelperReadLeavesTheTradeNoticesUnread() {
        UserApiArea.User me = signIn("助手已读");
        NoticeArea.Notice helper = StubServer.notice.addNotice(me.id, NoticeArea.HELPER, "欢迎来到自习室", Collections.emptyMap());
        NoticeArea.Notice trade = StubServer.notice.addNotice(me.id, NoticeArea.TRADE, "你购买了专辑", Collections.emptyMap());
        MainActivity main = openMain();

        channel(main, "猩猩小助手").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_read).performClick();

        // The read flag is awaited first; the trade notice is then checked once, and it must stay
        // unread even though both notices are in the server.
        Await.until(() -> helper.read);
        assertFalse(trade.read);
    }

    @Test
    public void aPinnedChannelStaysAtTheTop() {
        UserApiArea.User me = signIn("置顶");
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", Collections.emptyMap());
        StubServer.notice.addNotice(me.id, NoticeArea.LIKE, "小红赞了你的日记", Collections.emptyMap());
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_channel);
        // Before pinning, the service channel sits at adapter position 1; after the pin action it
        // must move to 0.
        assertEquals(1, list.getChildAdapterPosition(channel(main, "服务通知")));

        channel(main, "服务通知").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();

        assertEquals(0, list.getChildAdapterPosition(channel(main, "服务通知")));
    }

    @Test
    public void privateAndGroupMessagesIHaveOnlyReceivedShowTheirRows() {
        UserApiArea.User me = signIn("收信");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        GroupArea.Group group = StubServer.group.putGroup(1, red, "英语角");
        StubServer.group.addMember(group, me);
        // Both messages are sent by the other user, one as a P2P message to this user's account
        // and one to the group's team, so this user has only received them.
        NimHub.sendAs(red.imAccount, MessageBuilder.createTextMessage(me.imAccount, SessionTypeEnum.P2P, "在吗"));
        NimHub.sendAs(red.imAccount, MessageBuilder.createTextMessage(group.teamId, SessionTypeEnum.Team, "今晚八点开会"));

        MainActivity main = openMain();
        // The private row must show the text and a count of 1; the group row checks only that its
        // red dot is visible, not the number.
        Await.until(() -> "在吗".equals(text(channel(main, "私信"), R.id.tv_info))
                && "1".equals(text(channel(main, "私信"), R.id.tv_red_dot)));
        Await.until(() -> "今晚八点开会".equals(text(channel(main, "我的群"), R.id.tv_info))
                && channel(main, "我的群").findViewById(R.id.tv_red_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFreeLiveEntryListsTheLivesOnAirAndOpensOne() {
        signIn("看直播");
        LiveArea.Live live = StubServer.live.startLive(StubServer.userApi.addUser("主播二"), "英语晨读");
        MainActivity main = openMain();

        main.findViewById(R.id.view_live_bg).performClick();
        RecyclerView lives = ShadowDialog.getLatestDialog().findViewById(R.id.rv_live_dialog);
        Await.until(() -> item(lives, R.id.tv_title_live, "英语晨读") != null);
        // The start time uses the pattern H:mm, with no leading zero on the hour, for example
        // 9:05.
        assertEquals("于" + new SimpleDateFormat("H:mm").format(live.startedAt) + "开始直播",
                text(item(lives, R.id.tv_title_live, "英语晨读"), R.id.tv_start_time_live));
        item(lives, R.id.tv_title_live, "英语晨读").performClick();
        Intent watch = next(main);
        assertEquals(SpLiveActivity.class.getName(), watch.getComponent().getClassName());
        // The live's id is passed as the string extra payLiveCourseID.
        assertEquals(live.id, watch.getStringExtra("payLiveCourseID"));
    }

    @Test
    public void thePaidLiveEntryListsTheSessionsOnAirWithTheirCoversAndOneNotBoughtIsRefused() throws Exception {
        UserApiArea.User me = signIn("看付费");
        // A 160 × 112 PNG is made in memory and stored in the stub OSS, and the value putFile
        // returns becomes the series cover.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(160, 112, BufferedImage.TYPE_INT_RGB), "png", png);
        String cover = StubServer.oss.putFile("covers/english.png", png.toByteArray(), "image/png");
        LiveArea.PayLive payLive = StubServer.live.openPayLive(StubServer.userApi.addUser("主讲人"), "考研英语冲刺", cover, 500, "2030-06-01 20:00");
        LiveArea.Live session = payLive.courses.get(0);
        // The first session is set on air now (state 1), so it is counted among the paid lives on
        // air.
        session.state = 1;
        session.startedAt = System.currentTimeMillis();
        MainActivity main = openMain();
        long paidOnAir = StubServer.live.lives.values().stream().filter(live -> live.state == 1 && live.payLive != null).count();
        TextView count = main.findViewById(R.id.tv_live_pay_num);
        Await.until(() -> String.valueOf(paidOnAir).equals(count.getText().toString()));

        main.findViewById(R.id.view_live_pay_bg).performClick();
        RecyclerView sessions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_live_dialog);
        // The row title joins the session's number, its title and its hours.
        String row = "第1期：" + session.title + "·1课时";
        Await.until(() -> item(sessions, R.id.tv_title_live, row) != null);
        assertEquals("来自：考研英语冲刺", text(item(sessions, R.id.tv_title_live, row), R.id.tv_pay_live_title));
        // the cover the server keeps, not the default picture
        Await.until(() -> {
            Drawable shown = ((ImageView) item(sessions, R.id.tv_title_live, row).findViewById(R.id.iv_live_cover)).getDrawable();
            // The cover loads after the row is shown, so the wait passes only once the drawable is
            // a bitmap not created from default_image.
            return shown instanceof BitmapDrawable && shadowOf(shown).getCreatedFromResId() != R.drawable.default_image;
        });
        item(sessions, R.id.tv_title_live, row).performClick();
        Intent watch = next(main);
        assertEquals(session.id, watch.getStringExtra("payLiveCourseID"));
        Thread.sleep(2100); // a toast within 2 s (real time) of the last one is dropped
        // The user never bought the series, so opening the session must show the refusal toast,
        // set no data source on the player, and leave the user out of the session's audience.
        SpLiveActivity player = Robolectric.buildActivity(SpLiveActivity.class, watch).setup().get();
        Await.until(() -> ShadowToast.getLatestToast() != null
                && "购买后才能观看".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds.toast_tv)).getText().toString()));
        assertNull(((LiveJzvdStd) player.findViewById(R.id.live)).jzDataSource);
        assertFalse(session.audience.contains(me));
    }

    @Test
    public void theStudyRoomEntryListsTheOpenRoomsWithWhoStudiesThereAndOpensOne() {
        signIn("找自习室");
        // The rooms are cleared first, so the dialog holds only the room opened here.
        StubServer.live.studyRooms.clear();
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("通宵自习室", StubServer.userApi.addUser("赞助人"), 6);
        // One of the six seats is taken, so the row reads 1/6.
        room.seats.put(2, StubServer.userApi.addUser("同学"));
        MainActivity main = openMain();

        main.findViewById(R.id.view_study_room_bg).performClick();
        RecyclerView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_live_dialog);
        Await.until(() -> item(rooms, R.id.tv_title_live, "通宵自习室") != null);
        assertEquals("1/6", text(item(rooms, R.id.tv_title_live, "通宵自习室"), R.id.tv_start_time_live));
        // The duration is the integer difference of the end and start times divided by 60; for
        // example, a difference of 7200 gives 120.
        assertEquals(String.valueOf((room.endTime - room.startTime) / 60), text(item(rooms, R.id.tv_title_live, "通宵自习室"), R.id.tv_duration));
        item(rooms, R.id.tv_title_live, "通宵自习室").performClick();
        Intent seats = next(main);
        assertEquals(StudyRoomDetailActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals(room.id, seats.getIntExtra("roomId", 0));
    }

    @Test
    public void theScanEntryOpensTheWebClientLogin() {
        signIn("扫码");
        MainActivity main = openMain();

        main.findViewById(R.id.tv_scan).performClick();
        Intent scan = next(main);
        assertEquals(QRCodeLoginPrepareActivity.class.getName(), scan.getComponent().getClassName());
        // The scan entry passes 1 as the int extra type; a missing extra would read as the default
        // 0.
        assertEquals(1, scan.getIntExtra("type", 0));
    }
}
