/*
 * Tests the learning hall tab of the main screen against the stub server. Each test seeds users,
 * diaries, rooms, lives, channels or groups in StubServer, then opens MainActivity and switches to
 * the hall, either by clicking cl_learning_hall or through DiaryScreens.hall. It waits with
 * Await.until for the cards, because they appear only after the hall's data arrives. It then taps
 * a card or a view on it and checks either the intent that was started or the state the stub
 * server recorded. signIn, inherited from AppTest, is always called before the main screen is
 * built.
 */
package com.ixveno.light.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.adapter.StudyAndLifeAdapter;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.light.studyroom.activity.StudyRoomListActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import stubserver.DiaryArea;
import stubserver.LiveArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class LearningHallTest extends AppTest {

    @Test
    public void theHallShowsTheServersDiariesAndALikeAndATapReachTheServerAndTheDiary() throws Exception {
        // The signed-in user is the one whose id the stub server must add to the diary's likedBy
        // set and then remove from it.
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "今天背了五十个单词");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_learning_hall).performClick();
        // The card is found through the text view holding the diary's body, and that view's parent
        // is taken as the card holding the name, like and count views.
        Await.until(() -> DiaryScreens.find(main, "今天背了五十个单词") != null);
        View card = (View) DiaryScreens.find(main, "今天背了五十个单词").getParent();
        assertEquals("小红", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());

        card.findViewById(R.id.ll_like).performClick();
        Await.until(() -> diary.likedBy.contains(me.id));
        // The count reads 1 because the diary was created with no likes, and only this user has
        // liked it.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_like_count)).getText().toString());
        Thread.sleep(810); // the like button's guard against double taps
        card.findViewById(R.id.ll_like).performClick();
        Await.until(() -> !diary.likedBy.contains(me.id));

        // Tapping the card itself opens the details screen with the diary id as a long extra; a
        // missing extra would read as the default 0 and fail the check.
        card.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DiaryDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(diary.id, next.getLongExtra("STUDY_DIARY_ID", 0));
    }

    @Test
    public void theHallShowsItsHeaderAndWhatRunsNowAndTheirCardsOpenThem() throws Exception {
        signIn("阿亮");
        UserApiArea.User host = StubServer.userApi.addUser("钱老师");
        RoomArea.QaRoom qa = StubServer.room.addRoom(host, "线代答疑", "2099-01-01 00:00:00");
        StubServer.live.startLive(host, "晚间英语直播");
        StubServer.live.openStudyRoom("通宵自习室", host, 4);
        StubServer.room.addChannel("66.66", "午夜电台");
        StubServer.group.putGroup(3, host, "早起契约群");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_learning_hall).performClick();
        // The QA room's title is the sign that the hall's data has arrived; the other cards are
        // then asserted without waiting, so they must be shown by the time this one is.
        Await.until(() -> DiaryScreens.find(main, "线代答疑") != null);
        // The last title is not seeded in the stub server, so that card comes from the hall's own
        // header rather than from server data.
        for (String card : new String[]{"晚间英语直播", "通宵自习室", "午夜电台", "早起契约群", "视频自习室"}) {
            assertNotNull(card, DiaryScreens.find(main, card));
        }
        DiaryScreens.tap(main, "线代答疑");
        // The QA card passes the room's id as the int extra questionRoomId.
        assertEquals(qa.id, Screens.next(main).getIntExtra("questionRoomId", 0));
        DiaryScreens.tap(main, "视频自习室");
        assertEquals(StudyRoomListActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void aSeatedUsersStudyRoomCardTakesHimBackToHisOwnDesk() {
        // The room is opened before signIn and is hosted by another user, so the signed-in user is
        // only a guest who takes a seat.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("通宵自习室", StubServer.userApi.addUser("钱老师"), 4);
        UserApiArea.User me = signIn("阿亮");
        ShadowSettings.setCanDrawOverlays(true);
        // takeSeat seats the user at desk 2; the exit tap leaves the seat held.
        LiveRoomTests.takeSeat(room, 2).findViewById(R.id.iv_live_room_exit).performClick(); // the room goes to the float window

        MainActivity main = DiaryScreens.hall("通宵自习室");
        DiaryScreens.tap(main, "通宵自习室");
        // the room rules of the day are agreed first
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_liver_apply_agree).performClick();
        // The desk screen is started only after the rules popup is agreed, and possibly not at
        // once, so the test waits for it before reading the intent.
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent desk = shadowOf(main).getNextStartedActivity();
        // Desk 2 is the seat taken earlier, and the room's seats still map only desk 2 to this
        // user, so returning through the card did not take a second seat.
        assertEquals(2, desk.getIntExtra("LIVE_ROOM_DESK_NO_KEY", 0));
        assertEquals(Collections.singletonMap(2, me), room.seats);
        Screens.open(LiveRoomActivity.class, desk); // back in the room, out of the float window
    }

    @Test
    public void aLiveOnAirSinceYesterdayShowsAllTheHoursItHasRun() {
        signIn("阿亮");
        LiveArea.Live live = StubServer.live.startLive(StubServer.userApi.addUser("周老师"), "考研马拉松直播");
        // Backdating the start by 25 × 3,600,000 ms puts the live 25 hours in; the card counts
        // hours past 24 without wrapping, so its first five characters read 25:00 and the seconds
        // after them are ignored.
        live.startedAt = System.currentTimeMillis() - 25 * 3600_000L;

        MainActivity main = DiaryScreens.hall("考研马拉松直播");
        TextView duration = ((View) DiaryScreens.find(main, "考研马拉松直播").getParent()).findViewById(R.id.tv_duration);
        // The running time is filled in after the card is shown, so the test waits for non-empty
        // text before reading it.
        Await.until(() -> duration.getText().length() > 0);
        assertEquals("25:00", duration.getText().toString().substring(0, 5));
    }

    @Test
    public void theHostsAvatarOnAQaOrLiveCardOpensTheHostsPage() {
        signIn("阿亮");
        UserApiArea.User host = StubServer.userApi.addUser("孙老师");
        StubServer.room.addRoom(host, "概率论答疑", "2099-01-01 00:00:00");
        StubServer.live.startLive(host, "概率论直播");

        MainActivity main = DiaryScreens.hall("概率论答疑");
        for (String card : new String[]{"概率论答疑", "概率论直播"}) {
            Await.until(() -> DiaryScreens.find(main, card) != null);
            ((View) DiaryScreens.find(main, card).getParent()).findViewById(R.id.lav_status).performClick();
            Intent page = Screens.next(main);
            assertEquals(UserHomePageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(host.id, page.getIntExtra("USER_ID", 0));
        }
    }

    @Test
    public void closingTheAppStopsTheRunningTimeOfALiveCardInTheHall() {
        signIn("阿亮");
        StubServer.live.startLive(StubServer.userApi.addUser("周老师"), "晨读英语直播");
        // The controller is kept so that the screen can later be driven through pause, stop and
        // destroy.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.cl_learning_hall).performClick();
        Await.until(() -> DiaryScreens.find(screen.get(), "晨读英语直播") != null);
        RecyclerView cards = screen.get().findViewById(R.id.rv_list);
        // The card's view holder owns the disposable behind the running time, and it must still be
        // live while the screen is open.
        StudyAndLifeAdapter.MyViewHolder card = (StudyAndLifeAdapter.MyViewHolder) cards.findContainingViewHolder(DiaryScreens.find(screen.get(), "晨读英语直播"));
        assertFalse(card.getDisposable().isDisposed());

        screen.pause().stop().destroy();
        // Disposal is awaited rather than asserted at once, so it may happen after destroy
        // returns.
        Await.until(() -> card.getDisposable().isDisposed());
    }
}
