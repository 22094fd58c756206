/*
 * Click handler for the reply list screen. It opens the diary the activity refers to when that
 * activity has a positive diary id, and ignores the click otherwise.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyClickListener extends NoDoubleClickListener {
    final ReplyReplyListActivity activity;

    ReplyClickListener(ReplyReplyListActivity ReplyReplyListActivity) {
        this.activity = ReplyReplyListActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intent intent;
        String showCommentKey = "isShowComment";
        String pageSourceKey = "pageSource";
        // With an id of 0 or below the click does nothing.
        if (activity.diaryId > 0L) {
            intent = new Intent();
            // The activity's tag is sent both as the page source and as the statistics source.
            intent.putExtra(pageSourceKey, activity.getTag());
            intent.putExtra("STATISTICS_SOURCE", activity.getTag());
            intent.putExtra("STUDY_DIARY_ID", activity.diaryId);
            // Type 12 goes to the vlog list with comments shown; every other type goes to the
            // diary details screen.
            if (activity.diaryType == 12) {
                intent.setClass(activity, VlogListActivity.class);
                intent.putExtra(showCommentKey, true);
            } else {
                intent.setClass(activity, DiaryDetailsActivity.class);
            }
            activity.startActivity(intent);
        }
    }
}
