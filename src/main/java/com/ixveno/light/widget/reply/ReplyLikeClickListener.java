/*
 * Toggles a like on a reply row and updates the row at once. It calls doLikeReply on the fragment
 * with the fragment's current reply. It then flips the stored reply's like flag, plays the like or
 * unlike animation, moves the count by one and redraws the count label. A fragment with no reply
 * loaded throws before anything changes.
 */
package com.ixveno.light.widget.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReplyLikeClickListener extends NoDoubleClickListener {
    final ReplyCommentSvlogDialogFragment fragment;
    /**
     * The row's count label, taken from the tenth constructor argument. The other views passed in
     * are not kept.
     */
    final TextView likeCountView;
    final LotLikeAnimUtils likeHelper;
    final ReplyBO reply;

    ReplyLikeClickListener(ReplyBO replyBO, View view, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, LotLikeAnimUtils lotLikeAnimUtils, ConstraintLayout constraintLayout, TextView textView4, ReplyCommentSvlogDialogFragment rcsdf) {
        this.reply = replyBO;
        this.likeHelper = lotLikeAnimUtils;
        this.likeCountView = textView4;
        this.fragment = rcsdf;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        ReplyCommentSvlogDialogFragment replyCommentSvlogDialogFragment = this.fragment;
        ReplyBO replyBO = replyCommentSvlogDialogFragment.getReplyBO();
        if (replyBO != null) {
            // The local toggle below runs right after this call, without reading any result from
            // it.
            replyCommentSvlogDialogFragment.doLikeReply(replyBO);
            if (!this.reply.isLike()) {
                this.reply.setLike(true);
                this.likeHelper.like();
                // Example: an unliked reply with 3 likes becomes liked with 4, and the label shows
                // "4".
                this.reply.setLikeCount(this.reply.getLikeCount() + 1);
                this.likeCountView.setText("" + this.reply.getLikeCount());
                // A zero count hides the label instead of showing "0".
                if (this.reply.getLikeCount() == 0) {
                    this.likeCountView.setVisibility(View.GONE);
                } else {
                    this.likeCountView.setVisibility(View.VISIBLE);
                }
            } else {
                this.reply.setLike(false);
                this.likeHelper.unLike();
                // Example: a liked reply with 1 like becomes unliked with 0, and the zero rule
                // hides the label.
                this.reply.setLikeCount(this.reply.getLikeCount() - 1);
                this.likeCountView.setText("" + this.reply.getLikeCount());
                if (this.reply.getLikeCount() == 0) {
                    this.likeCountView.setVisibility(View.GONE);
                } else {
                    this.likeCountView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
