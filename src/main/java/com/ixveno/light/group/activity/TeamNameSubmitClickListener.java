/*
 * Submit action of the team name editor. It trims the input, stores it in the activity and stops
 * if the local spam check flags it. Otherwise it sends the name to updateTeamName when it matches
 * the name pattern, and shows a toast when it does not.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.util.regex.RegexPatterns;

class TeamNameSubmitClickListener extends NoDoubleClickListener {
  final TeamUpdateNameActivity activity;

  TeamNameSubmitClickListener(TeamUpdateNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    // The trimmed name is stored on the activity before any check, so it is kept even when
    // rejected.
    activity.teamName = activity.nameEdit.getText().toString().trim();
    // A name flagged by the local anti-spam check ends the click here with nothing sent.
    if (AntiSpamUtils.localAnti(activity.teamName)) {
      return;
    }
    if (RegexUtils.isMatch(activity.teamName, RegexPatterns.regEx)) {
      //修改群名称
      activity.updateTeamName(activity.teamName);
    } else {
      activity.showToast("请输入中文、字母或数字", false);
    }
  }
}
