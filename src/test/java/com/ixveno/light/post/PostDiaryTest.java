package com.ixveno.light.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.PictureEditorActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiaryArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class PostDiaryTest extends AppTest {

    @Test
    public void aPickedPhotoWithTextAndTopicIsUploadedPostedAndShownInTheHall() {
        UserApiArea.User me = signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        DiaryArea.Topic topic = StubServer.diary.addTopic("四六级");
        topic.isHot = true;
        PictureEditorActivity editor = DiaryScreens.pickPhoto(DiaryScreens.openPostScreen(), 400, 400);
        editor.findViewById(R.id.btn_next).performClick();
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PostDynamicsActivity withPhoto = DiaryScreens.start(shadowOf(editor).getNextStartedActivity());

        ((EditText) withPhoto.findViewById(R.id.content_et)).setText("四级真题第一套");
        withPhoto.findViewById(R.id.tv_topic).performClick();
        Intent pickTopic = shadowOf(withPhoto).getNextStartedActivity();
        AddTrendingActivity topics = DiaryScreens.start(pickTopic);
        Await.until(() -> DiaryScreens.find(topics, "四六级") != null);
        DiaryScreens.tap(topics, "四六级");
        topics.findViewById(R.id.activity_banner_next_ll).performClick();
        shadowOf(withPhoto).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        DiaryScreens.tapAgain(withPhoto.findViewById(R.id.activity_banner_next_ll));

        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> d.authorId == me.id && "四级真题第一套".equals(d.content)));
        DiaryArea.Diary posted = StubServer.diary.diaries.values().stream().filter(d -> "四级真题第一套".equals(d.content)).findFirst().get();
        assertEquals(3, posted.type);
        assertEquals(topic.id, posted.topicId);
        assertEquals(1, posted.images.size());
        assertEquals(posted.id, DiaryScreens.openFromHall("四级真题第一套").getLongExtra("STUDY_DIARY_ID", 0));
    }
}
