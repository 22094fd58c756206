/*
 * Handles header clicks on the reply detail screen, with repeat clicks filtered by
 * NoDoubleClickListener: the back area finishes the activity, and the like area sends a like
 * request and toggles the reply's like state locally.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyHeaderClickListener extends NoDoubleClickListener {

    final ReplyReplyListActivity activity;

    ReplyHeaderClickListener(ReplyReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.activity_banner_back_ll:
                activity.finish();
                break;
            case R.id.cl_reply_like_study_diary:
                // The request is sent with the reply before its flag flips, so likeReply sees the
                // state from before this click.
                activity.likeReply(activity.reply);
                // The flag, animation, count and label change at once, without waiting for the
                // request. Example: a count of 3 and not liked becomes liked with 4 shown; a
                // second click goes back to 3 and not liked.
                if (!activity.reply.isLike()) {
                    activity.reply.setLike(true);
                    activity.likeAnimationHelper.like();
                    activity.reply.setLikeCount(activity.reply.getLikeCount() + 1);
                    activity.likeCountText.setText("" + activity.reply.getLikeCount());

                    // A count of zero hides the label instead of showing 0.
                    if (activity.reply.getLikeCount() == 0) {
                        activity.likeCountText.setVisibility(View.GONE);
                    } else {
                        activity.likeCountText.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.reply.setLike(false);
                    activity.likeAnimationHelper.unLike();
                    activity.reply.setLikeCount(activity.reply.getLikeCount() - 1);
                    activity.likeCountText.setText("" + activity.reply.getLikeCount());
                    // Unliking from 1 gives 0, so the label is hidden.
                    if (activity.reply.getLikeCount() == 0) {
                        activity.likeCountText.setVisibility(View.GONE);
                    } else {
                        activity.likeCountText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

}
