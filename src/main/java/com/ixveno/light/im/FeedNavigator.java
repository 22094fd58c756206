/*
 * Static helpers that open app screens from a given activity, most of them by building an explicit
 * intent with the ids the target reads as extras. enterFeedReply first parses a JSON diary record
 * and only starts its screen when parsing yields an object. enterSvlog does nothing while the
 * intercom is floating. Topic details go through TopicActivity.launch instead of an intent built
 * here.
 */
package com.ixveno.light.im;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.StringUtils;

public class FeedNavigator {

    public static void enterFeed(Activity activity, long studyId) {
        Intent intent = new Intent();
        intent.setClass(activity, DiaryDetailsActivity.class);
        intent.putExtra("STUDY_DIARY_ID", studyId);
        activity.startActivity(intent);
    }

    public static void enterFeedReply(Activity activity, String jsonObject, long replyId) {
        // Empty input, or JSON that parses to null, opens nothing.
        if (!StringUtils.isEmpty(jsonObject)) {
            StudyDiaryBO vlog = JsonUtils2.parseJsonWithGson(jsonObject, StudyDiaryBO.class);
            if (vlog != null) {
                Intent intent = new Intent();
                intent.setClass(activity, ReplyReplyListActivity.class);
                if (vlog != null && vlog.getAuthor() != null) {
                    intent.putExtra("STUDY_DIARY_AUTHOR_ID", vlog.getAuthor().getId());
                    // The mine flag compares the author id with the signed-in uid from
                    // BaseApplication. Both author extras are left out when the record has no
                    // author.
                    intent.putExtra("STUDY_DIARY_IS_MINE", vlog.getAuthor().getId() == BaseApplication.app.getUid());
                }
                intent.putExtra("STUDY_DIARY_ID", vlog.getId());
                intent.putExtra("STUDY_DIARY_TYPE", vlog.getType());
                intent.putExtra("STUDY_DIARY_REPLY_ID", replyId);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens the post screen with its type set to diary and the should-jump flag set to true.
     */
    public static void enterPostDairy(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("POST_DYNAMICS_TYPE", "POST_DYNAMICS_TYPE_DIARY");
        intent.putExtra("POST_DYNAMICS_SHOULD_JUMP", true);
        intent.setClass(activity, PostDynamicsActivity.class);
        activity.startActivity(intent);
    }

    public static void enterSvlog(Activity activity, long vlogId) {
        // While the intercom is floating, the call returns without opening the list.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, VlogListActivity.class);
        intent.putExtra("STUDY_DIARY_ID", vlogId);
        // The list opens at the given diary id with the comment flag set.
        intent.putExtra("isShowComment", true);
        activity.startActivity(intent);
    }

    public static void enterTopicDetail(Activity activity, int topicId, String topicName) {
        TopicActivity.launch(activity, topicId, topicName);
    }

    public static void enterUser(Activity activity, int userId) {
        Intent intent = new Intent();
        intent.setClass(activity, UserHomePageActivity.class);
        intent.putExtra("USER_ID", userId);
        activity.startActivity(intent);
    }

}
