/*
 * Handles the topic screen's post button, back button and the hot/latest sort tabs. The post
 * button requires login, then shows the post-type dialog with a PostTypeClickListener that leads
 * back to this activity. Each sort tab stores the type on the activity, highlights itself, and
 * starts an auto refresh, so the reload uses the new type. Clicks arrive through
 * NoDoubleClickListener's onNoDoubleClick.
 */
package com.ixveno.light.activity.topic;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.widget.PostDiaryTypeDialog;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class TopicClickListener extends NoDoubleClickListener {

    final TopicActivity activity;

    TopicClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.study_diary_post_img://发布动态
                // When LoginUtils2.login returns true, the click stops here and no dialog is
                // shown.
                if (LoginUtils2.login(activity)) {
                    return;
                }
                // The dialog is created once and reused; an existing one is dismissed before a
                // fresh listener is bound and it is shown again.
                if (activity.diaryTypeDialog == null) {
                    activity.diaryTypeDialog = PostDiaryTypeDialog.create(activity.getSupportFragmentManager());
                } else {
                    activity.diaryTypeDialog.dismiss();
                }
                activity.diaryTypeDialog.setOnClickListener(new PostTypeClickListener(this))
                        .show();
                break;
            case R.id.activity_banner_back_ll:
                activity.onBackPressed();
                break;
            case R.id.tv_hot:
                // topicType must be set before autoRefresh, because the refresh reads it.
                activity.topicType = TopicActivity.HOT_TOPIC_TYPE;
                activity.hotTv.setTextColor(activity.getResources().getColor(R.color.c_333333));
                activity.timeTv.setTextColor(activity.getResources().getColor(R.color.color_grey_999999));
                activity.refreshLayout.autoRefresh();
                break;
            case R.id.tv_time:
                activity.topicType = TopicActivity.NEW_TOPIC_TYPE;
                activity.timeTv.setTextColor(activity.getResources().getColor(R.color.c_333333));
                activity.hotTv.setTextColor(activity.getResources().getColor(R.color.color_grey_999999));
                activity.refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }
}
