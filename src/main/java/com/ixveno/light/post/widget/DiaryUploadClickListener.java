/*
 * Handles clicks on the diary upload bar. A tap on tv_cancel opens the view's cancel-confirm
 * popup. A tap on tv_retry posts again the bean PostUploadManager still holds, and does nothing if
 * it holds none. Taps on other views, and a null view, are ignored.
 */
package com.ixveno.light.post.widget;

import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class DiaryUploadClickListener extends NoDoubleClickListener {
    @Override
    public void onNoDoubleClick(View v) {
        if (v != null) {
            Integer viewId = v.getId();
            if (viewId == null || viewId != R.id.tv_cancel) {
                if (viewId != null && viewId == R.id.tv_retry) {
                    DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
                    if (uploadBo != null) {
                        PostUploadManager uploadManager = PostUploadManager.INSTANCE;
                        Context context = uploadView.getContext();
                        // The context comes from the upload view, so the retried post runs against
                        // the screen that shows the bar.
                        uploadManager.postDiary(uploadBo, context, true);
                    }
                }
            } else {
                this.uploadView.getCancelConfirmPopupWindow().show();
            }
        }
    }

    final DiaryUploadView uploadView;

    DiaryUploadClickListener(DiaryUploadView uploadView) {
        super();
        this.uploadView = uploadView;
    }
}
