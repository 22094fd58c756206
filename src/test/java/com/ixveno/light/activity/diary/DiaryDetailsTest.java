package com.ixveno.light.activity.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiaryArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class DiaryDetailsTest extends AppTest {

    @Test
    public void aDiaryOpenedFromTheHallShowsItsContentAndRepliesAndTakesALike() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "晚自习打卡第三天");
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "一起加油");

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("晚自习打卡第三天"));
        Await.until(() -> DiaryScreens.find(details, "一起加油") != null);
        assertNotNull(DiaryScreens.find(details, "晚自习打卡第三天"));

        details.findViewById(R.id.cl_diary_like_bottom).performClick();
        Await.until(() -> diary.likedBy.contains(me.id));
    }

    @Test
    public void aReplyAndAReplyToAReplyAreStoredAndShown() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "今天的错题整理");
        DiaryArea.Reply first = StubServer.diary.addReply(diary.id, 0, author.id, 0, "欢迎讨论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("今天的错题整理"));
        Await.until(() -> DiaryScreens.find(details, "欢迎讨论") != null);

        details.findViewById(R.id.tv_edit_reply_bottom).performClick();
        send(shadowOf(details).getNextStartedActivity(), "第二题我也错了");
        DiaryArea.Reply mine = StubServer.diary.replies.values().stream()
                .filter(r -> r.content.equals("第二题我也错了")).findFirst().get();
        assertEquals(me.id, mine.authorId);
        assertEquals(0, mine.parentId);
        Await.until(() -> DiaryScreens.find(details, "第二题我也错了") != null);

        DiaryScreens.find(details, "欢迎讨论").performClick();
        DiaryScreens.dialog().findViewById(R.id.reply_tv).performClick();
        send(shadowOf(details).getNextStartedActivity(), "谢谢分享");
        DiaryArea.Reply nested = StubServer.diary.replies.values().stream()
                .filter(r -> r.content.equals("谢谢分享")).findFirst().get();
        assertEquals(first.id, nested.parentId);
        Await.until(() -> DiaryScreens.find(details, "1条回复") != null);
    }

    @Test
    public void onlyMyOwnReplyOffersDeleteAndDeletingRemovesItOnTheServer() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "单词打卡");
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "作者的话");
        DiaryArea.Reply mine = StubServer.diary.addReply(diary.id, 0, me.id, 0, "我的评论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("单词打卡"));
        Await.until(() -> DiaryScreens.find(details, "我的评论") != null);

        DiaryScreens.find(details, "作者的话").performClick();
        assertEquals(View.GONE, DiaryScreens.dialog().findViewById(R.id.delete_tv).getVisibility());
        DiaryScreens.dialog().dismiss();

        DiaryScreens.find(details, "我的评论").performClick();
        DiaryScreens.dialog().findViewById(R.id.delete_tv).performClick();
        Await.until(() -> !StubServer.diary.replies.containsKey(mine.id));
        Await.until(() -> DiaryScreens.find(details, "我的评论") == null);
    }

    @Test
    public void switchingTheSortShowsTheNewestReplyFirstInsteadOfTheMostLiked() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "数学笔记");
        DiaryArea.Reply liked = StubServer.diary.addReply(diary.id, 0, author.id, 0, "最早的评论");
        liked.likedBy.add(me.id);
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "最新的评论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("数学笔记"));
        Await.until(() -> DiaryScreens.find(details, "最新的评论") != null);
        assertTrue(top(details, "最早的评论") < top(details, "最新的评论"));

        details.findViewById(R.id.tv_sort).performClick();
        Await.until(() -> top(details, "最新的评论") < top(details, "最早的评论"));
    }

    /** Types the reply into the comment screen the intent opens and sends it; waits for the server. */
    private static void send(Intent intent, String text) {
        assertEquals(StudyDiaryCommentActivity.class.getName(), intent.getComponent().getClassName());
        StudyDiaryCommentActivity comment = DiaryScreens.start(intent);
        int before = StubServer.diary.replies.size();
        ((EditText) comment.findViewById(R.id.chat_emoji_input_et)).setText(text);
        comment.findViewById(R.id.common_emoji_input_post_fl).performClick();
        Await.until(() -> StubServer.diary.replies.size() > before);
        Await.until(comment::isFinishing);
    }

    private static int top(DiaryDetailsActivity details, String text) {
        int[] location = new int[2];
        DiaryScreens.find(details, text).getLocationInWindow(location);
        return location[1];
    }
}
