/*
 * Handles taps inside the reply popup that ReplyLongClickListener shows. Any tap first dismisses
 * the popup held in contentView.replyController when it is non-null. Only a tap on the copy_tv
 * view then puts the diary's content on the system clipboard as plain text and shows the copied
 * toast.
 */
package com.ixveno.light.widget.diarydetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyCopyListener extends NoDoubleClickListener {
    final ReplyLongClickListener longClickListener;

    ReplyCopyListener(ReplyLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (longClickListener.contentView.replyController != null) {
            longClickListener.contentView.replyController.dismiss();
        }
        if (view.getId() == R.id.copy_tv) {
            Activity activity = longClickListener.contentView.activity;
            ClipboardManager clipboardManager = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
            // "text" is only the clip label; the copied text is the diary content held by the
            // long-click listener, not anything read from the tapped view.
            ClipData clipData = ClipData.newPlainText("text", longClickListener.studyDiaryBO.getContent());
            clipboardManager.setPrimaryClip(clipData);
            longClickListener.contentView.activity.showToast(R.string.str_has_copied, true);
        }
    }
}
