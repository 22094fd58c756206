/*
 * Handles taps on the ignore, reply and report buttons inside a question detail row. It reads the
 * row's item from the adapter at the tapped position and routes it to one of three dialogs held by
 * the activity. Other child ids are ignored.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.adapter.QaDetailAdapter;
import com.ixveno.light.qa.bean.QaInfoDetailBO;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class QaDetailItemChildClickListener implements OnItemChildClickListener {
    final QaDetailAdapter adapter;
    final QaDetailListActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The item is fetched before the id check, so an out-of-range position throws even for
        // views that are not handled.
        QaInfoDetailBO qaInfoDetailBO = (QaInfoDetailBO) this.adapter.getData().get(i);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        int id = view.getId();
        if (id == R.id.tv_ignore) {
            // The confirm action is replaced on every tap so that it targets this row. If the
            // dialog has no builder, the previous action stays, yet the dialog is still shown.
            ConfirmPopupWindow.ConfirmPopupWindowBuilder build = this.activity.getMIgnoreConfirmDlg().getBuilder();
            if (build != null) {
                build.setConfirmListener(new QaDeleteConfirmAction(this, qaInfoDetailBO, i));
            }
            this.activity.getMIgnoreConfirmDlg().show();
        } else if (id == R.id.tv_reply) {
            this.activity.getMReplyDlg().show(qaInfoDetailBO, new QaAnswerRefreshAction(this, i));
        } else if (id == R.id.tv_report) {
            this.activity.getMReportDlg().setType(11).setRelateID(String.valueOf(qaInfoDetailBO.getQuestion_room_id())).setChatIds(String.valueOf(qaInfoDetailBO.getId())).show();
        }
    }

    QaDetailItemChildClickListener(QaDetailAdapter qaDetailAdapter, QaDetailListActivity qaDetailListActivity) {
        this.adapter = qaDetailAdapter;
        this.activity = qaDetailListActivity;
    }
}
