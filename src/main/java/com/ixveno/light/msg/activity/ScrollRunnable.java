/*
 * Holds a target scroll offset and, when run, moves NimContactSelectActivity's selectedScrollView
 * to it with scrollTo, an absolute rather than relative move.
 */
package com.ixveno.light.msg.activity;

class ScrollRunnable implements Runnable {
  final int x;
  final int y;
  final NimContactSelectActivity activity;

  ScrollRunnable(NimContactSelectActivity nimContactSelectActivity, int x, int y) {
    this.activity = nimContactSelectActivity;
    this.x = x;
    this.y = y;
  }

  @Override
  public void run() {
    activity.selectedScrollView.scrollTo(x, y);
  }
}
