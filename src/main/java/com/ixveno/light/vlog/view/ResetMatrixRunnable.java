/*
 * Posted by the crop view to fit its image once it has been laid out and has a size.
 */
package com.ixveno.light.vlog.view;

class ResetMatrixRunnable implements Runnable {

  final ClipImageView clipView;
  ResetMatrixRunnable(final ClipImageView view) {
    clipView = view;
  }

  /**
   * Saving the fitted matrix afterwards makes it the position that setImageBitmap restores.
   */
  @Override
  public void run() {
    clipView.resetImageMatrix();
    clipView.savedMatrix.set(clipView.baseMatrix);
  }
}
