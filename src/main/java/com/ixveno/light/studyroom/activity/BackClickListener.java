/*
 * Debounced click handler that goes back in the list activity held by its factory when the back
 * icon is clicked; any other view is ignored.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {
  final BackClickListenerFactory owner;

  BackClickListener(BackClickListenerFactory owner) {
    this.owner = owner;
  }

  @Override
  public void onNoDoubleClick(View view) {
    Integer viewId;
    // A null view gives a null id, which fails the check below instead of throwing.
    if (view != null) {
      viewId = view.getId();
    } else {
      viewId = null;
    }
    if (viewId != null && viewId.intValue() == R.id.iv_back) {
      owner.activity.onBackPressed();
    }
  }
}
