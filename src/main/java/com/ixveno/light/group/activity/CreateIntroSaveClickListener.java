/*
 * Saves the team introduction typed on TeamCreateIntroActivity and returns it to the caller with
 * RESULT_OK, unless the local anti-spam check rejects the text.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

class CreateIntroSaveClickListener extends NoDoubleClickListener {
    final TeamCreateIntroActivity activity;

    CreateIntroSaveClickListener(TeamCreateIntroActivity teamCreateIntroActivity) {
        this.activity = teamCreateIntroActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The trimmed text is stored on the activity before the check, so it stays there even when
        // the check blocks saving.
        this.activity.introText = this.activity.contentEt.getText().toString().trim();
        // When localAnti returns true, the screen stays open and no result is set.
        if (AntiSpamUtils.localAnti(this.activity.introText)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("team_intro", this.activity.introText);
        // team_intro carries the saved text back to the caller.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
