/*
 * Handles a tap on a common-answer row by copying that answer's text into the reply field, moving
 * the cursor to its end and opening the soft keyboard.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.adapter.QaCommonAnswerAdapter;
import com.ixveno.light.qa.bean.CommonAnswerBO;
import com.ixveno.lightlibrary.util.KeyboardUtils;

final class AnswerItemClickListener implements OnItemClickListener {
    final QaCommonAnswerAdapter adapter;
    final QaReplyDialog dialog;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Position i indexes the adapter captured at construction, not the adapter argument, and
        // the cast assumes every item is a CommonAnswerBO.
        String answer_content = ((CommonAnswerBO) this.adapter.getData().get(i)).getAnswer_content();
        ((EditText) this.dialog.findViewById(ViewIds.et_reply)).setText(answer_content);
        ((EditText) this.dialog.findViewById(ViewIds.et_reply)).setSelection(answer_content.length());
        // The selection was just set to the text length, so a 12-character answer leaves the
        // cursor at 12 when the keyboard opens.
        KeyboardUtils.showKeyboard(this.dialog.getContext(), (EditText) this.dialog.findViewById(ViewIds.et_reply), 0);
    }

    AnswerItemClickListener(QaCommonAnswerAdapter qaCommonAnswerAdapter, QaReplyDialog qaReplyDialog) {
        this.adapter = qaCommonAnswerAdapter;
        this.dialog = qaReplyDialog;
    }
}
