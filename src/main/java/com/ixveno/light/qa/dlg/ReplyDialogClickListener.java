/*
 * Routes debounced clicks in the reply dialog by view id. The iv_type icon toggles the soft
 * keyboard, ll_add opens the common-answer screen for the current question, and tv_confirm asks
 * the dialog to send the reply. Clicks on any other view, or a null view, do nothing.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.activity.QaAndCommonAnswerActivity;
import com.ixveno.light.qa.bean.QaInfoDetailBO;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class ReplyDialogClickListener extends DebouncedClickListener {
    final QaReplyDialog dialog;

    ReplyDialogClickListener(QaReplyDialog qaReplyDialog) {
        this.dialog = qaReplyDialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.iv_type) {
            // This choice depends on keyboardShown, which KeyboardLayoutListener updates. The icon
            // opens the keyboard on et_reply when the keyboard is reported closed and hides it
            // otherwise.
            if (!this.dialog.keyboardShown) {
                ((EditText) this.dialog.findViewById(ViewIds.et_reply)).requestFocus();
                KeyboardUtils.showKeyboard(this.dialog.getContext(), (EditText) this.dialog.findViewById(ViewIds.et_reply), 0);
            } else {
                KeyboardUtils.hideKeyboard(this.dialog.getContext(), (EditText) this.dialog.findViewById(ViewIds.et_reply), 0);
            }
        } else if (viewId != null && viewId.intValue() == R.id.ll_add) {
            QaInfoDetailBO qaInfoDetailBO = this.dialog.mQaInfoDetailBO;
            // When no question details are held, nothing is launched.
            if (qaInfoDetailBO != null) {
                QaAndCommonAnswerActivity.Companion.launch(this.dialog.getMActivity(), qaInfoDetailBO.getContent());
            }
        } else if (viewId != null && viewId.intValue() == R.id.tv_confirm) {
            this.dialog.requestAnswer();
        }
    }
}
