/*
 * Shows the progress of a media upload for one album, with retry and cancel actions. show stores
 * the album id, registers the view with the AlbumUploadManager singleton and draws the upload's
 * current status, and dismiss unregisters and hides it. The onProgress, onFail and onSuccess
 * callbacks post runnables, so their view changes run on the main thread. The click listener and
 * the cancel confirmation popup are each built lazily on first use.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.light.album.upload.AlbumUploadManager;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public final class AlbumUploadView extends ConstraintLayout {
    /**
     * Key for looking up the upload record in the manager, so it must be set before initData or
     * getType runs.
     */
    private int mAlbumId;
    private HashMap _$_findViewCache;
    private final Lazy mOnClick$delegate = LazyKt.lazy(new AlbumUploadClickListenerInitializer(this));
    /**
     * The popup is built once on first access, so its title keeps the media type found at that
     * moment.
     */
    private final Lazy mCancelConfirm$delegate = LazyKt.lazy(new AlbumUploadCancelDialogInitializer(this));

    final ConfirmPopupWindow getMCancelConfirm() {
        return (ConfirmPopupWindow) mCancelConfirm$delegate.getValue();
    }

    private final AlbumUploadClickListener getMOnClick() {
        return (AlbumUploadClickListener) mOnClick$delegate.getValue();
    }

    public AlbumUploadView(Context context) {
        this(context, null);
    }

    public AlbumUploadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public AlbumUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final int getMAlbumId() {
        return mAlbumId;
    }

    public final void setMAlbumId(int mAlbumId) {
        this.mAlbumId = mAlbumId;
    }

    /**
     * getType reads the manager now, while the title is built, not each time the popup is shown.
     */
    final ConfirmPopupWindow initCancelConfirm() {
        Context context = getContext();
        return new ConfirmPopupWindow.Builder(context)
                .setTitle("确定取消上传" + getType() + "文件？")
                .setConfirmText("是").setCancelText("否").setConfirmListener(new AlbumUploadCancelAction(this)).build();
    }

    final AlbumUploadClickListener initClickListener() {
        return new AlbumUploadClickListener(this);
    }

    private final void initView() {
        // The retry and cancel views share one listener instance, which is created by this first
        // access.
        View.inflate(getContext(), R.layout.view_album_upload_progress, this);
        ((TextView) _$_findCachedViewById(ViewIds.tv_retry)).setOnClickListener(getMOnClick());
        ((TextView) _$_findCachedViewById(ViewIds.tv_cancel)).setOnClickListener(getMOnClick());
    }

    // Shows the current state of an upload already running for this album: 1 = in progress, 2 = failed.
    private final void initData() {
        // A missing record, or any status other than 1 or 2, leaves the view as it is.
        AlbumUploadBO uploadBO = AlbumUploadManager.INSTANCE.getUploadBO(mAlbumId);
        Integer status;
        if (uploadBO != null) {
            status = uploadBO.getStatus();
        } else {
            status = null;
        }
        if (status == null || status.intValue() != 1) {
            if (status != null && status.intValue() == 2) {
                onFail();
            }
        } else {
            // uploadBO cannot be null here, because status was read from it.
            onProgress(uploadBO.getProgress());
        }
    }

    // 2 = audio, 3 = video
    final String getType() {
        AlbumUploadBO uploadBO = AlbumUploadManager.INSTANCE.getUploadBO(mAlbumId);
        // A missing record is read as type 0, and any type other than 2 or 3 yields an empty
        // string, so the popup title then carries no media word.
        int type = uploadBO != null ? uploadBO.getType() : 0;
        return type != 2 ? type != 3 ? "" : "视频" : "音频";
    }

    public final void show(int albumId) {
        // The id is stored before registering and before initData, because initData looks up the
        // record by this id.
        this.mAlbumId = albumId;
        AlbumUploadManager.INSTANCE.register(this);
        initData();
        setVisibility(VISIBLE);
    }

    public final void dismiss() {
        // Unregistering stops the manager from holding this view after it is hidden.
        AlbumUploadManager.INSTANCE.unRegister(this);
        setVisibility(GONE);
    }

    public final void onProgress(int progress) {
        // View.post queues the runnable on the main thread's message queue, so callers on other
        // threads do not touch views directly.
        post(new AlbumUploadProgressRunnable(this, progress));
    }

    public final void onFail() {
        post(new AlbumUploadFailedRunnable(this));
    }

    public final void onSuccess() {
        post(new AlbumUploadHideRunnable(this));
    }

    /**
     * Boxes the id as a map key. A missing or stored null entry falls back to findViewById, and
     * the result is cached.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * After clearing, each lookup calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
