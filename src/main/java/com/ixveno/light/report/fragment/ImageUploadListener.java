package com.ixveno.light.report.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.upload.callback.FileListCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Upload callback for the report image screen. Failure clears the loading state and shows a toast.
 * Success hands the id list to JoinAndInvokeTask, which joins the ids into the callback's string.
 */
public final class ImageUploadListener implements FileListCallback {
    final Function1<? super String, Unit> callback;
    final ReportImageFragment fragment;

    ImageUploadListener(ReportImageFragment fragment, Function1<? super String, Unit> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        this.fragment.dismissLoading();
        this.fragment.showToast("图片上传失败", false);
    }

    @Override
    public void onSuccess(List<Integer> ids) {
        // A null id list throws here, before anything is posted to the list view.
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        // hand the uploaded ids over on the list view's thread
        RecyclerView imageList = (RecyclerView) this.fragment._$_findCachedViewById(ViewIds.rv_image);
        if (imageList != null) {
            imageList.post(new JoinAndInvokeTask(this, ids));
        }
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress) {
    }
}
