/*
 * One-shot global layout callback that aligns the record preview frame with the activity's current
 * angle. It picks a vertical bias and a horizontal offset for that angle. It then applies the
 * shared constraint parameters and the rotation to the frame and unregisters itself. The frame's
 * width and height are only valid after layout, so the work waits for this callback.
 */
package com.ixveno.light.vlog.activity;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class RecordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Holds the parameters object that onGlobalLayout edits in place and then assigns back to the
   * frame.
   */
  RecordLayoutListener(RecordActivity activity, ConstraintLayout.LayoutParams params) {
    this.recordActivity = activity;
    this.layoutParams = params;
  }

  // Positions and rotates the preview frame for the current recording angle, then stops listening.
  @Override
  public void onGlobalLayout() {
    ConstraintLayout.LayoutParams params;
    // Only 0, 90, 180 and 270 are handled; any other angle skips the bias and offset changes but
    // still gets the params and rotation applied below.
    switch(this.recordActivity.getAngle()) {
    case 0:
      params = this.layoutParams;
      if (params != null) {
        params.verticalBias = 0.595F;
      }

      FrameLayout frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      frameLayout.setTranslationX(0.0F);
      break;
    case 90:
      params = this.layoutParams;
      if (params != null) {
        params.verticalBias = 0.5F;
      }

      frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      frameLayout.setTranslationX(0.0F);
      frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      int width = frameLayout.getWidth();
      FrameLayout heightSource = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(heightSource, "frameLayout");
      // Rotation turns the frame about its centre, so this shifts it by minus half the
      // width-height difference; for example, width 1080 and height 1920 give -(540 - 960) = 420
      // px to the right.
      frameLayout.setTranslationX(-((float)width / (float)2 - (float)heightSource.getHeight() / (float)2));
      break;
    case 180:
      params = this.layoutParams;
      if (params != null) {
        params.verticalBias = 0.595F;
      }

      frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      frameLayout.setTranslationX(0.0F);
      break;
    case 270:
      params = this.layoutParams;
      if (params != null) {
        params.verticalBias = 0.5F;
      }

      frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      frameLayout.setTranslationX(0.0F);
      frameLayout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(frameLayout, "frameLayout");
      width = frameLayout.getWidth();
      heightSource = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
      Intrinsics.checkExpressionValueIsNotNull(heightSource, "frameLayout");
      // Mirror of the 90 case with the sign flipped: the same 1080 by 1920 frame gets 540 - 960 =
      // -420 px.
      frameLayout.setTranslationX((float)width / (float)2 - (float)heightSource.getHeight() / (float)2);
    }

    FrameLayout layout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
    Intrinsics.checkExpressionValueIsNotNull(layout, "frameLayout");
    // The bias edits only take effect once the params object is set on the view again, which also
    // requests a new layout.
    layout.setLayoutParams(this.layoutParams);
    layout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
    Intrinsics.checkExpressionValueIsNotNull(layout, "frameLayout");
    layout.setRotation((float)this.recordActivity.getAngle());
    layout = (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout);
    Intrinsics.checkExpressionValueIsNotNull(layout, "frameLayout");
    // The listener must unregister because setLayoutParams triggers another layout pass; left
    // attached, it would rerun on every layout.
    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  final ConstraintLayout.LayoutParams layoutParams;
  final RecordActivity recordActivity;
}
