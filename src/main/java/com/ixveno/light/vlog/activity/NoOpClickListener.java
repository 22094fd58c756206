package com.ixveno.light.vlog.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE;

  // Swallows clicks so they do not reach the views underneath.
  @Override
  public final void onClick(View view) {
  }

  static {
    // The listener has no state, so one instance serves every view.
    NoOpClickListener listener = new NoOpClickListener();
    INSTANCE = listener;
  }
}
