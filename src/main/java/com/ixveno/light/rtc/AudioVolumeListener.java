/*
 * Copies the user id and volume of each engine volume entry into an AudioVolumeBO and hands the
 * list, with the engine's int argument unchanged, to partyListener.onAudioVolume.
 */
package com.ixveno.light.rtc;

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;

import java.util.ArrayList;
import java.util.List;

class AudioVolumeListener implements AliRtcEngine.AliRtcAudioVolumeObserver {
    final AliRtcManager manager;

    AudioVolumeListener(AliRtcManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAudioVolume(List<AliRtcEngine.AliRtcAudioVolume> list, int i) {
        // With no partyListener nothing is built or sent.
        if (manager.partyListener != null) {
            ArrayList<AudioVolumeBO> bos = new ArrayList<>();
            // A null or empty report still produces a call with an empty list.
            if (list != null && !list.isEmpty()) {
                for (AliRtcEngine.AliRtcAudioVolume audioVolume : list) {
                    AudioVolumeBO bo = new AudioVolumeBO();
                    bo.mUserId = audioVolume.mUserId;
                    bo.mVolume = audioVolume.mVolume;
                    bos.add(bo);
                }
            }
            manager.partyListener.onAudioVolume(bos, i);
        }
    }
}
