/*
 * Tests the to-do notice channels against the stub server, seeding notices directly or by acting
 * through the app, then reading them on the screens MainActivity opens. The like and reply pages
 * share NoticeActivity: unread notices show in a header list and read ones in the main list. The
 * helpers notice and serviceNotice build the maps the server returns as notice bodies. fresh finds
 * a row in the header list. Service and trade notices open NoticeServiceActivity, and a trade
 * notice links to its trade detail through its target.
 */
package com.ixveno.light.activity.todo;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static com.ixveno.light.fragment.TodoTest.channel;
import static com.ixveno.light.fragment.TodoTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.TradeDetailActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.DiaryArea;
import stubserver.NoticeArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends AppTest {

    /** A NoticeContentBO: type 1 someone liked my diary, type 5 someone replied to it. */
    private static Map<String, Object> notice(int type, UserApiArea.User poster, String diary, String reply) {
        // The poster block names the user twice, as nickname and title, with a count of one.
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("id", poster.id);
        who.put("nickname", poster.nickname);
        who.put("title", poster.nickname);
        who.put("count", 1);
        Map<String, Object> feed = new LinkedHashMap<>();
        // Ids derive from the type so different types never share them: type 1 gives feed 71 and
        // content 91, type 5 gives feed 75 and content 95.
        feed.put("id", 70 + type);
        // The feed's own type is always 1, whatever the notice type.
        feed.put("type", 1);
        feed.put("content", diary);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", 90 + type);
        content.put("text", reply);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("poster", who);
        entry.put("feed", feed);
        entry.put("content", content);
        return entry;
    }

    /** A PayLiveBO of the service or trade notices. */
    private static Map<String, Object> serviceNotice(int type, String business, String title, String target) {
        // The business and title are what the service pages show; target is the id a trade notice
        // opens, or empty.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("business", business);
        entry.put("title", title);
        entry.put("target", target);
        return entry;
    }

    /**
     * The view with the id must be a TextView, or the cast fails.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the new notices that the page's list shows in its header, with the text in textId, or null. */
    private static View fresh(NoticeActivity page, int textId, String text) {
        item(page.findViewById(R.id.rv_notice), textId, text); // lays the page's list out, with its header
        // Looked up only after the layout above, since the header list may not exist until then;
        // before that the result is null.
        RecyclerView fresh = page.findViewById(R.id.rv_new_notice);
        return fresh == null ? null : item(fresh, textId, text);
    }

    @Test
    public void theLikeChannelShowsWhoLikedWhichDiary() {
        UserApiArea.User me = signIn("被点赞");
        UserApiArea.User liker = StubServer.userApi.addUser("小红");
        StubServer.notice.addNotice(me.id, NoticeArea.LIKE, "小红赞了你的日记", notice(1, liker, "今天背了五十个单词", ""));
        MainActivity main = openMain();

        channel(main, "点赞").performClick();
        NoticeActivity likes = open(NoticeActivity.class, next(main));

        // The notice is fetched asynchronously, so the row is polled for before its content is
        // read.
        Await.until(() -> fresh(likes, R.id.tv_name_like_title, "小红") != null);
        assertEquals("今天背了五十个单词", text(fresh(likes, R.id.tv_name_like_title, "小红"), R.id.tv_content));
    }

    @Test
    public void aLikeAndAReplyFromTheAppReachTheAuthorsToDo() {
        UserApiArea.User author = StubServer.userApi.addUser("被点赞");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "晚自习打卡第三天");
        signIn("小红");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("晚自习打卡第三天"));
        details.findViewById(R.id.cl_diary_like_bottom).performClick();
        // The like goes through the app to the stub server; waiting here for the author's LIKE
        // notice keeps the reply below from racing it.
        Await.until(() -> StubServer.notice.notices.stream().anyMatch(n -> n.userId == author.id && n.channel == NoticeArea.LIKE));
        DiaryScreens.tapAgain(details.findViewById(R.id.tv_edit_reply_bottom));
        StudyDiaryCommentActivity comment = DiaryScreens.start(shadowOf(details).getNextStartedActivity());
        ((EditText) comment.findViewById(R.id.chat_emoji_input_et)).setText("一起加油");
        comment.findViewById(R.id.common_emoji_input_post_fl).performClick();
        Await.until(comment::isFinishing);

        // Switches the signed-in user to the author before opening the main screen, so the
        // author's channels are loaded.
        signIn(author);
        MainActivity main = openMain();
        // Each channel row's info line shows its newest notice, here the text the server built
        // from the like and the reply.
        assertEquals("小红赞了你的日记", text(channel(main, "点赞"), R.id.tv_info));
        assertEquals("小红回复了你的日记", text(channel(main, "评论和转发"), R.id.tv_info));
        channel(main, "点赞").performClick();
        NoticeActivity likes = open(NoticeActivity.class, next(main));
        Await.until(() -> fresh(likes, R.id.tv_name_like_title, "小红") != null);
        assertEquals("晚自习打卡第三天", text(fresh(likes, R.id.tv_name_like_title, "小红"), R.id.tv_content));
    }

    @Test
    public void aLikeBySeveralOpensTheListOfThoseWhoLiked() {
        UserApiArea.User me = signIn("被点赞");
        DiaryArea.Diary diary = StubServer.diary.addDiary(me.id, 2, "早起背单词第三天");
        for (String reader : new String[]{"小红", "小刚", "小明"}) {
            // Each reader likes the diary by calling the server's like endpoint directly, as if
            // from their own phone.
            LiveRoomTests.fromPhoneOf(StubServer.userApi.addUser(reader), "old-timing/learning-feed/like-feed", "feedID=" + diary.id);
        }
        MainActivity main = openMain();
        channel(main, "点赞").performClick();
        NoticeActivity likes = open(NoticeActivity.class, next(main));
        Await.until(() -> fresh(likes, R.id.tv_name_like_title, "小明") != null);
        View row = fresh(likes, R.id.tv_name_like_title, "小明");
        // Three likes of one diary fold into one row, named after "小明", with a title counting all
        // three.
        assertEquals("等3人赞了你的日记", text(row, R.id.tv_title_like_title));

        // Tapping the name opens a dialog listing everyone who liked the diary.
        row.findViewById(R.id.tv_name_like_title).performClick();
        RecyclerView likers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_list_like);
        // The list is done loading once it has one row per user the stub diary records as liking
        // it.
        Await.until(() -> likers.getAdapter().getItemCount() == diary.likedBy.size());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_count_like)).getText().toString().startsWith("3人"));
    }

    @Test
    public void aReplyNoticeIsDeletedOnTheServer() {
        UserApiArea.User me = signIn("被回复");
        UserApiArea.User replier = StubServer.userApi.addUser("小刚");
        NoticeArea.Notice reply = StubServer.notice.addNotice(me.id, NoticeArea.REPLY_FORWARD, "小刚回复了你",
                notice(5, replier, "今天背了五十个单词", "坚持就是胜利"));
        // Marked read, the notice lands in the main list rather than the header of new notices, so
        // it is looked up in rv_notice.
        reply.read = true;
        MainActivity main = openMain();
        channel(main, "评论和转发").performClick();
        NoticeActivity replies = open(NoticeActivity.class, next(main));
        RecyclerView list = replies.findViewById(R.id.rv_notice);
        Await.until(() -> item(list, R.id.tv_reply_forward_content, "坚持就是胜利") != null);

        // Delete takes three taps: the row's report button opens a dialog, its delete item opens a
        // confirm popup, and the popup's right button sends the delete.
        item(list, R.id.tv_reply_forward_content, "坚持就是胜利").findViewById(R.id.tv_report_reply_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_dlog).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_confirm_right).performClick();

        // Both must hold: the server no longer has the notice, and its row has left the list.
        Await.until(() -> !StubServer.notice.notices.contains(reply) && item(list, R.id.tv_reply_forward_content, "坚持就是胜利") == null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReplyIsAnsweredFromItsNotice() {
        UserApiArea.User me = signIn("被回复");
        UserApiArea.User replier = StubServer.userApi.addUser("小刚");
        DiaryArea.Diary diary = StubServer.diary.addDiary(me.id, 1, "今天背了五十个单词");
        DiaryArea.Reply reply = StubServer.diary.addReply(diary.id, 0, replier.id, me.id, "坚持就是胜利");
        Map<String, Object> entry = notice(5, replier, diary.content, reply.content);
        ((Map<String, Object>) entry.get("feed")).put("id", diary.id);
        ((Map<String, Object>) entry.get("content")).put("id", reply.id);
        StubServer.notice.addNotice(me.id, NoticeArea.REPLY_FORWARD, "小刚回复了你", entry).read = true;
        MainActivity main = openMain();
        channel(main, "评论和转发").performClick();
        NoticeActivity replies = open(NoticeActivity.class, next(main));
        RecyclerView list = replies.findViewById(R.id.rv_notice);
        Await.until(() -> item(list, R.id.tv_reply_forward_content, "坚持就是胜利") != null);

        item(list, R.id.tv_reply_forward_content, "坚持就是胜利").findViewById(R.id.tv_reply_action).performClick();
        // The reply action shows an input in a popup window, not a new activity.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.chat_emoji_input_et)).setText("谢谢鼓励");
        input.findViewById(R.id.common_emoji_input_post_fl).performClick();

        Await.until(() -> StubServer.diary.replies.values().stream().anyMatch(r -> "谢谢鼓励".equals(r.content)));
        // Present by the wait above, so get cannot fail.
        DiaryArea.Reply answer = StubServer.diary.replies.values().stream().filter(r -> "谢谢鼓励".equals(r.content)).findFirst().get();
        assertEquals(diary.id, answer.feedId);
        // The answer is a child of the replied-to reply, written by me and addressed to the
        // replier.
        assertEquals(reply.id, answer.parentId);
        assertEquals(me.id, answer.authorId);
        assertEquals(replier.id, answer.toUserId);
    }

    @Test
    public void serviceAndTradeNoticesShowAndATradeOpensItsDetail() {
        UserApiArea.User me = signIn("交易");
        StubServer.notice.addNotice(me.id, NoticeArea.SERVICE, "提现已到账", serviceNotice(3, "提现通知", "提现已到账", ""));
        Map<String, Object> trade = new LinkedHashMap<>();
        // Id 501 matches the "501" target of the trade notice below, so opening the notice finds
        // this trade.
        trade.put("id", 501);
        trade.put("order_no", "T20240501");
        trade.put("pay_time", "2024-05-01 10:00:00");
        List<Map<String, Object>> spending = new ArrayList<>();
        spending.add(trade);
        StubServer.wallet.spending.put(me.id, spending);
        // Type 27 with a target marks a trade notice; the service notice above has type 3 and no
        // target.
        StubServer.notice.addNotice(me.id, NoticeArea.TRADE, "你购买了专辑", serviceNotice(27, "交易通知", "你购买了专辑", "501"));
        MainActivity main = openMain();

        channel(main, "服务通知").performClick();
        NoticeServiceActivity service = open(NoticeServiceActivity.class, next(main));
        RecyclerView notices = service.findViewById(R.id.rv_service);
        Await.until(() -> item(notices, R.id.tv_notice_service_state, "提现已到账") != null);

        channel(main, "交易通知").performClick();
        // Each channel tap starts its own NoticeServiceActivity from the main screen.
        NoticeServiceActivity trades = open(NoticeServiceActivity.class, next(main));
        RecyclerView tradeList = trades.findViewById(R.id.rv_service);
        Await.until(() -> item(tradeList, R.id.tv_notice_service_state, "你购买了专辑") != null);
        item(tradeList, R.id.tv_notice_service_state, "你购买了专辑").findViewById(R.id.tv_go_start).performClick();
        TradeDetailActivity detail = open(TradeDetailActivity.class, next(trades));
        // The trade number is read from the window's root view and polled, since the detail loads
        // asynchronously.
        Await.until(() -> "T20240501".equals(text(detail.getWindow().getDecorView(), R.id.tv_trade_no)));
    }

    @Test
    public void theHelperChannelShowsItsNoticesAndAnUnreadServiceReply() {
        UserApiArea.User me = signIn("小助手");
        Map<String, Object> helper = new LinkedHashMap<>();
        helper.put("title", "新手指南");
        helper.put("content", "欢迎来到自习室");
        StubServer.notice.addNotice(me.id, NoticeArea.HELPER, "欢迎来到自习室", helper);
        // Marks a service reply unread for this user, which should show the bubble on the helper
        // page.
        StubServer.notice.unreadServiceReplies.add(me.id);
        MainActivity main = openMain();

        channel(main, "猩猩小助手").performClick();
        HelpListActivity help = open(HelpListActivity.class, next(main));

        RecyclerView list = help.findViewById(R.id.rv_list);
        // The wait ends only when both the helper notice is listed and the bubble shows.
        Await.until(() -> item(list, R.id.tv_content, "欢迎来到自习室") != null
                && help.findViewById(R.id.iv_bubble).getVisibility() == View.VISIBLE);
    }
}
