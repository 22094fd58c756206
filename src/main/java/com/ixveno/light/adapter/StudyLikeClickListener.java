/*
 * Toggles a card's like state on click: it logs a tracking event, flips the icon, count label and
 * card model together, notifies the adapter's listener, and plays a matching animation.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StudyLikeClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;

    final StudyAndLifeBO item;

    final StudyAndLifeBO.CardData cardData;

    final ImageView likeIcon;

    final TextView likeCountView;

    final LottieAnimationView likeAnimation;

    final StudyAndLifeAdapter.MyViewHolder holder;

    StudyLikeClickListener(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO studyAndLifeBO, StudyAndLifeBO.CardData cardData, ImageView imageView, TextView textView, LottieAnimationView lottieAnimationView, StudyAndLifeAdapter.MyViewHolder myViewHolder) {
        adapter = studyAndLifeAdapter;

        item = studyAndLifeBO;

        this.cardData = cardData;
        this.likeIcon = imageView;
        this.likeCountView = textView;
        this.likeAnimation = lottieAnimationView;
        this.holder = myViewHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        String fromPage = app.getFromPage();
        String pageSource = adapter.getPageSource();
        String objectId = String.valueOf(item.getCardData().getId());
        String authorId = String.valueOf(item.getCardData().getAuthor().id);
        StatusInfoBean statusInfo = item.getCardData().getAuthor().getStatusInfo();
        // Throws if the author has no status info, before any like state changes.
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        EventTracker.pageClickEvent(fromPage, pageSource, "点赞", objectId, authorId, statusInfo.getStudyInfo(), "", "");
        // The card's own flag, not the icon, decides the direction.
        if (this.cardData.isLike()) {
            this.likeIcon.setSelected(false);
            // The label maps "1" to the placeholder "赞" and otherwise decrements, so "5" becomes
            // "4"; any other non-numeric text would make parseInt throw.
            this.likeCountView.setText(!Intrinsics.areEqual(this.likeCountView.getText().toString(), "1") ? String.valueOf(Integer.parseInt(this.likeCountView.getText().toString()) - 1) : "赞");
            this.cardData.setLike(false);
            // The listener sees the card already marked unliked but with its old count, since the
            // count drops only after this call.
            adapter.getListener().unLike(this.cardData);
            this.cardData.setLikeCount(this.cardData.getLikeCount() - 1);
            this.likeAnimation.setAnimation("small_like_cancel.json");
            this.likeAnimation.playAnimation();
            return;
        }
        this.likeIcon.setSelected(true);
        // The label maps the placeholder "赞" to "1" and otherwise increments, so "4" becomes "5".
        this.likeCountView.setText(!Intrinsics.areEqual(this.likeCountView.getText().toString(), "赞") ? String.valueOf(Integer.parseInt(this.likeCountView.getText().toString()) + 1) : "1");
        this.cardData.setLike(true);
        // Passes the holder's current adapter position, read at click time, along with the card
        // already marked liked but not yet recounted.
        adapter.getListener().like(this.cardData, this.holder.getAdapterPosition());
        this.cardData.setLikeCount(this.cardData.getLikeCount() + 1);
        // Each branch loads its own animation asset before playing it.
        this.likeAnimation.setAnimation("small_like.json");
        this.likeAnimation.playAnimation();
    }
}
