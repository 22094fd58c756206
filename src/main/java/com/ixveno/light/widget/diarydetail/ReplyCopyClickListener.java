/*
 * Handles clicks inside the reply long-press popup. A click on the copy item puts the reply's text
 * on the system clipboard and shows a confirmation toast.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyCopyClickListener extends NoDoubleClickListener {

    final ReplyListLongClickListener listener;

    final ReplyBO reply;

    ReplyCopyClickListener(ReplyListLongClickListener listener, ReplyBO reply) {
        this.listener = listener;
        this.reply = reply;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The popup is dismissed before the switch, so every click closes it, including ids with
        // no case.
        if (listener.replyListView.replyPopup != null) {
            listener.replyListView.replyPopup.dismiss();
        }
        switch (view.getId()) {
            case R.id.copy_tv:
                ClipboardManager cmb = (ClipboardManager) listener.replyListView.hostActivity.getSystemService(BaseActivity.CLIPBOARD_SERVICE);
                // "text" is only the clip's label; the clip content is the reply body.
                ClipData clip = ClipData.newPlainText("text", reply.getContent());
                cmb.setPrimaryClip(clip);
                listener.replyListView.hostActivity.showToast(R.string.str_has_copied, true);
                break;
        }
    }
}
