/*
 * Routes taps on the fragment's close button and its parent-reply area. Close dismisses the
 * fragment. The reply area opens StudyDiaryCommentActivity for the loaded parent reply, with no
 * transition animation. Any other id, or a null view, does nothing.
 */
package com.ixveno.light.widget.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import org.jetbrains.annotations.Nullable;

public final class ReplyItemClickListener extends NoDoubleClickListener {
    final ReplyCommentSvlogDialogFragment fragment;

    ReplyItemClickListener(ReplyCommentSvlogDialogFragment rcsdf) {
        this.fragment = rcsdf;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(@Nullable View view) {
        // The view is nullable here, so the id is boxed and compared only when a view was given.
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num != null && num.intValue() == R.id.iv_close) {
            this.fragment.dismiss();
        } else if (num != null && num.intValue() == R.id.cl_reply) {
            ReplyBO replyBO = this.fragment.getReplyBO();
            // Until ReplyDetailCallback stores a reply, a tap on the reply area does nothing.
            if (replyBO != null) {
                Intent intent = new Intent();
                intent.setClass(this.fragment.getHostActivity(), StudyDiaryCommentActivity.class);
                // POST_ACTIVITY carries the full class name of ReplyReplyListActivity as a string.
                intent.putExtra("POST_ACTIVITY", ReplyReplyListActivity.class.getName());
                intent.putExtra("STUDY_DIARY_ID_O", replyBO.getFeedID());
                intent.putExtra("STUDY_DIARY_USER", replyBO.getAuthor());
                intent.putExtra("STUDY_DIARY_REPLY_ID", replyBO.getId());
                // The reply id goes in twice, under the REPLY_ID key and the CACHE_ID key.
                intent.putExtra("STUDY_DIARY_CACHE_ID", replyBO.getId());
                intent.putExtra("isWhiteBg", false);
                Activity context = this.fragment.getHostActivity();
                if (context != null) {
                    context.startActivity(intent);
                }
                Activity hostActivity = this.fragment.getHostActivity();
                if (hostActivity != null) {
                    // Passing 0, 0 right after startActivity turns off the enter and exit
                    // animations. It must come after startActivity to affect this transition.
                    hostActivity.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
