/*
 * Tests the topic page a diary links to, using stub diaries under one topic plus one outside it. A
 * test opens a diary from the hall, taps its "#topic" link and checks the topic page's order by
 * screen position. The default order puts the newest diary first; the heat sort puts the liked one
 * first. The page's post button starts PostDynamicsActivity with the topic attached, and only the
 * signed-in user's own diary shows a delete button.
 */
package com.ixveno.light.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiaryArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class TopicTest extends AppTest {

    @Test
    public void aDiarysTopicOpensWithItsDiariesSortsByHeatAndPostsIntoTheTopic() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Topic topic = StubServer.diary.addTopic("考研数学");
        DiaryArea.Diary liked = StubServer.diary.addDiary(author.id, 2, "高数第一章笔记");
        // Added first and liked once, this diary is older but hotter than the next.
        liked.topicId = topic.id;
        liked.likedBy.add(me.id);
        DiaryArea.Diary newest = StubServer.diary.addDiary(author.id, 2, "线代错题本");
        newest.topicId = topic.id;
        // Not in the topic, so it must never show on the topic page.
        StubServer.diary.addDiary(author.id, 2, "与话题无关的日记");

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("线代错题本"));
        Await.until(() -> DiaryScreens.find(details, "#考研数学") != null);
        DiaryScreens.find(details, "#考研数学").performClick();
        TopicActivity topicPage = DiaryScreens.start(shadowOf(details).getNextStartedActivity());

        Await.until(() -> DiaryScreens.find(topicPage, "高数第一章笔记") != null);
        // The topic page counts two diaries, leaving out the one outside the topic.
        assertNotNull(DiaryScreens.find(topicPage, "2条内容"));
        assertEquals(null, DiaryScreens.find(topicPage, "与话题无关的日记"));
        // A smaller top means higher on screen: by default the newer diary comes first.
        assertTrue(top(topicPage, "线代错题本") < top(topicPage, "高数第一章笔记"));
        // Switching to the heat sort must reorder the list, with the liked diary rising above the
        // newer one.
        topicPage.findViewById(R.id.tv_hot).performClick();
        Await.until(() -> top(topicPage, "高数第一章笔记") < top(topicPage, "线代错题本"));

        DiaryScreens.tapAgain(topicPage.findViewById(R.id.study_diary_post_img));
        DiaryScreens.dialog().findViewById(R.id.tv_diary).performClick();
        // Choosing diary in the post dialog starts the post screen with the topic passed along.
        Intent post = shadowOf(topicPage).getNextStartedActivity();
        assertEquals(PostDynamicsActivity.class.getName(), post.getComponent().getClassName());
        AddTopicBO attached = (AddTopicBO) post.getSerializableExtra("topic");
        // The passed topic carries both the server's topic id and its name.
        assertEquals(topic.id, attached.getTopicID());
        assertEquals("考研数学", attached.getContent());
    }

    /**
     * The view's y position in the window; tests compare two of these to tell which row is higher.
     */
    private static int top(TopicActivity page, String text) {
        int[] location = new int[2];
        DiaryScreens.find(page, text).getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void afterSwitchingTheSortOnlyMyOwnDiaryOffersDelete() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Topic topic = StubServer.diary.addTopic("英语四级");
        DiaryArea.Diary mine = StubServer.diary.addDiary(me.id, 2, "我的听力笔记");
        mine.topicId = topic.id;
        // Liked by the other user, so the heat sort puts my diary first and the test checks both
        // rows after re-sorting.
        mine.likedBy.add(author.id);
        DiaryArea.Diary theirs = StubServer.diary.addDiary(author.id, 2, "小红的作文");
        theirs.topicId = topic.id;

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("小红的作文"));
        Await.until(() -> DiaryScreens.find(details, "#英语四级") != null);
        DiaryScreens.find(details, "#英语四级").performClick();
        TopicActivity topicPage = DiaryScreens.start(shadowOf(details).getNextStartedActivity());
        Await.until(() -> DiaryScreens.find(topicPage, "我的听力笔记") != null);

        topicPage.findViewById(R.id.tv_hot).performClick();
        Await.until(() -> top(topicPage, "我的听力笔记") < top(topicPage, "小红的作文"));
        // Polled because the rows are rebound after the sort changes.
        Await.until(() -> offersDelete(topicPage, "我的听力笔记") && !offersDelete(topicPage, "小红的作文"));
    }

    /** Whether the delete button shows on the row of the diary showing text. */
    private static boolean offersDelete(TopicActivity page, String text) {
        View row = DiaryScreens.find(page, text);
        // Climbs from the text to the row holding the header, so the text must sit inside such a
        // row.
        while (row.findViewById(R.id.view_header) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.view_header).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE;
    }
}
