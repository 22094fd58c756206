/*
 * Shows a full-width bottom dialog with one saved answer and delete and cancel buttons. Callers
 * chain onDelete to store the action, then call show with the answer. Both buttons go to one
 * listener that is built with this dialog.
 */
package com.ixveno.light.qa.dlg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.qa.bean.CommonAnswerBO;
import com.ixveno.lightlibrary.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet asking whether to delete a saved answer; delete runs the callback set with onDelete.
 */
public final class QaReplyDeleteDlg extends BaseDialog {
    /**
     * Starts as a no-op action, so a dialog shown without onDelete still has a callback to run.
     */
    Function0<Unit> onDeleteCallback = NoOpDeleteAction.INSTANCE;

    public QaReplyDeleteDlg(Context context) {
        super(context, true, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_qa_reply_delete;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        super.onCreateDialog(mRootView);
        QaReplyDeleteClickListener listener = new QaReplyDeleteClickListener(this);
        mRootView.findViewById(R.id.tv_delete).setOnClickListener(listener);
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public QaReplyDeleteDlg onDelete(Function0<Unit> onDelete) {
        this.onDeleteCallback = onDelete;
        return this;
    }

    public void show(CommonAnswerBO answerBO) {
        // Calls show() before tv_content is looked up in mRootView, so the text is set on the
        // shown dialog's views.
        show();
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(answerBO.getAnswer_content());
    }
}
