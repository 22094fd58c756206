/*
 * On dismissal, clears the reply text and scrolls the answer list back to its first row. The
 * dialog is left with an empty field and the list at its top.
 */
package com.ixveno.light.qa.dlg;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;

final class ReplyDismissListener implements DialogInterface.OnDismissListener {
    final QaReplyDialog dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((EditText) this.dialog.findViewById(ViewIds.et_reply)).setText("");
        ((RecyclerView) this.dialog.getRootView().findViewById(ViewIds.rv_answer)).scrollToPosition(0);
    }

    ReplyDismissListener(QaReplyDialog qaReplyDialog) {
        this.dialog = qaReplyDialog;
    }
}
