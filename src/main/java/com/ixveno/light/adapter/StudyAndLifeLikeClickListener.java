/*
 * Debounced like toggle for one study-and-life card. Each click logs a tracking event, then flips
 * cardData's like flag and count. It updates the optional icon, count text and Lottie view, and
 * reports through the adapter's listener as unLike(cardData) or like(cardData, position). The
 * displayed number is derived from the count view's current text, not from cardData's count, so
 * the two stay in step only if the text was bound from that count.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class StudyAndLifeLikeClickListener extends DebouncedClickListener {

    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO studyAndLifeBO;
    final StudyAndLifeBO.CardData cardData;
    final ImageView likeIcon;
    final TextView likeCountView;
    final LottieAnimationView likeAnimView;
    final StudyAndLifeAdapter.MyViewHolder holder;

    @Override
    public void onNoDoubleClick(View view) {
        String fromPage = BaseApplication.app.getFromPage();
        EventTracker.pageClickEvent(fromPage, adapter.getPageSource(), "点赞",
                String.valueOf(studyAndLifeBO.getCardData().getId()),
                String.valueOf(studyAndLifeBO.getCardData().getAuthor().id),
                studyAndLifeBO.getCardData().getAuthor().getStatusInfo().getStudyInfo(),
                "", "");
        // Unliking: a displayed "1" turns into the label "赞" instead of "0"; any other number is
        // decremented, e.g. "12" becomes "11".
        if (cardData.isLike()) {
            if (likeIcon != null) {
                likeIcon.setSelected(false);
            }
            if (likeCountView != null) {
                if (!(likeCountView != null ? likeCountView.getText() : null).toString().equals("1")) {
                    likeCountView.setText(String.valueOf(Integer.parseInt((likeCountView != null ? likeCountView.getText() : null).toString()) - 1));
                } else {
                    likeCountView.setText("赞");
                }

            }
            // The flag is cleared before unLike runs, but the count is lowered only after it
            // returns, so the listener sees like=false with the old count.
            cardData.setLike(false);
            adapter.getListener().unLike(cardData);
            cardData.setLikeCount(cardData.getLikeCount() - 1);
            if (likeAnimView != null) {
                // The asset is switched on every click before playing, so the same view alternates
                // between the cancel and like animations.
                likeAnimView.setAnimation("small_like_cancel.json");
            }
            if (likeAnimView != null) {
                likeAnimView.playAnimation();
            }
        } else {
            if (likeIcon != null) {
                likeIcon.setSelected(true);
            }
            if (likeCountView != null) {
                // Liking: the label "赞" becomes "1"; otherwise the text is parsed and incremented,
                // e.g. "11" becomes "12". Integer.parseInt throws on text that is neither the
                // label nor a number.
                if (!(likeCountView != null ? likeCountView.getText() : null).toString().equals("赞")) {
                    likeCountView.setText(String.valueOf(Integer.parseInt((likeCountView != null ? likeCountView.getText() : null).toString()) + 1));
                } else {
                    likeCountView.setText("1");
                }

            }
            cardData.setLike(true);
            // The position is read at click time, so the listener gets the row's current adapter
            // position rather than the one at binding.
            adapter.getListener().like(cardData, holder.getAdapterPosition());
            cardData.setLikeCount(cardData.getLikeCount() + 1);
            if (likeAnimView != null) {
                likeAnimView.setAnimation("small_like.json");
            }

            if (likeAnimView != null) {
                likeAnimView.playAnimation();
            }
        }
    }

    /**
     * likeIcon, likeCountView and likeAnimView may be null; each use in onNoDoubleClick checks for
     * null first.
     */
    StudyAndLifeLikeClickListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO studyAndLifeBO, final StudyAndLifeBO.CardData cardData,
                                  final ImageView likeIcon, final TextView likeCountView, final LottieAnimationView likeAnimView,
                                  final StudyAndLifeAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.studyAndLifeBO = studyAndLifeBO;
        this.cardData = cardData;
        this.likeIcon = likeIcon;
        this.likeCountView = likeCountView;
        this.likeAnimView = likeAnimView;
        this.holder = holder;
    }
}
