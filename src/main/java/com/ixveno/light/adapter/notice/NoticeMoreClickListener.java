/*
 * Handles a tap inside a notice's more-options dialog. The dialog is closed first, and only the
 * delete option goes further. That option opens a confirmation popup whose confirm action is a
 * DeleteNoticeAction built from this listener.
 */
package com.ixveno.light.adapter.notice;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.light.widget.NoticeMoreDialog;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeMoreClickListener extends NoDoubleClickListener {
    NoticeMoreClickListener(NoticeMoreDialog dialog, NoticeAdapter adapter, NoticeContentBO content) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.content = content;
    }

    final NoticeMoreDialog dialog;
    final NoticeAdapter adapter;
    /**
     * The notice the dialog was opened for, which DeleteNoticeAction can reach through this
     * listener.
     */
    final NoticeContentBO content;

    @Override
    public void onNoDoubleClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // Dismissing before the id check means any option, including ones not handled here, closes
        // the dialog.
        this.dialog.dismiss();
        if (v.getId() == R.id.tv_del_dlog) {
            // The confirmation is anchored on the adapter's RecyclerView, held by weak reference.
            // Zero offsets center the popup.
            ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this.adapter.getContext())
                    .setTitle("是否确定删除该条通知")
                    .setCancelText("取消").setConfirmText("确定")
                    .setConfirmListener(new DeleteNoticeAction(this))
                    .build()
                    .showAtLocation((View) this.adapter.getWeakRecyclerView().get(), Gravity.CENTER, 0, 0);
        }
    }
}
