/*
 * Leaves the intro editor without saving. It finishes with result code 1, which differs from
 * RESULT_OK (-1) and RESULT_CANCELED (0), and an empty Intent that carries no text.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class IntroCancelClickListener extends NoDoubleClickListener {
    final TeamCreateIntroActivity activity;

    IntroCancelClickListener(TeamCreateIntroActivity teamCreateIntroActivity) {
        this.activity = teamCreateIntroActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        this.activity.setResult(1, new Intent());
        this.activity.finish();
    }
}
