/*
 * Runs the choice made in the post-type dialog: an image-text post or a long video. Both branches
 * dismiss the dialog, report the click, and refuse to start while an upload is running. When
 * checkUploadComplete() is false, both show the unfinished-upload popup instead of starting a new
 * post. Otherwise the image-text branch opens PostDynamicsActivity with this topic preset, and the
 * video branch calls launchVlogEditor. The extended NoDoubleClickListener routes clicks to
 * onNoDoubleClick.
 */
package com.ixveno.light.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.diary.upload.DiaryUploadManager;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PostTypeClickListener extends NoDoubleClickListener {

    final TopicClickListener handler;

    PostTypeClickListener(TopicClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The dialog is dismissed first, whichever option was tapped.
        if (handler.activity.diaryTypeDialog != null) {
            handler.activity.diaryTypeDialog.dismiss();
        }
        int id = v.getId();
        if (id == R.id.tv_diary) {
            // 发布图文动态
            handler.activity.reportPageClick("发布图文");
            DiaryUploadManager.UploadState state = DiaryUploadManager.getInstance().getUploadState();

            // While an upload is in progress, only a toast is shown and no new post is started.
            if (state != null && state == DiaryUploadManager.UploadState.UPLOADING) {
                handler.activity.showToast(R.string.str_upload_diary_is_uploading, false);
                return;
            }

            // Because && binds tighter than ||, this reduces to !checkUploadComplete(), so the
            // popup appears whenever that returns false, regardless of state.
            if (state == DiaryUploadManager.UploadState.UN_DEALT && !DiaryUploadManager.getInstance().checkUploadComplete()
                    || !DiaryUploadManager.getInstance().checkUploadComplete()) {
                DiaryUploadManager.getInstance().showLastDairyUnDealtPopupwindow(handler.activity,
                        view -> {
                            // This inline handler only resets on the left button. Unlike
                            // PopupConfirmListener, it never reopens an editor.
                            if (view.getId() == R.id.popupwindow_confirm_left_fl) {
                                DiaryUploadManager.getInstance().resetAll();
                            } else if (view.getId() == R.id.popupwindow_confirm_right_fl) {
                                // Same as the right button in PopupConfirmListener: it finishes
                                // every tracked activity except the main and post screens, then
                                // posts the pending upload.
                                if (BaseApplication.mActivitys != null) {
                                    for (Activity act : BaseApplication.mActivitys) {
                                        if (!(act instanceof MainActivity) && !(act instanceof PostDynamicsActivity)) {
                                            act.finish();
                                        }
                                    }
                                }
                                DiaryUploadManager.getInstance().postEvent(handler.activity);
                            }
                        }, handler.activity.rootLayout);
            } else {
                Intent intent = new Intent(handler.activity, PostDynamicsActivity.class);
                intent.putExtra("STATISTICS_PAGE_NAME", TopicActivity.TAG);
                // The current topic is passed along so the post screen starts with it attached.
                AddTopicBO topicBO = new AddTopicBO(handler.activity.topicId, handler.activity.topicName, true);
                intent.putExtra("topic", topicBO);
                handler.activity.startActivity(intent);
            }
        } else if (id == R.id.tv_vlog) {
            // 发布长视频动态
            handler.activity.reportPageClick("发布长视频");
            DiaryUploadManager.UploadState state = DiaryUploadManager.getInstance().getUploadState();

            if (state != null && state == DiaryUploadManager.UploadState.UPLOADING) {
                handler.activity.showToast(R.string.str_upload_diary_is_uploading, false);
                return;
            }

            if (state == DiaryUploadManager.UploadState.UN_DEALT && !DiaryUploadManager.getInstance().checkUploadComplete()
                    || !DiaryUploadManager.getInstance().checkUploadComplete()) {
                // Passing this listener gives PopupConfirmListener access, through
                // handler.handler.activity, to the activity for the vlog-editor path.
                DiaryUploadManager.getInstance().showLastDairyUnDealtPopupwindow(handler.activity, new PopupConfirmListener(this),
                        handler.activity.rootLayout);
            } else {
                handler.activity.launchVlogEditor();
            }
        }
    }
}
