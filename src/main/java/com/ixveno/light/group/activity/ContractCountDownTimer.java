/*
 * Counts down on TeamContractInviteActivity, rewriting its timer label on every tick and reloading
 * the group data one second after the count ends. The mode given at construction picks the label:
 * 0 uses the start-countdown text and 1 the end-countdown text.
 */
package com.ixveno.light.group.activity;

import android.os.CountDownTimer;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;

class ContractCountDownTimer extends CountDownTimer {
    final TeamContractInviteActivity activity;
    final int mode;

    ContractCountDownTimer(TeamContractInviteActivity teamContractInviteActivity, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.activity = teamContractInviteActivity;
        this.mode = mode;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive while the activity is finishing are skipped, so a closing screen's
        // label is not touched; a mode other than 0 or 1 also leaves the label unchanged.
        if (!this.activity.isFinishing()) {
            if (this.mode == 0) {
                StringBuilder sb = new StringBuilder();
                String string = this.activity.getString(R.string.contract_start_countdown);
                // The label and the duration formatted by StringUtils.formatDurationH are joined,
                // and the label is passed again on its own so SpanFormatter can treat that prefix
                // apart from the time.
                sb.append(string).append(StringUtils.formatDurationH(millisUntilFinished));
                this.activity.timerTv.setText(SpanFormatter.getTextColorSizeFormat(sb.toString(), string, 12, "#99ffffff"));
            } else if (this.mode == 1) {
                StringBuilder sb2 = new StringBuilder();
                String string2 = this.activity.getString(R.string.contract_end_countdown);
                sb2.append(string2).append(StringUtils.formatDurationH(millisUntilFinished));
                this.activity.timerTv.setText(SpanFormatter.getTextColorSizeFormat(sb2.toString(), string2, 12, "#99ffffff"));
            }
        }
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // The reload is posted 1000 ms after the count ends and, unlike onTick, runs without
        // checking whether the activity is finishing.
        MainThreadUtils.postDelayed(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                ContractCountDownTimer.this.activity.loadGroupIndex();
            }
        }, 1000);
    }
}
