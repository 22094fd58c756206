package com.ixveno.light.studyroom.activity;

import android.os.Build;
import android.view.View;

/**
 * Posted to apply fullscreen flags to the decor view.
 */
class FullscreenRunnable implements Runnable {
  final LiveRoomActivity activity;

  FullscreenRunnable(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Immersive sticky fullscreen: hide the status bar and keep the layout stable
    if (Build.VERSION.SDK_INT >= 19)
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }
}
