package com.ixveno.light.post.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bar that follows the post being uploaded: progress, failure with retry, and cancel. It shows
 * itself only while a post is in flight and hides when the post is done or cancelled.
 */
public class DiaryUploadView extends LinearLayout implements MultiUploadCallback {
    private MultiUploadCallback callback;
    private ConfirmPopupWindow cancelConfirmPopupWindow;

    public DiaryUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_diary_upload, this, true);
        DiaryUploadClickListener clickListener = new DiaryUploadClickListener(this);
        findViewById(R.id.tv_retry).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        setVisibility(View.GONE);
    }

    /**
     * Shows the bar when a post is in flight, or its failure when it is no longer uploading, and
     * tells the page its type (12 for a long video).
     */
    public void show(Function1<Integer, Unit> onTypeShown) {
        DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
        if (uploadBo == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        PostUploadManager.INSTANCE.register(this);
        if (PostUploadManager.INSTANCE.getUploadStates() != PostUploadManager.UPLOAD_STATE_UPLOADING) {
            onFail();
        }
        onTypeShown.invoke(uploadBo.getType());
    }

    public String getType() {
        DiaryUploadBean uploadBo = PostUploadManager.INSTANCE.getUploadBo();
        return uploadBo != null && uploadBo.getType() == DiaryUploadBean.type_long_video ? "视频" : "日记";
    }

    public MultiUploadCallback getCallback() {
        return callback;
    }

    public void setCallback(MultiUploadCallback callback) {
        this.callback = callback;
    }

    public ConfirmPopupWindow getCancelConfirmPopupWindow() {
        if (cancelConfirmPopupWindow == null) {
            cancelConfirmPopupWindow = new CancelConfirmDialogFactory(this).invoke();
        }
        return cancelConfirmPopupWindow;
    }

    @Override
    public void onSuccess(List<Integer> fileIdList) {
        post(new UploadSuccessRunnable(this, fileIdList));
    }

    @Override
    public void onFail() {
        post(new UploadFailedRunnable(this));
    }

    @Override
    public void onProgress(long progress) {
        post(new UploadProgressRunnable(this, progress));
    }

    /** The Java helpers of this view look its children up here. */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
