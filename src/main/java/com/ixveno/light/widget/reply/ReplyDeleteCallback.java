/*
 * Handles the server's answer to deleting one child reply from the fragment's list. On success it
 * lowers the parent reply's count by one and rewrites the title with the new count. It then
 * removes the deleted reply's row from the adapter and sets the header view's visibility by
 * whether any rows remain. Errors go straight to BaseObserver.
 */
package com.ixveno.light.widget.reply;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyDeleteCallback extends BaseObserver<BaseBean> {
    final ReplyCommentSvlogDialogFragment fragment;
    final ReplyBO replyBO;

    ReplyDeleteCallback(ReplyCommentSvlogDialogFragment rcsdf, ReplyBO replyBO2) {
        this.fragment = rcsdf;
        this.replyBO = replyBO2;
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onError(int i, String str) {
        super.onError(i, str);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Nothing changes unless a parent reply is loaded and the deleted reply is still in the
        // adapter's data. If it is gone, indexOf gives -1 and the count stays as it was.
        ReplyBO replyBO2 = this.fragment.getReplyBO();
        if (replyBO2 != null) {
            // Found through ReplyBO equality against the object passed in when the delete was
            // sent.
            int indexOf = this.fragment.getMAdapter().getData().indexOf(this.replyBO);
            if (indexOf != -1) {
                Integer num = null;
                ReplyBO replyBO3 = this.fragment.getReplyBO();
                if (replyBO3 != null) {
                    // Example: a parent count of 5 becomes 4, and the title reads 回复(4). The value
                    // is not clamped, so a count of 0 would become -1.
                    num = Integer.valueOf(replyBO3.getReplyCount() - 1);
                }
                ReplyBO replyBO4 = this.fragment.getReplyBO();
                if (replyBO4 != null) {
                    if (num != null) {
                        replyBO4.setReplyCount(num.intValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                TextView tv_title = (TextView) this.fragment.findViewById(ViewIds.tv_title);
                Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
                tv_title.setText("回复(" + num + ")");
                // The title is rewritten before the row is removed, and the emptiness check below
                // reads the data after the removal.
                this.fragment.getMAdapter().remove(indexOf);
                // The header view is hidden once the last row is removed.
                if (this.fragment.getMAdapter().getData().size() == 0) {
                    View hand_ll = this.fragment.getHandView();
                    if (hand_ll != null) {
                        hand_ll.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // At least one row is left, so the header is shown again in case an earlier delete
                // hid it.
                View hand_ll2 = this.fragment.getHandView();
                if (hand_ll2 != null) {
                    hand_ll2.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
