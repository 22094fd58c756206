/*
 * On a long press of a common-answer row, opens the dialog's delete confirmation for that answer.
 * The confirmation is given a callback that asks the dialog to delete the answer.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.qa.adapter.QaCommonAnswerAdapter;
import com.ixveno.light.qa.bean.CommonAnswerBO;

final class AnswerLongClickListener implements OnItemLongClickListener {
    final QaCommonAnswerAdapter adapter;
    final QaReplyDialog dialog;

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view,
                                         int i) {
        CommonAnswerBO commonAnswerBO = (CommonAnswerBO) this.adapter.getData().get(i);
        // The callback captures both this listener and the chosen answer, and show receives the
        // same answer object.
        this.dialog.getDeleteDlg().onDelete(new DeleteAnswerLambda(this, commonAnswerBO)).show(
            commonAnswerBO);
        // Returning true marks the long press as consumed.
        return true;
    }

    AnswerLongClickListener(QaCommonAnswerAdapter qaCommonAnswerAdapter, QaReplyDialog qaReplyDialog) {
        this.adapter = qaCommonAnswerAdapter;
        this.dialog = qaReplyDialog;
    }
}
