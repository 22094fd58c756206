/*
 * Switches the reply screen into an expanded mode. It shows the banner and divider, hides the
 * expand control and the post button, and stretches the input container and the text field to fill
 * their parents.
 */
package com.ixveno.light.activity.diary;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ExpandClickListener extends NoDoubleClickListener {

    final StudyDiaryCommentActivity activity;

    ExpandClickListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // This white status bar replaces the transparent color set in onCreate.
        activity.setStatusBarColor(Color.parseColor("#ffffff"));
        activity.expandLayout.setVisibility(View.GONE);
        activity.bannerView.setVisibility(View.VISIBLE);
        activity.dividerView.setVisibility(View.VISIBLE);
        activity.postView.setVisibility(View.GONE);
        // The casts assume that inputLayout2 sits in a RelativeLayout and the field in a
        // LinearLayout; any other parent type would throw ClassCastException.
        RelativeLayout.LayoutParams chatLayoutParam = (RelativeLayout.LayoutParams) activity.inputLayout2
            .getLayoutParams();
        chatLayoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        chatLayoutParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        activity.inputLayout2.setLayoutParams(chatLayoutParam);
        LinearLayout.LayoutParams emojiEditTextParam = (LinearLayout.LayoutParams) activity.emojiInput
            .getLayoutParams();
        emojiEditTextParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        emojiEditTextParam.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // The field's background is cleared, and its full-size params are then applied.
        activity.emojiInput.setBackground(null);
        activity.emojiInput.setLayoutParams(emojiEditTextParam);
    }
}
