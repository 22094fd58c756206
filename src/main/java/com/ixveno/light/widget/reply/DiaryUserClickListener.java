/*
 * Opens a user's home page on a tap guarded by NoDoubleClickListener. It puts the user's id in the
 * intent under "USER_ID" and starts UserHomePageActivity from the item view's context. Of the
 * constructor's arguments, only the user and the item view are kept.
 */
package com.ixveno.light.widget.reply;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DiaryUserClickListener extends NoDoubleClickListener {
    final View itemView;
    final StudyDiaryUserBO user;

    DiaryUserClickListener(StudyDiaryUserBO studyDiaryUserBO, View view, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, LotLikeAnimUtils lotLikeAnimUtils, ConstraintLayout constraintLayout, TextView textView4, ReplyCommentSvlogDialogFragment rcsdf) {
        this.user = studyDiaryUserBO;
        this.itemView = view;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(@NotNull View view) {
        // Throws at once through the Kotlin intrinsic if the view is null, before any intent is
        // built.
        Intrinsics.checkParameterIsNotNull(view, "v");
        Intent intent = new Intent();
        // The context comes from the stored item view, not the tapped view, so the row that
        // created this listener decides where the activity is started from.
        intent.setClass(this.itemView.getContext(), UserHomePageActivity.class);
        intent.putExtra("USER_ID", this.user.getId());
        this.itemView.getContext().startActivity(intent);
    }
}
