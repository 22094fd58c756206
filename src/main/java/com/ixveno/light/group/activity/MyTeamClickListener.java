/*
 * Routes debounced taps in MyTeamActivity to a sending screen by view id. The message row opens
 * TeamMessageSendActivity, the announcement row opens TeamAnnounceSendActivity and the file row
 * opens TeamFileUploadActivity.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class MyTeamClickListener extends NoDoubleClickListener {
  final MyTeamActivity activity;

  MyTeamClickListener(MyTeamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    // A null view gives a null id, which falls through every branch, so nothing is launched;
    // unknown ids are ignored the same way.
    Integer v = view != null ? view.getId() : null;
    if (v == null || v != R.id.cl_message) {
      if (v == null || v != R.id.cl_announce) {
        if (v != null && v == R.id.cl_file) {
          TeamFileUploadActivity.Companion.launch(activity);
        }
      } else {
        TeamAnnounceSendActivity.Companion.launch(activity);
      }
    } else {
      TeamMessageSendActivity.Companion.launch(activity);
    }
  }
}
