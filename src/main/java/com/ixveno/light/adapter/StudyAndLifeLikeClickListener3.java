/*
 * Toggles the like state of a study-and-life card on tap. It first logs a like click event with
 * the id, author id and author study info of bo's card data. It then updates the displayed count,
 * flips the card's like flag, notifies the adapter's listener, adjusts the stored like count and
 * plays the matching Lottie animation. The on-screen text and the stored count are changed
 * separately, each by one step from its own current value.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

import kotlin.jvm.internal.Intrinsics;

final class StudyAndLifeLikeClickListener3 implements View.OnClickListener {
    final TextView likeCountView;
    final LottieAnimationView likeAnimationView;
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeBO bo;
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeAdapter.MyViewHolder holder;

    @Override
    public final void onClick(View v) {
        String from = BaseApplication.app.getFromPage();
        EventTracker.pageClickEvent(from, this.adapter.getPageSource(),
                "点赞", String.valueOf(bo.getCardData().getId()),
                String.valueOf(bo.getCardData().getAuthor().id),
                bo.getCardData().getAuthor().getStatusInfo().getStudyInfo(), "", "");
        if (cardData.isLike()) {
            if (likeCountView != null) {
                TextView countView = likeCountView;
                String countText;
                // The count text shows a placeholder word instead of 0, so "1" turns into the
                // placeholder. Any other text must be numeric; for example, "5" becomes "4".
                if (Intrinsics.areEqual(likeCountView.getText().toString(), "1")) {
                    countText = "赞";
                } else {
                    int count = Integer.parseInt(likeCountView.getText().toString());
                    countText = String.valueOf(count - 1);
                }
                countView.setText(countText);
            }
            // The flag is cleared before unLike is called, so the listener receives the card
            // already marked as un-liked.
            cardData.setLike(false);
            adapter.getListener().unLike(cardData);
            cardData.setLikeCount(cardData.getLikeCount() - 1);
            if (likeAnimationView != null) {
                likeAnimationView.setAnimation("like_cancel.json");
            }

            if (likeAnimationView != null) {
                likeAnimationView.playAnimation();
            }
        } else {
            if (likeCountView != null) {
                TextView countView = likeCountView;
                String countText;
                // Liking from the placeholder shows "1". Otherwise the number is parsed and
                // incremented; for example, "4" becomes "5".
                if (Intrinsics.areEqual(likeCountView.getText().toString(), "赞")) {
                    countText = "1";
                } else {
                    int count = Integer.parseInt(likeCountView.getText().toString());
                    countText = String.valueOf(count + 1);
                }
                countView.setText(countText);
            }
            cardData.setLike(true);
            // The flag is set first, and like also gets the row's position, read from the holder
            // at click time.
            adapter.getListener().like(cardData, holder.getAdapterPosition());
            cardData.setLikeCount(cardData.getLikeCount() + 1);
            // The like animation file is set before playAnimation, so each tap plays the clip for
            // the new state; the cancel branch above does the same.
            if (likeAnimationView != null) {
                likeAnimationView.setAnimation("like.json");
            }

            if (likeAnimationView != null) {
                likeAnimationView.playAnimation();
            }
        }
    }

    StudyAndLifeLikeClickListener3(final StudyAndLifeAdapter adapter, final StudyAndLifeBO bo,
                                   final StudyAndLifeBO.CardData cardData,
                                   final TextView likeCountView,
                                   final LottieAnimationView likeAnimationView,
                                   final StudyAndLifeAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.bo = bo;
        this.cardData = cardData;
        this.likeCountView = likeCountView;
        this.likeAnimationView = likeAnimationView;
        this.holder = holder;
    }
}
