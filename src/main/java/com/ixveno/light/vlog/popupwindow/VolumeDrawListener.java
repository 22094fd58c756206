/*
 * Draw hook for the MusicRecordPopup's voice line view. Each time drawing starts, it reads the
 * recorder's current volume and passes the view a decibel-style level.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.AudioRecorder;
import com.ixveno.lightlibrary.widget.VoiceLineView;
import kotlin.jvm.internal.Intrinsics;

final class VolumeDrawListener implements VoiceLineView.OnDrawListener {
    final MusicRecordPopup popup;

    @Override
    public final void onStartDraw() {
        AudioRecorder recordManager = this.popup.getRecordManager();
        Intrinsics.checkExpressionValueIsNotNull(recordManager, "mRecordManager");
        int volume = recordManager.getVolume();
        double log10 = (double) 0;
        // A volume of 1 or less gives 0. Otherwise the level is 20·log10(volume/100), truncated
        // toward zero: 1000 gives 20, 100 gives 0, and 50 gives -6.
        if (volume > 1) {
            double d = (double) 20;
            log10 = d * Math.log10((double) volume / 100.0d);
        }
        ((VoiceLineView) this.popup.getContentView().findViewById(ViewIds.voiceView)).setVolume((int) log10);
    }

    VolumeDrawListener(MusicRecordPopup musicRecordPopup) {
        this.popup = musicRecordPopup;
    }
}
