/*
 * Opens TeamCreateIntroActivity for a result under request code 3. That screen answers with
 * RESULT_OK and a team_intro extra on save, or with result code 1 and no extra on cancel.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class OpenCreateIntroClickListener extends NoDoubleClickListener {
    final TeamCreatorSettingNameActivity activity;

    OpenCreateIntroClickListener(TeamCreatorSettingNameActivity teamCreatorSettingNameActivity) {
        this.activity = teamCreatorSettingNameActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent(this.activity, TeamCreateIntroActivity.class);
        this.activity.startActivityForResult(intent, 3);
    }
}
