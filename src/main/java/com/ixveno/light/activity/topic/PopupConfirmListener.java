/*
 * Handles the two buttons of the unfinished-upload popup opened from the long-video path. The
 * chain handler.handler.activity leads back through PostTypeClickListener and TopicClickListener
 * to the TopicActivity. The left button first checks the pending upload: if its type is 12, it
 * shows a toast and opens the vlog editor, and in every case it then resets the upload manager.
 * The right button finishes tracked activities and hands the pending upload to postEvent.
 */
package com.ixveno.light.activity.topic;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.diary.upload.DiaryUploadManager;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.lightlibrary.BaseApplication;

class PopupConfirmListener implements View.OnClickListener {
    final PostTypeClickListener handler;

    PopupConfirmListener(PostTypeClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.popupwindow_confirm_left_fl) {
            // The pending bean is read before resetAll is called below.
            DiaryUploadBean bean = DiaryUploadManager.getInstance().getDiaryUploadBean();
            if (bean != null && bean.getType() == 12) {
                handler.handler.activity.showToast(R.string.vlog_save_to_drafts, true);
                handler.handler.activity.launchVlogEditor();
            }
            DiaryUploadManager.getInstance().resetAll();
        } else if (i == R.id.popupwindow_confirm_right_fl) {
            if (BaseApplication.mActivitys != null) {
                // Every tracked activity except MainActivity and PostDynamicsActivity is finished,
                // and this includes the topic activity itself.
                for (Activity act : BaseApplication.mActivitys) {
                    if (!(act instanceof MainActivity) && !(act instanceof PostDynamicsActivity)) {
                        act.finish();
                    }
                }
            }
            DiaryUploadManager.getInstance().postEvent(handler.handler.activity);
        }
    }
}
