/*
 * Seek-bar listener for SpeedPopup that maps each progress position to a speed through the popup's
 * speedList. While the bar is dragged it only highlights the speed. When the drag ends it applies
 * that speed to the popup's clipVideo and reports the clip through onSpeedChanged. If the popup's
 * context is an EditActivity, it then plays the clip from its in point to its out point.
 */
package com.ixveno.light.vlog.popupwindow;

import android.app.Activity;
import android.widget.SeekBar;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.activity.EditActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SpeedPopup popup;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used directly as a list index, so every bar position must be a valid index
        // into speedList, or get throws.
        this.popup.highlightSpeed(((Number) this.popup.speedList.get(progress)).doubleValue());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    SpeedSeekBarListener(SpeedPopup speedPopup) {
        this.popup = speedPopup;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        List speedList = this.popup.speedList;
        // Progress is reread from the seek bar in the popup's layout, not taken from the seekBar
        // argument.
        SeekBar seekBar2 = (SeekBar) this.popup.getContentView().findViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar2, "mRootView.seekBar");
        double doubleValue = ((Number) speedList.get(seekBar2.getProgress())).doubleValue();
        this.popup.highlightSpeed(doubleValue);
        // The speed is set on the clip before onSpeedChanged is invoked, so the callback receives
        // the clip already changed.
        this.popup.clipVideo.changeSpeed(doubleValue);
        this.popup.onSpeedChanged.invoke(this.popup.clipVideo);
        Activity mContext = this.popup.getContext();
        // Any other context becomes null here, and playback is skipped.
        EditActivity editActivity = (EditActivity) (!(mContext instanceof EditActivity) ? null : mContext);
        if (editActivity != null) {
            editActivity.playVideo(this.popup.clipVideo.getInPoint(), this.popup.clipVideo.getOutPoint(), true);
        }
    }
}
