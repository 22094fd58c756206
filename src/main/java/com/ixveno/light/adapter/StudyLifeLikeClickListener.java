/*
 * Toggles the like state of a study-and-life card on click. It logs a "点赞" event, then updates the
 * icon's selected state, the count text and the card's like flag and count, notifies the adapter's
 * listener, and plays the matching Lottie animation. The count text and getLikeCount are changed
 * separately by the same step, and neither is read from the other.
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

import kotlin.jvm.internal.Intrinsics;

public final class StudyLifeLikeClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;
    final StudyAndLifeBO.CardData cardData;
    final ImageView likeIcon;
    final TextView likeCountText;
    final LottieAnimationView likeAnimation;
    final StudyAndLifeAdapter.MyViewHolder viewHolder;

    StudyLifeLikeClickListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO item, final StudyAndLifeBO.CardData cardData, final ImageView likeIcon, final TextView likeCountText, final LottieAnimationView likeAnimation, final StudyAndLifeAdapter.MyViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.cardData = cardData;
        this.likeIcon = likeIcon;
        this.likeCountText = likeCountText;
        this.likeAnimation = likeAnimation;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), adapter.getPageSource(), "点赞", String.valueOf(item.getCardData().getId()), String.valueOf(item.getCardData().getAuthor().id), item.getCardData().getAuthor().getStatusInfo().getStudyInfo(), "", "");

        if (cardData.isLike()) {
            this.likeIcon.setSelected(false);
            // The text holds a decimal count or the placeholder "赞". Unliking at "1" shows "赞"
            // rather than 0; otherwise the text is parsed and decremented, e.g. "5" becomes "4".
            likeCountText.setText(!Intrinsics.areEqual(likeCountText.getText().toString(), "1") ? String.valueOf(Integer.parseInt(likeCountText.getText().toString()) - 1) : "赞");

            // The flag is cleared before unLike runs, so the listener receives the card already
            // marked as not liked.
            this.cardData.setLike(false);
            adapter.getListener().unLike(cardData);
            cardData.setLikeCount(cardData.getLikeCount() - 1);
            likeAnimation.setAnimation("like_cancel.json");
            likeAnimation.playAnimation();
        } else {
            this.likeIcon.setSelected(true);
            // Liking from the placeholder "赞" shows "1"; any other text is parsed as an integer
            // and incremented, e.g. "4" becomes "5".
            likeCountText.setText(!Intrinsics.areEqual(likeCountText.getText().toString(), "赞") ? String.valueOf(Integer.parseInt(likeCountText.getText().toString()) + 1) : "1");

            cardData.setLike(true);
            // getAdapterPosition is read at click time, so it gives the holder's current position
            // rather than the one it had when bound.
            adapter.getListener().like(cardData, viewHolder.getAdapterPosition());
            cardData.setLikeCount(cardData.getLikeCount() + 1);
            likeAnimation.setAnimation("like.json");
            likeAnimation.playAnimation();
        }
    }
}
