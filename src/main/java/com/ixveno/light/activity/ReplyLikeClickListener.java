/*
 * Toggles the like on a reply in the reply list. When the network is up it passes the tapped reply
 * to the diary action handler. It then finds the same reply in the adapter by id, flips its liked
 * state, adjusts its count, plays the like or unlike animation and refreshes the count label on
 * the tapped view. The reply is read from the view's tag, so each row must set it.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.light.R;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

class ReplyLikeClickListener extends NoDoubleClickListener {
    final ReplyReplyListActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        String path;
        ReplyBO tag = (ReplyBO) v.getTag();
        if (SystemUtils.isNetworkAvailable()) {
            // The reply is wrapped in an Intent only to build a Bundle for doReplyLikeClick, under
            // the key STUDY_DIARY_REPLY.
            Intent intent = new Intent();
            intent.putExtra("STUDY_DIARY_REPLY", tag);
            DiaryActionHandler.getInstance(this.activity).doReplyLikeClick(intent.getExtras());
        }
        // The local state changes even when offline, where no request is sent.
        for (int i = 0; i < this.activity.adapter.getData().size(); i++) {
            ReplyBO bo = (ReplyBO) this.activity.adapter.getItem(i);
            if (bo != null && bo.getId() == tag.getId()) {
                bo.setLike(!bo.isLike());
                if (bo.isLike()) {
                    // Example: an unliked reply with 3 likes becomes liked with 4, and tapping
                    // again returns it to unliked with 3.
                    bo.setLikeCount(bo.getLikeCount() + 1);
                } else {
                    bo.setLikeCount(bo.getLikeCount() - 1);
                }
                if (bo.isLike()) {
                    path = "likeAnimation/small_like.json";
                } else {
                    path = "likeAnimation/small_like_cancel.json";
                }
                LotLikeAnimUtils.commonLike((LottieAnimationView) v.findViewById(R.id.reply_like_img), path);
                // A count of zero hides the label rather than showing 0.
                if (bo.getLikeCount() == 0) {
                    v.findViewById(R.id.reply_like_count_tv).setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.reply_like_count_tv).setVisibility(View.VISIBLE);
                }
                ((TextView) v.findViewById(R.id.reply_like_count_tv)).setText(bo.getLikeCount() + "");
                // Returning at the first match means only the first reply with that id is updated.
                return;
            }
        }
    }

    ReplyLikeClickListener(ReplyReplyListActivity replyReplyListActivity) {
        this.activity = replyReplyListActivity;
    }
}
