/*
 * Mutes or unmutes a VlogJzvdStd, keeping the state in the voice button's tag, which
 * VlogJzvdStd.onStatePlaying reads to reapply the volume.
 */
package com.ixveno.light.jzvd;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.R;

class VlogVoiceToggleListener extends com.ixveno.lightlibrary.listener.NoDoubleClickListener {

    final VlogJzvdStd owner;

    VlogVoiceToggleListener(VlogJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // the player is only created once playback starts
        if (owner.mediaInterface == null) return;
        // "1" means sound on, so this click mutes both channels and marks the tag "2"; any other
        // tag, null included, restores full volume.
        if ("1".equals(v.getTag())) {
            v.setTag("2");
            owner.mediaInterface.setVolume(0, 0);
            ((ImageView) v).setImageResource(R.drawable.icon_video_voice_close);
        } else {
            v.setTag("1");
            owner.mediaInterface.setVolume(1, 1);
            ((ImageView) v).setImageResource(R.drawable.icon_video_voice);
        }
    }
}
