/*
 * Three Robolectric tests cover a Q&A room: the list of open rooms, the room's message feed, its
 * question history and details, and its share and report menu. Each test seeds rooms, questions
 * and answers through StubServer.room and StubServer.userApi. It then opens a screen by route name
 * with RouterUtils.open. Because that call starts from the application context, each screen is
 * built from the intent recorded on the application's shadow, and later screens from the intent
 * the previous screen recorded. List contents load asynchronously, so every check on a
 * RecyclerView first polls with Await.until for the expected row count.
 */
package com.ixveno.light.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.qa.activity.AnsweringRoomActivity;
import com.ixveno.light.qa.activity.AnsweringRoomListActivity;
import com.ixveno.light.qa.activity.QuestionDetailsActivity;
import com.ixveno.light.qa.activity.QuestionHistoryActivity;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.manager.ReportReasonManager;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class AnsweringRoomTest extends AppTest {
    /**
     * 24 * 3600_000 ms is 86,400,000 ms, one day ahead, formatted through RoomArea.format so the
     * room's time lies in the future.
     */
    private static final String TOMORROW = RoomArea.format(System.currentTimeMillis() + 24 * 3600_000L);

    @Test
    public void theOpenRoomsLeadIntoARoomShowingItsAnswererAndMyQuestionsWithTheirAnswers() {
        UserApiArea.User me = signIn("小李");
        RoomArea.QaRoom room = StubServer.room.addRoom(StubServer.userApi.addUser("张老师"), "高数答疑", TOMORROW);
        // This room's time lies one hour in the past, and the list is expected to leave it out.
        StubServer.room.addRoom(StubServer.userApi.addUser("王老师"), "昨天的答疑", RoomArea.format(System.currentTimeMillis() - 3600_000L));
        StubServer.room.answer(StubServer.room.ask(room, me, "极限怎么求"), "看教材第三章");
        StubServer.room.ask(room, me, "级数收敛吗");
        // A question from another user, which must not appear among the four messages below.
        StubServer.room.ask(room, StubServer.userApi.addUser("小王"), "别人的问题");

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomCount", 1);
        RouterUtils.open(RuntimeEnvironment.getApplication(), "ACTIVITY_ANSWERING_ROOM_LIST", params);
        AnsweringRoomListActivity rooms = Robolectric.buildActivity(AnsweringRoomListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.recycler_view);
        Await.until(() -> QaTests.count(roomList) > 0);
        assertTrue(QaTests.texts(roomList, R.id.tv_name).contains("张老师"));
        assertTrue(!QaTests.texts(roomList, R.id.tv_name).contains("王老师"));

        QaTests.row(roomList, QaTests.texts(roomList, R.id.tv_name).indexOf("张老师")).performClick();
        Intent enter = shadowOf(rooms).getNextStartedActivity();
        // The row click hands on the room id as "questionRoomId"; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(room.id, enter.getIntExtra("questionRoomId", 0));
        AnsweringRoomActivity answering = Robolectric.buildActivity(AnsweringRoomActivity.class, enter).setup().get();
        RecyclerView messages = answering.findViewById(R.id.recycler_view);
        // Four rows: the welcome message, my two questions and the one answer; the other user's
        // question is not among them.
        Await.until(() -> QaTests.count(messages) == 4);
        assertEquals("张老师", ((TextView) answering.findViewById(R.id.tv_name)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (Object message : ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData()) {
            shown.add(((QuestionDetailsBean.QuestionDetailsBO) message).getType() + ":" + ((QuestionDetailsBean.QuestionDetailsBO) message).getContent());
        }
        // In the expected list, type 1 carries the welcome text, type 2 my questions and type 3
        // the answer.
        assertEquals(Arrays.asList("1:欢迎来到“高数答疑”答疑室", "2:极限怎么求", "3:看教材第三章", "2:级数收敛吗"), shown);
        // Row index 2 is the answer row, which shows its text in tv_answer.
        assertEquals("看教材第三章", QaTests.text(messages, 2, R.id.tv_answer));
    }

    @Test
    public void theRoomsHistoryShowsItsAnsweredQuestionsAndOpensAnotherAskersQuestion() throws Exception {
        UserApiArea.User me = signIn("小李");
        RoomArea.QaRoom room = StubServer.room.addRoom(StubServer.userApi.addUser("张老师"), "高数答疑", TOMORROW);
        RoomArea.Question mine = StubServer.room.ask(room, me, "极限怎么求");
        StubServer.room.answer(mine, "看教材第三章");
        RoomArea.Question other = StubServer.room.ask(room, StubServer.userApi.addUser("小王"), "导数的定义");
        StubServer.room.answer(other, "变化率的极限");
        StubServer.room.ask(room, StubServer.userApi.addUser("小赵"), "还没回答的");

        AnsweringRoomActivity answering = enter(room);
        RecyclerView messages = answering.findViewById(R.id.recycler_view);
        // Only the welcome message and my answered question with its answer appear; the other
        // users' questions stay out of my feed.
        Await.until(() -> QaTests.count(messages) == 3);
        // The history control sits on row 0, the welcome message.
        QaTests.row(messages, 0).findViewById(R.id.fl_history).performClick();
        Intent history = shadowOf(answering).getNextStartedActivity();
        assertTrue(history.getBooleanExtra("isFromQuestionRoom", false));
        QuestionHistoryActivity historyPage = Robolectric.buildActivity(QuestionHistoryActivity.class, history).setup().get();
        RecyclerView asked = historyPage.findViewById(R.id.recycler_view);
        Await.until(() -> QaTests.count(asked) == 2);
        // Only the two answered questions appear, the later one first; 小赵's unanswered question is
        // left out.
        assertEquals(Arrays.asList("导数的定义", "极限怎么求"), QaTests.texts(asked, R.id.tv_question));
        assertEquals("变化率的极限", QaTests.text(asked, 0, R.id.tv_answer));

        QaTests.tap(QaTests.row(asked, 0));
        Intent details = shadowOf(historyPage).getNextStartedActivity();
        // Tapping another user's question opens its details with that question's id as "detailID".
        assertEquals(other.id, details.getIntExtra("detailID", 0));
        QuestionDetailsActivity detailsPage = Robolectric.buildActivity(QuestionDetailsActivity.class, details).setup().get();
        RecyclerView thread = detailsPage.findViewById(R.id.recycler_view);
        Await.until(() -> QaTests.count(thread) == 2);
        assertEquals("导数的定义", QaTests.text(thread, 0, R.id.tv_question));
        assertEquals("变化率的极限", QaTests.text(thread, 1, R.id.tv_answer));
        // The details page for someone else's question keeps tv_post visible.
        assertEquals(View.VISIBLE, detailsPage.findViewById(R.id.tv_post).getVisibility());

        // Tapping my own question row finishes the history page instead of opening a details page.
        QaTests.tap(QaTests.row(asked, 1));
        assertTrue(historyPage.isFinishing());
    }

    @Test
    public void theRoomIsSharedAndReportedFromItsMenu() throws Exception {
        signIn("小李");
        RoomArea.QaRoom room = StubServer.room.addRoom(StubServer.userApi.addUser("张老师"), "高数答疑", TOMORROW);
        // Clears the cached report reasons, so the single reason added to StubServer below is what
        // the dialog shows.
        ReportReasonManager.INSTANCE.setReportList(null);
        // Reason id 11 comes back later as the report intent's "type" extra.
        StubServer.report.reasons.add(QaTests.reasons(11, "广告营销"));

        AnsweringRoomActivity answering = enter(room);
        // With no questions asked, the room's feed holds only its welcome row.
        Await.until(() -> QaTests.count(answering.findViewById(R.id.recycler_view)) == 1);
        QaTests.tap(answering.findViewById(R.id.iv_more));
        // The second pass through the menu taps through this same menu reference instead of
        // fetching the popup again.
        PopupWindow menu = shadowOf(answering.getApplication()).getLatestPopupWindow();
        QaTests.tap(menu.getContentView().findViewById(R.id.tv_share));
        Intent share = shadowOf(answering).getNextStartedActivity();
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        ForwardShareInfo shared = (ForwardShareInfo) share.getSerializableExtra("forward_data");
        // The share data carries the room id as a string, with the room's title.
        assertEquals(String.valueOf(room.id), shared.getDataId());
        assertEquals("高数答疑", shared.getTitle());

        QaTests.tap(answering.findViewById(R.id.iv_more));
        QaTests.tap(menu.getContentView().findViewById(R.id.tv_report));
        // The reasons list belongs to the newest dialog, the one the report tap opened.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason);
        Await.until(() -> QaTests.count(reasons) == 1);
        QaTests.click(reasons, 0);
        Intent report = shadowOf(answering).getNextStartedActivity();
        assertEquals(ReportCommonActivity.class.getName(), report.getComponent().getClassName());
        // The chosen reason's id 11 and the room id as a string are what the report screen
        // receives.
        assertEquals(11, report.getIntExtra("type", 0));
        assertEquals(String.valueOf(room.id), report.getStringExtra("relateId"));
    }

    /** A room entered as a learning-hall Q&A card does (route ACTIVITY_ANSWERING_ROOM). */
    private static AnsweringRoomActivity enter(RoomArea.QaRoom room) {
        // Keyed "questionRoomId", the same extra the room list's row click puts on its intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionRoomId", room.id);
        RouterUtils.open(RuntimeEnvironment.getApplication(), "ACTIVITY_ANSWERING_ROOM", params);
        // As with the room list, the intent is taken from the application's shadow because the
        // route was opened from the application context.
        return Robolectric.buildActivity(AnsweringRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
}
