/*
 * Toggles a card's like state on a click, with repeat clicks filtered by the debounced base class.
 * Each click logs a tracking event, then updates the icon selection, the visible count text, the
 * card's like flag and count, and the adapter's listener. It then plays a like or cancel Lottie
 * animation. The icon, count view and animation may each be null, and are then skipped.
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

// 点赞按钮 点击事件
public final class LikeClickListener extends DebouncedClickListener {
  final StudyAndLifeAdapter adapter;
  final StudyAndLifeBO studyAndLife;
  final StudyAndLifeBO.CardData cardData;
  final LottieAnimationView likeAnimation;
  final StudyAndLifeAdapter.MyViewHolder holder;
  final ImageView likeIcon;
  final TextView likeCountView;

  LikeClickListener(
          StudyAndLifeAdapter adapter,
          StudyAndLifeBO studyAndLife,
          StudyAndLifeBO.CardData cardData,
          ImageView likeIcon,
          TextView likeCountView,
          LottieAnimationView likeAnimation,
          StudyAndLifeAdapter.MyViewHolder holder) {
    this.adapter = adapter;
    this.studyAndLife = studyAndLife;
    this.cardData = cardData;
    this.likeIcon = likeIcon;
    this.likeCountView = likeCountView;
    this.likeAnimation = likeAnimation;
    this.holder = holder;
  }

  @Override
  public void onNoDoubleClick(View v) {
    BaseApplication app = BaseApplication.app;
    // Fails here if the application instance has not been set.
    Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
    EventTracker.pageClickEvent(
            app.getFromPage(),
            adapter.getPageSource(),
            "点赞",
            String.valueOf(studyAndLife.getCardData().getId()),
            String.valueOf(studyAndLife.getCardData().getAuthor().id),
            studyAndLife.getCardData().getAuthor().getStatusInfo().getStudyInfo(),
            "",
            "");

    if (cardData.isLike()) {
      if (likeIcon != null) {
        likeIcon.setSelected(false);
      }

      // The new text comes from the shown text, not from cardData. Unliking from "1" shows the
      // label "赞" instead of "0"; otherwise "5" becomes "4".
      if (likeCountView != null) {
        String txt = "赞";
        if (!Intrinsics.areEqual(likeCountView.getText().toString(), "1")) {
          txt = String.valueOf(Integer.parseInt(likeCountView.getText().toString()) - 1);
        }
        likeCountView.setText(txt);
      }
      cardData.setLike(false);
      adapter.getListener().unLike(cardData);
      // The count is lowered after the listener call, so unLike sees the card already unliked but
      // still holding the old count.
      cardData.setLikeCount(cardData.getLikeCount() - 1);
      if (likeAnimation != null) {
        likeAnimation.setAnimation("small_like_cancel.json");
      }
      if (likeAnimation != null) {
        likeAnimation.playAnimation();
      }
    } else {
      if (likeIcon != null) {
        likeIcon.setSelected(true);
      }

      if (likeCountView != null) {
        String txt = "1";
        // Liking from the "赞" label shows "1". Any other text must parse as an integer, or
        // parseInt throws; for example, "4" becomes "5".
        if (!Intrinsics.areEqual(likeCountView.getText().toString(), "赞")) {
          txt = String.valueOf(Integer.parseInt(likeCountView.getText().toString()) + 1);
        }
        likeCountView.setText(txt);
      }

      cardData.setLike(true);
      // Same order as unlike: like gets a card flagged as liked with the old count, plus the
      // position at click time.
      adapter.getListener().like(cardData, holder.getAdapterPosition());
      cardData.setLikeCount(cardData.getLikeCount() + 1);
      if (likeAnimation != null) {
        likeAnimation.setAnimation("small_like.json");
      }
      if (likeAnimation != null) {
        likeAnimation.playAnimation();
      }
    }
  }
}
