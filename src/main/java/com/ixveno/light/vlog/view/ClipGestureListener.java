/*
 * Handles double taps on the crop view by starting an animated zoom between its minimum scale and
 * its double-tap scale.
 */
package com.ixveno.light.vlog.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipGestureListener extends GestureDetector.SimpleOnGestureListener {

  final ClipImageView clipView;
  ClipGestureListener(final ClipImageView view) {
    clipView = view;
  }

  @Override
  public boolean onDoubleTap(MotionEvent event) {
    // While a zoom runs, further double taps are swallowed so two animators never step the same
    // matrix.
    if (clipView.animating) {
      return true;
    }
    float x = event.getX();
    float y = event.getY();
    // Below the double-tap scale the image zooms in to it around the tap point; at or above it,
    // the image zooms back out to the minimum scale.
    if (clipView.getScale() < clipView.doubleTapScale) {
      clipView.postDelayed(clipView.new ZoomAnimator(clipView.doubleTapScale, x, y), 16L);
    } else {
      clipView.postDelayed(clipView.new ZoomAnimator(clipView.minScale, x, y), 16L);
    }
    // Set before the animator runs; ZoomAnimator clears it when it reaches its target.
    clipView.animating = true;
    return true;
  }

}
