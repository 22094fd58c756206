package com.ixveno.light.fragment;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.group.activity.MyTeamActivity;
import com.ixveno.light.group.activity.TeamChatActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.TeamHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.NoticeArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class TodoTest extends AppTest {

    /** The main screen, which opens on the to-do tab. */
    public static MainActivity openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The row of a channel, once the to-do list shows it. */
    public static View channel(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_channel);
        Await.until(() -> item(list, R.id.tv_type, name) != null);
        return item(list, R.id.tv_type, name);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theToDoTabShowsTheServersChannelsAndWhatIsOnline() {
        UserApiArea.User me = signIn("待办");
        UserApiArea.User host = StubServer.userApi.addUser("主播");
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
        long onAir = StubServer.live.lives.values().stream().filter(live -> live.state == 1).count();
        assertEquals(String.valueOf(onAir), ((TextView) main.findViewById(R.id.tv_live_num)).getText().toString());
        assertEquals(String.valueOf(StubServer.live.studyRooms.size()),
                ((TextView) main.findViewById(R.id.tv_study_room_num)).getText().toString());
    }

    @Test
    public void markingAChannelReadReachesTheServer() {
        UserApiArea.User me = signIn("已读");
        NoticeArea.Notice service = StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", Collections.emptyMap());
        MainActivity main = openMain();

        channel(main, "服务通知").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_read).performClick();

        Await.until(() -> service.read && channel(main, "服务通知").findViewById(R.id.tv_red_dot).getVisibility() == View.GONE);
    }

    @Test
    public void aPinnedChannelStaysAtTheTop() {
        UserApiArea.User me = signIn("置顶");
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", Collections.emptyMap());
        StubServer.notice.addNotice(me.id, NoticeArea.LIKE, "小红赞了你的日记", Collections.emptyMap());
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_channel);
        assertEquals(1, list.getChildAdapterPosition(channel(main, "服务通知")));

        channel(main, "服务通知").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();

        assertEquals(0, list.getChildAdapterPosition(channel(main, "服务通知")));
    }

    @Test
    public void theMyGroupsRowShowsWhatIWroteInAGroupAndOpensMyGroups() {
        UserApiArea.User me = signIn("写群");
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        TeamHelper2.startTeamActivity(RuntimeEnvironment.getApplication(), 1, group.id, group.teamId);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TeamChatActivity chat = Robolectric.buildActivity(TeamChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("今晚八点开会");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        MainActivity main = openMain();

        View row = channel(main, "我的群");
        assertEquals("今晚八点开会", text(row, R.id.tv_info));
        row.performClick();
        assertEquals(MyTeamActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theFreeLiveEntryListsTheLivesOnAirAndOpensOne() {
        signIn("看直播");
        LiveArea.Live live = StubServer.live.startLive(StubServer.userApi.addUser("主播二"), "英语晨读");
        MainActivity main = openMain();

        main.findViewById(R.id.view_live_bg).performClick();
        RecyclerView lives = ShadowDialog.getLatestDialog().findViewById(R.id.rv_live_dialog);
        Await.until(() -> item(lives, R.id.tv_title_live, "英语晨读") != null);
        item(lives, R.id.tv_title_live, "英语晨读").performClick();
        Intent watch = next(main);
        assertEquals(SpLiveActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(live.id, watch.getStringExtra("payLiveCourseID"));
    }

    @Test
    public void theScanEntryOpensTheWebClientLogin() {
        signIn("扫码");
        MainActivity main = openMain();

        main.findViewById(R.id.tv_scan).performClick();
        Intent scan = next(main);
        assertEquals(QRCodeLoginPrepareActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));
    }
}
