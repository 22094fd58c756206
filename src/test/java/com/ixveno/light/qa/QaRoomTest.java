/*
 * Covers the teacher's side of Q&A rooms: the rooms and their waiting askers, closing a room,
 * answering or ignoring questions with saved answers, reporting an asker, and opening a room from
 * a service notice. Each test first seeds the stub server with rooms, users, questions, answers,
 * saved answers or notices. It then builds each screen from the intent the previous one started.
 * Loading is asynchronous, so every check of a list or text waits with Await.until before
 * asserting on screens and on the stub server's records.
 */
package com.ixveno.light.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.todo.NoticeServiceActivity;
import com.ixveno.light.qa.activity.QaAndCommonAnswerActivity;
import com.ixveno.light.qa.activity.QaDetailActivity;
import com.ixveno.light.qa.activity.QaDetailListActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.light.qa.dlg.QaReportBtnDlg;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.manager.ReportReasonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.NoticeArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class QaRoomTest extends AppTest {
    /**
     * 24 * 3600_000L is 86,400,000 ms, one day ahead; the value is formatted once when the class
     * loads, and each room uses it as its end time.
     */
    private static final String TOMORROW = RoomArea.format(System.currentTimeMillis() + 24 * 3600_000L);

    @Test
    public void myRoomsShowWhoWaitsForAnAnswerInAllRoomsAndInOneRoomTheWaitingThenTheAnswered() {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        RoomArea.QaRoom english = StubServer.room.addRoom(me, "英语答疑", TOMORROW);
        // Three askers in all: 小李 waiting in the maths room, 小王 already answered there, and 小赵
        // waiting in the English room.
        StubServer.room.ask(math, StubServer.userApi.addUser("小李"), "极限怎么求");
        StubServer.room.answer(StubServer.room.ask(math, StubServer.userApi.addUser("小王"), "导数的定义"), "看课本");
        StubServer.room.ask(english, StubServer.userApi.addUser("小赵"), "虚拟语气");

        QaRoomListActivity rooms = openMyRooms();
        RecyclerView askers = rooms.findViewById(R.id.rv_qa);
        // With no room picked, the asker list spans all rooms and holds only the waiting ones, 小李
        // and 小赵, so the count is 2 and the header shows "2".
        Await.until(() -> QaTests.count(askers) == 2);
        assertEquals("2", ((TextView) rooms.findViewById(R.id.tv_not_answer_num)).getText().toString());
        // 小赵, whose question was added last, is expected ahead of 小李.
        assertEquals(Arrays.asList("小赵", "小李"), QaTests.texts(askers, R.id.tv_name));
        assertEquals("1个未回答", QaTests.text(askers, 1, R.id.tv_num));

        RecyclerView roomList = rooms.findViewById(R.id.rv_room);
        Await.until(() -> QaTests.count(roomList) == 2);
        // The first-added room, 高数答疑, sits at position 1, behind the English room.
        assertEquals("高数答疑", QaTests.text(roomList, 1, R.id.tv_title));
        QaTests.click(roomList, 1);
        // The count is already 2 before the switch, so the wait also needs 小王 at position 1 to
        // know the maths room's askers have loaded.
        Await.until(() -> QaTests.count(askers) == 2 && "小王".equals(QaTests.text(askers, 1, R.id.tv_name)));
        assertEquals("小李", QaTests.text(askers, 0, R.id.tv_name));
        // In a single room, the answered asker is listed after the waiting one and labelled 已回答.
        assertEquals("已回答", QaTests.text(askers, 1, R.id.tv_num));
    }

    @Test
    public void closingARoomFromItsActionsClosesItOnTheServerAndOnScreen() throws Exception {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);

        QaRoomListActivity rooms = openMyRooms();
        RecyclerView roomList = rooms.findViewById(R.id.rv_room);
        Await.until(() -> QaTests.count(roomList) == 1);
        QaTests.click(roomList, 0);
        TextView state = rooms.findViewById(R.id.tv_room_info);
        // Picking the room loads its state; the action menu is used only once the state text reads
        // 后关闭.
        Await.until(() -> "后关闭".contentEquals(state.getText()));
        QaTests.tap(rooms.findViewById(R.id.iv_action));
        PopupWindow actions = shadowOf(rooms.getApplication()).getLatestPopupWindow();
        actions.getContentView().findViewById(R.id.tv_close).performClick();
        // The confirmation replaces the action menu as the latest popup, so it is fetched again
        // here.
        PopupWindow confirm = shadowOf(rooms.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_confirm_right).performClick();
        // The server's closed flag is checked before the screen's state text.
        Await.until(() -> math.closed);
        Await.until(() -> "答疑室已关闭".contentEquals(state.getText()));
    }

    @Test
    public void anAskersQuestionsAreAnsweredWithASavedAnswerOrIgnored() throws Exception {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        UserApiArea.User li = StubServer.userApi.addUser("小李");
        RoomArea.Question limit = StubServer.room.ask(math, li, "极限怎么求");
        RoomArea.Question series = StubServer.room.ask(math, li, "级数收敛吗");
        // One saved answer for this user is seeded before any screen opens, so the reply dialog
        // has one to offer.
        saveAnswer(me, "请先看教材第三章");

        QaDetailListActivity detail = openAsker(openMyRooms());
        assertEquals("小李的咨询", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView questions = detail.findViewById(R.id.rv_qa);
        // The later question, 级数收敛吗, is at position 0, so 极限怎么求 is at position 1.
        assertEquals("级数收敛吗", QaTests.text(questions, 0, R.id.tv_content));

        QaTests.clickChild(questions, 1, R.id.tv_reply);
        RecyclerView saved = ShadowDialog.getLatestDialog().findViewById(R.id.rv_answer);
        Await.until(() -> QaTests.count(saved) == 1);
        // Choosing a saved answer fills the reply field with its content.
        QaTests.click(saved, 0);
        EditText reply = ShadowDialog.getLatestDialog().findViewById(R.id.et_reply);
        assertEquals("请先看教材第三章", reply.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming sends the reply to the question at position 1, which is 极限怎么求.
        Await.until(() -> limit.answer != null);
        assertEquals("请先看教材第三章", limit.answer.content);
        // The row shows the answer prefixed with 回复：.
        Await.until(() -> "回复：请先看教材第三章".equals(QaTests.text(questions, 1, R.id.tv_answer)));

        QaTests.clickChild(questions, 0, R.id.tv_ignore);
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        Await.until(() -> series.ignored);
        // After the ignore is confirmed, the row's state view is shown.
        Await.until(() -> QaTests.row(questions, 0).findViewById(R.id.tv_state).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theSavedAnswersShowAgainWhenTheNextQuestionIsAnswered() throws Exception {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        UserApiArea.User li = StubServer.userApi.addUser("小李");
        StubServer.room.ask(math, li, "极限怎么求");
        StubServer.room.ask(math, li, "级数收敛吗");
        saveAnswer(me, "请先看教材第三章");

        QaDetailListActivity detail = openAsker(openMyRooms());
        RecyclerView questions = detail.findViewById(R.id.rv_qa);
        QaTests.clickChild(questions, 1, R.id.tv_reply);
        RecyclerView saved = ShadowDialog.getLatestDialog().findViewById(R.id.rv_answer);
        Await.until(() -> QaTests.count(saved) == 1);
        QaTests.click(saved, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Both conditions are needed, so that the latest dialog afterwards is the newly opened
        // reply dialog and not the closing one.
        Await.until(() -> "回复：请先看教材第三章".equals(QaTests.text(questions, 1, R.id.tv_answer))
                && !ShadowDialog.getLatestDialog().isShowing());

        QaTests.clickChild(questions, 0, R.id.tv_reply);
        RecyclerView savedAgain = ShadowDialog.getLatestDialog().findViewById(R.id.rv_answer);
        Await.until(() -> QaTests.count(savedAgain) == 1);
        // The same saved answer is listed again for the second question.
        assertEquals("请先看教材第三章", QaTests.text(savedAgain, 0, R.id.tv_content));
    }

    @Test
    public void aSavedAnswerIsAddedForTheQuestionAndDeletedAgain() throws Exception {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        StubServer.room.ask(math, StubServer.userApi.addUser("小李"), "极限怎么求");

        QaDetailListActivity detail = openAsker(openMyRooms());
        QaTests.clickChild(detail.findViewById(R.id.rv_qa), 0, R.id.tv_reply);
        RecyclerView saved = ShadowDialog.getLatestDialog().findViewById(R.id.rv_answer);
        // The add entry in the saved-answer list's first row opens the page that writes a new
        // saved answer.
        QaTests.row(saved, 0).findViewById(R.id.ll_add).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(QaAndCommonAnswerActivity.class.getName(), add.getComponent().getClassName());
        QaAndCommonAnswerActivity addPage = Robolectric.buildActivity(QaAndCommonAnswerActivity.class, add).setup().get();
        ((EditText) addPage.findViewById(R.id.et_input)).setText("洛必达法则");
        addPage.findViewById(R.id.tv_confirm).performClick();
        Await.until(addPage::isFinishing);
        // The newest saved answer is the last one in the stub's list; it records the user, the
        // question being answered and the typed text.
        Map<String, Object> stored = StubServer.room.commonAnswers.get(StubServer.room.commonAnswers.size() - 1);
        assertEquals(me.id, stored.get("userID"));
        assertEquals("极限怎么求", stored.get("questionContent"));
        assertEquals("洛必达法则", stored.get("answerContent"));

        // Returning RESULT_OK with no data makes the reply dialog's list reload, now with the one
        // saved answer.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        Await.until(() -> QaTests.count(saved) == 1);
        assertEquals("洛必达法则", QaTests.text(saved, 0, R.id.tv_content));
        // A long press offers deletion; after it the stub holds no saved answer for this user.
        QaTests.longClick(saved, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        Await.until(() -> QaTests.count(saved) == 0);
        assertTrue(StubServer.room.commonAnswers.stream().noneMatch(answer -> answer.get("userID").equals(me.id)));
    }

    @Test
    public void anAskerIsReportedFromMyRoomsWithTheRoomAndTheUser() {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        UserApiArea.User li = StubServer.userApi.addUser("小李");
        StubServer.room.ask(math, li, "加我微信买答案");
        // Resets the shared report-reason list before the stub is given one reason of type 11.
        ReportReasonManager.INSTANCE.setReportList(null);
        StubServer.report.reasons.add(QaTests.reasons(11, "广告营销"));

        QaRoomListActivity rooms = openMyRooms();
        RecyclerView askers = rooms.findViewById(R.id.rv_qa);
        Await.until(() -> QaTests.count(askers) == 1);
        QaTests.longClick(askers, 0);
        ((QaReportBtnDlg) ShadowDialog.getLatestDialog()).getRootView().performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason);
        Await.until(() -> QaTests.count(reasons) == 1);
        QaTests.click(reasons, 0);
        Intent report = shadowOf(rooms).getNextStartedActivity();
        assertEquals(ReportCommonActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the reason's type 11, the room id as a string and the asker's
        // id as an int.
        assertEquals(11, report.getIntExtra("type", 0));
        assertEquals(String.valueOf(math.id), report.getStringExtra("relateId"));
        assertEquals(li.id, report.getIntExtra("reportedUserId", 0));
    }

    @Test
    public void aServiceNoticeOpensTheRoomsDetailWithItsCountsAndTheWaitingAskers() {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        StubServer.room.ask(math, StubServer.userApi.addUser("小李"), "极限怎么求");
        StubServer.room.answer(StubServer.room.ask(math, StubServer.userApi.addUser("小王"), "导数的定义"), "看课本");
        // A type 23 notice whose target is the room id as a string; it is added to the user's
        // service notices.
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("type", 23);
        notice.put("business", "答疑通知");
        notice.put("title", "你的答疑有新提问");
        notice.put("target", String.valueOf(math.id));
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "你的答疑有新提问", notice);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // launchService starts the service notice screen from the main screen, and the test builds
        // that screen from the started intent.
        NoticeServiceActivity.Companion.launchService(main);
        NoticeServiceActivity notices = Robolectric.buildActivity(NoticeServiceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_service);
        Await.until(() -> QaTests.count(list) > 0);
        // The row is found by its state text, which is the notice's title, rather than by assuming
        // a position.
        int row = QaTests.texts(list, R.id.tv_notice_service_state).indexOf("你的答疑有新提问");
        QaTests.clickChild(list, row, R.id.tv_go_start);
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        TextView counts = detail.findViewById(R.id.tv_qa_num);
        // Of the room's 2 questions, 小王's is answered, so 1 is still waiting.
        Await.until(() -> "共2个问题,有1个未回答".contentEquals(counts.getText()));
        assertEquals("高数答疑", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView askers = detail.findViewById(R.id.rv_qa);
        Await.until(() -> QaTests.count(askers) > 0);
        // 小李, the waiting asker, is listed first.
        assertEquals("小李", QaTests.text(askers, 0, R.id.tv_name));
        assertEquals("1个未回答", QaTests.text(askers, 0, R.id.tv_num));
    }

    @Test
    public void aRoomsDetailListsTheAnsweredAskersAfterTheWaitingOnes() {
        UserApiArea.User me = signIn("张老师");
        RoomArea.QaRoom math = StubServer.room.addRoom(me, "高数答疑", TOMORROW);
        StubServer.room.ask(math, StubServer.userApi.addUser("小李"), "极限怎么求");
        StubServer.room.answer(StubServer.room.ask(math, StubServer.userApi.addUser("小王"), "导数的定义"), "看课本");
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("type", 23);
        notice.put("business", "答疑通知");
        notice.put("title", "你的答疑有新提问");
        notice.put("target", String.valueOf(math.id));
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "你的答疑有新提问", notice);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoticeServiceActivity.Companion.launchService(main);
        NoticeServiceActivity notices = Robolectric.buildActivity(NoticeServiceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_service);
        Await.until(() -> QaTests.count(list) > 0);
        QaTests.clickChild(list, QaTests.texts(list, R.id.tv_notice_service_state).indexOf("你的答疑有新提问"), R.id.tv_go_start);
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        RecyclerView askers = detail.findViewById(R.id.rv_qa);
        Await.until(() -> QaTests.count(askers) == 2);
        // 小王, already answered, follows the waiting 小李, as on the room list screen.
        assertEquals(Arrays.asList("小李", "小王"), QaTests.texts(askers, R.id.tv_name));
        assertEquals("已回答", QaTests.text(askers, 1, R.id.tv_num));
    }

    /** The Q&A entry of the to-do tab. */
    private static QaRoomListActivity openMyRooms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's pending work before the to-do tab's Q&A entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.view_question_bg).performClick();
        return Robolectric.buildActivity(QaRoomListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the first asker in my rooms and opens that asker's questions. */
    private static QaDetailListActivity openAsker(QaRoomListActivity rooms) {
        RecyclerView askers = rooms.findViewById(R.id.rv_qa);
        // Waits for exactly one asker, so callers must seed a single asker; that asker is the one
        // tapped.
        Await.until(() -> QaTests.count(askers) == 1);
        QaTests.click(askers, 0);
        QaDetailListActivity detail = Robolectric.buildActivity(QaDetailListActivity.class,
                shadowOf(rooms).getNextStartedActivity()).setup().get();
        // Returns once the asker's questions have loaded, so callers can read rows at once.
        Await.until(() -> QaTests.count(detail.findViewById(R.id.rv_qa)) > 0);
        return detail;
    }

    private static void saveAnswer(UserApiArea.User owner, String content) {
        Map<String, Object> saved = new LinkedHashMap<>();
        // Ids start at 900000 and grow with the list's size: the first saved answer gets 900000,
        // the next 900001.
        saved.put("id", 900000 + StubServer.room.commonAnswers.size());
        saved.put("userID", owner.id);
        saved.put("questionContent", "");
        saved.put("answerContent", content);
        StubServer.room.commonAnswers.add(saved);
    }
}
