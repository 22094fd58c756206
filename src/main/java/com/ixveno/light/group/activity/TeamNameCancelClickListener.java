/*
 * Cancel action of the team name editor. It closes the screen with result code 1 and an empty
 * intent, which the caller can tell apart from RESULT_OK (-1).
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamNameCancelClickListener extends NoDoubleClickListener {
  final TeamUpdateNameActivity activity;

  TeamNameCancelClickListener(TeamUpdateNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    activity.setResult(1, new Intent());
    activity.finish();
  }
}
