/*
 * Posted by JoinModeCallback after a join-mode change succeeds; it shows tv_team_verify_tip when
 * cb_open_verify is checked and hides it otherwise.
 */
package com.ixveno.light.group.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class VerifyTipRunnable implements Runnable {
    final JoinModeCallback owner;

    @Override
    public final void run() {
        TextView tipView = (TextView)owner.holder.activity.findViewById(ViewIds.tv_team_verify_tip);
        CheckBox verifyBox = (CheckBox)owner.holder.activity.findViewById(ViewIds.cb_open_verify);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden tip takes up no layout space.
        tipView.setVisibility(verifyBox.isChecked() ? 0 : 8);
    }

    VerifyTipRunnable(JoinModeCallback owner) {
        this.owner = owner;
    }
}
