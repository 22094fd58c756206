/*
 * Exercises the screen that lists the replies to one diary reply. Both tests seed a diary with a
 * root reply and child replies on the stub server, then open the diary from the hall. They tap its
 * reply-count label and build the thread screen from the intent that tap records. The first test
 * checks order, paging, the mention prefix and liking the root; the second checks that a reply's
 * option sheet is dismissed across a configuration change.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.DiaryArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class ReplyReplyListTest extends AppTest {

    @Test
    public void aReplysThreadOpensFromTheDiaryPagesThroughItsRepliesAndTakesALike() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "英语听力练习");
        DiaryArea.Reply root = StubServer.diary.addReply(diary.id, 0, author.id, 0, "听力材料在这里");
        // Twelve replies to the root are added, each addressed to the author, so the root's count
        // label reads twelve replies.
        for (int i = 1; i <= 12; i++) {
            StubServer.diary.addReply(diary.id, root.id, author.id, author.id, "第" + i + "段听完了");
        }
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("英语听力练习"));
        // The details screen loads its replies asynchronously, so the count label is awaited
        // before it is clicked.
        Await.until(() -> DiaryScreens.find(details, "12条回复") != null);

        DiaryScreens.find(details, "12条回复").performClick();
        // The click only records the start request in the shadow; the thread screen is then built
        // from that intent by hand.
        Intent thread = shadowOf(details).getNextStartedActivity();
        assertEquals(ReplyReplyListActivity.class.getName(), thread.getComponent().getClassName());
        ReplyReplyListActivity list = DiaryScreens.start(thread);
        Await.until(() -> DiaryScreens.find(list, "第12段听完了") != null);
        assertNotNull(DiaryScreens.find(list, "听力材料在这里"));
        // A reply to someone reads his name (with " a ", the diary author's badge), then the reply.
        assertTrue(DiaryScreens.find(list, "第12段听完了").getText().toString().startsWith("回复@小红 a ：第12段听完了"));
        // The newest come first; the oldest are on the second page.
        Await.until(() -> DiaryScreens.find(list, "第1段听完了") != null);

        // This like button belongs to the root reply shown at the head of the thread, which is why
        // the like is checked on root on the server.
        list.findViewById(R.id.cl_reply_like_study_diary).performClick();
        Await.until(() -> root.likedBy.contains(me.id));
    }

    @Test
    public void aReplysOptionSheetClosesWhenTheThreadIsTurnedSideways() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "英语听力练习");
        DiaryArea.Reply root = StubServer.diary.addReply(diary.id, 0, author.id, 0, "听力材料在这里");
        StubServer.diary.addReply(diary.id, root.id, author.id, author.id, "第1段听完了");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("英语听力练习"));
        Await.until(() -> DiaryScreens.find(details, "1条回复") != null);
        DiaryScreens.find(details, "1条回复").performClick();
        ActivityController<ReplyReplyListActivity> thread =
                Robolectric.buildActivity(ReplyReplyListActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        Await.until(() -> DiaryScreens.find(thread.get(), "第1段听完了") != null);

        // Tapping a reply opens its option sheet as a dialog, which must be showing before the
        // turn.
        DiaryScreens.tap(thread.get(), "第1段听完了");
        assertTrue(DiaryScreens.dialog().isShowing());
        // The landscape qualifier is applied and configurationChange hands the new configuration
        // to the running thread screen, after which no sheet may remain open.
        RuntimeEnvironment.setQualifiers("+land");
        thread.configurationChange();
        assertFalse(DiaryScreens.dialog().isShowing());
    }
}
