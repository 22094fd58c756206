/*
 * Toggles a reply's like state when its like area is clicked and updates the clicked view in
 * place. It sends the request through doReplyLike, then flips isLike and adjusts likeCount on the
 * first adapter item with the same id. It plays a Lottie animation chosen by the new state and the
 * background style, and shows or hides the count text. Any exception thrown inside the handler is
 * caught and not reported.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;

class ReplyLikeClickListener extends NoDoubleClickListener {

    final ReplyListView replyListView;

    ReplyLikeClickListener(ReplyListView replyListView) {
        this.replyListView = replyListView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        try {
            // A true result ends the handler before any request or local change.
            if (LoginUtils2.login(replyListView.hostActivity)) {
                return;
            }
            if (v.getId() == R.id.cl_reply_like_study_diary) {
                // The clicked view's tag must hold the ReplyBO; a null tag does nothing.
                ReplyBO replyBO = (ReplyBO) v.getTag();
                if (replyBO != null) {
                    replyListView.doReplyLike(replyBO);
                    // Items are matched by id, not identity, and the break means only the first
                    // match changes.
                    for (ReplyBO replyBO2 : replyListView.replyAdapter.getData()) {
                        if (replyBO2 != null && replyBO2.getId() == replyBO.getId()) {
                            replyBO2.setLike(!replyBO2.isLike());
                            // The count follows the new state: a liked reply with 4 becomes
                            // unliked with 3, and an unliked one with 4 becomes liked with 5.
                            replyBO2.setLikeCount(replyBO2.isLike() ? replyBO2.getLikeCount() + 1 : replyBO2.getLikeCount() - 1);
                            String json;
                            // The asset depends on both background style and new like state,
                            // giving four possible files.
                            if (replyListView.whiteBackground) {
                                json = replyBO2.isLike() ? "likeAnimation/small_like.json" : "likeAnimation/small_like_cancel.json";
                            } else {
                                json = replyBO2.isLike() ? "likeAnimation/svlog_small_like.json" : "likeAnimation/svlog_small_like_cancel.json";
                            }
                            LotLikeAnimUtils.commonLike((LottieAnimationView) v.findViewById(R.id.lav_like), json);
                            // A count of zero hides the number view, though its text is still set
                            // below.
                            if (replyBO2.getLikeCount() == 0) {
                                v.findViewById(R.id.tv_reply_like_study_diary).setVisibility(View.GONE);
                            } else {
                                v.findViewById(R.id.tv_reply_like_study_diary).setVisibility(View.VISIBLE);
                            }
                            ((TextView) v.findViewById(R.id.tv_reply_like_study_diary)).setText(replyBO2.getLikeCount() + "");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

}
