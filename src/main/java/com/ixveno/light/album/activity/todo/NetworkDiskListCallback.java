/*
 * Applies one page of network disk files to the activity's adapter, replacing the data for a first
 * page and appending it otherwise. It then sets the load-more state and stores the returned tail
 * id for the next request.
 */
package com.ixveno.light.album.activity.todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkDiskListCallback extends BaseObserver<FileListBean> {
    final NetworkDiskActivity activity;

    NetworkDiskListCallback(NetworkDiskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FileListBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // A tail id of 0 marks a first request, so setNewData replaces the list. A later page,
        // such as one requested with tail id 20, is added to the end with addData.
        if (this.activity.getMTailId() == 0) {
            this.activity.getMAdapter().setNewData(t.getFileList());
        } else {
            BaseQuickAdapter adapter = this.activity.getMAdapter();
            List<FileBO> fileList = t.getFileList();
            Intrinsics.checkExpressionValueIsNotNull(fileList, "t.fileList");
            adapter.addData(fileList);
        }

        if (t.isEnd()) {
            this.activity.getMAdapter().loadMoreEnd();
        } else {
            this.activity.getMAdapter().loadMoreComplete();
        }

        // Stored last, so the check above still sees the tail id this page was requested with.
        this.activity.setMTailId(t.getTailID());
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        this.activity.getMAdapter().loadMoreFail();
    }
}
