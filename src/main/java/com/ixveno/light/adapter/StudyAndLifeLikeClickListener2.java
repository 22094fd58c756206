/*
 * Toggles the like state of a study-and-life card on tap. After sending a click event labelled
 * "点赞", it flips the card's like flag, updates the icon, the count label and the stored like
 * count, notifies the adapter's listener, and plays either a like or a cancel Lottie animation.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * @description 图文点赞 / 取消点赞
 */
public final class StudyAndLifeLikeClickListener2 extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;
    final StudyAndLifeBO.CardData cardData;
    final ImageView likeIcon;
    final TextView likeCountView;
    final LottieAnimationView likeAnimation;
    final StudyAndLifeAdapter.MyViewHolder holder;

    /**
     * The icon, the count label and the animation view may be null, and each is checked before
     * use. The adapter, the item, cardData and the holder are used without checks.
     */
    StudyAndLifeLikeClickListener2(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO studyAndLifeBO, StudyAndLifeBO.CardData cardData, ImageView imageView, TextView textView, LottieAnimationView lottieAnimationView, StudyAndLifeAdapter.MyViewHolder myHolder) {
        super();
        this.adapter = studyAndLifeAdapter;
        this.item = studyAndLifeBO;
        this.cardData = cardData;
        this.likeIcon = imageView;
        this.likeCountView = textView;
        this.likeAnimation = lottieAnimationView;
        this.holder = myHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        String fromPage = app.getFromPage();
        String pageSource = adapter.getPageSource();
        String objectId = String.valueOf(item.getCardData().getId());
        String authorId = String.valueOf(item.getCardData().getAuthor().id);
        StudyDiaryUserBO author = item.getCardData().getAuthor();
        Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
        StatusInfoBean statusInfo = author.getStatusInfo();
        // The Intrinsics checks stop the click with an exception, before any like change, when the
        // app, the author or the status info is null.
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        EventTracker.pageClickEvent(fromPage, pageSource, "点赞", objectId, authorId, statusInfo.getStudyInfo(), "", "");
        // The current flag decides the direction, so each tap reverses the one before it.
        if (this.cardData.isLike()) {
            ImageView imageView = this.likeIcon;
            if (imageView != null) {
                imageView.setSelected(false);
            }
            TextView textView2 = this.likeCountView;
            if (textView2 != null) {
                CharSequence text = textView2 != null ? textView2.getText() : null;
                // The label holds either the "赞" placeholder for no likes or a plain count. For
                // example, "1" becomes "赞" and "5" becomes "4". Any other text makes parseInt
                // throw NumberFormatException.
                textView2.setText(Intrinsics.areEqual(text.toString(), "1") ? "赞" : String.valueOf(Integer.parseInt((text != null ? textView2.getText() : null).toString()) - 1));
            }
            this.cardData.setLike(false);
            // Unlike passes only the card, while like also passes the holder's current adapter
            // position.
            this.adapter.getListener().unLike(this.cardData);
            StudyDiaryBO cardData2 = this.cardData;
            // The stored count is changed apart from the label, so the two stay in step only if
            // they agreed before the tap.
            cardData2.setLikeCount(cardData2.getLikeCount() - 1);
            LottieAnimationView lottieAnimationView = this.likeAnimation;
            if (lottieAnimationView != null) {
                lottieAnimationView.setAnimation("small_like_cancel.json");
            }
            LottieAnimationView lottieAnimationView2 = this.likeAnimation;
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.playAnimation();
            }
        } else {
            ImageView imageView2 = this.likeIcon;
            if (imageView2 != null) {
                imageView2.setSelected(true);
            }
            TextView textView3 = this.likeCountView;
            if (textView3 != null) {
                CharSequence text2 = textView3 != null ? textView3.getText() : null;
                // Liking reverses the mapping: "赞" becomes "1" and "4" becomes "5".
                textView3.setText(Intrinsics.areEqual(text2.toString(), "赞") ? "1" : String.valueOf(Integer.parseInt((text2 != null ? textView3.getText() : null).toString()) + 1));
            }
            this.cardData.setLike(true);
            this.adapter.getListener().like(this.cardData, this.holder.getAdapterPosition());
            StudyDiaryBO cardData3 = this.cardData;
            cardData3.setLikeCount(cardData3.getLikeCount() + 1);
            LottieAnimationView lottieAnimationView3 = this.likeAnimation;
            if (lottieAnimationView3 != null) {
                // Each branch sets its own animation file before playing it, so the animation
                // shown matches the new state.
                lottieAnimationView3.setAnimation("small_like.json");
            }
            LottieAnimationView lottieAnimationView4 = this.likeAnimation;
            if (lottieAnimationView4 != null) {
                lottieAnimationView4.playAnimation();
            }
        }
    }
}
