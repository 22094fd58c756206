/*
 * Opens the option menu for a reply when its control is tapped. The option dialog is created once
 * and kept on the activity; later taps dismiss it and refill it with the reply's author avatar,
 * name and content, the menu type for that reply and a fresh option listener, then show it again.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.widget.reply.DiaryReplyOptionDialog;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;

class ReplyMoreClickListener extends NoDoubleClickListener {
    final ReplyReplyListActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        // Any exception while building or showing the dialog is caught and dropped, leaving no
        // dialog and no message.
        try {
            // The reply comes from the view tag; a view without one does nothing.
            ReplyBO reply = (ReplyBO) v.getTag();
            if (reply != null) {
                if (this.activity.optionDialog == null) {
                    this.activity.optionDialog = DiaryReplyOptionDialog.create(this.activity.getSupportFragmentManager());
                    this.activity.optionDialog.setReplyCanShare(false);
                } else {
                    this.activity.optionDialog.dismiss();
                }
                // The avatar URL gets the small resize style appended. Sharing is offered while
                // not loading, overriding the false set at creation.
                this.activity.optionDialog.setAvatar(reply.getAuthor().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle()).setContent(MemoNameUtils.getName(reply.getAuthor().getNickname(), reply.getAuthor().getId()) + " : " + reply.getContent()).setType(this.activity.getReplyMenuType(reply)).setOnClickListener(new ReplyOptionClickListener(this, reply)).setReplyCanShare(!this.activity.isLoading).show();
            }
        } catch (Exception e) {
        }
    }

    ReplyMoreClickListener(ReplyReplyListActivity replyReplyListActivity) {
        this.activity = replyReplyListActivity;
    }
}
