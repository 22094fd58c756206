/*
 * On a guarded tap of a reply's avatar, opens UserHomePageActivity for that reply's author. It
 * passes the author id under "USER_ID" and starts the activity from the stored item view's
 * context. Only the reply and the item view are kept from the constructor's arguments.
 */
package com.ixveno.light.widget.reply;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReplyAvatarClickListener extends NoDoubleClickListener {
    final View itemView;
    final ReplyBO reply;

    ReplyAvatarClickListener(ReplyBO replyBO, View view, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, LotLikeAnimUtils lotLikeAnimUtils, ConstraintLayout constraintLayout, TextView textView4, ReplyCommentSvlogDialogFragment rcsdf) {
        this.reply = replyBO;
        this.itemView = view;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        Intent intent = new Intent();
        intent.setClass(this.itemView.getContext(), UserHomePageActivity.class);
        // Reads the author field directly, so a reply whose author is null throws here, before the
        // activity starts.
        intent.putExtra("USER_ID", this.reply.author.getId());
        this.itemView.getContext().startActivity(intent);
    }
}
