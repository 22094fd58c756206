/*
 * On a debounced tap, trims the intro text, stores it on the activity and submits it, unless the
 * local anti-spam check rejects it.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

class IntroSaveClickListener extends NoDoubleClickListener {

    final TeamUpdateIntroActivity activity;

    IntroSaveClickListener(TeamUpdateIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The trimmed text is stored before the check, so a rejected intro still replaces the
        // activity's intro field.
        activity.intro = activity.introEdit.getText().toString().trim();
        //防止恶意输入
        if (AntiSpamUtils.localAnti(activity.intro)) {
            return;
        }
        activity.submitIntro(activity.intro);
    }
}
