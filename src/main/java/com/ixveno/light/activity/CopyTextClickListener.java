/*
 * Handles taps in the reply options popup. The popup is dismissed first, and only the copy_tv view
 * then copies the reply's content to the clipboard as plain text labelled "text" and shows a
 * confirmation toast.
 */
package com.ixveno.light.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CopyTextClickListener extends NoDoubleClickListener {
    final ReplyLongClickListener owner;
    final ReplyBO reply;

    CopyTextClickListener(ReplyLongClickListener owner, ReplyBO reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Dismissal happens for every view id, so ids other than copy_tv just close the popup.
        if (this.owner.activity.optionDialogListener != null)
            this.owner.activity.optionDialogListener.dismiss();
        switch (view.getId()) {
            default:
                return;
            case R.id.copy_tv:
                break;
        }
        ((ClipboardManager)this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", this.reply.getContent()));
        this.owner.activity.showToast(R.string.str_has_copied, true);
    }
}
