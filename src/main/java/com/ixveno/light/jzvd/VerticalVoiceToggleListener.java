/*
 * Mutes or unmutes a VerticalFullScreenJzvdStd from its voice button, storing the state in the
 * button's tag: "1" for sound on, "2" for muted.
 */
package com.ixveno.light.jzvd;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.R;

class VerticalVoiceToggleListener extends com.ixveno.lightlibrary.listener.NoDoubleClickListener {

    final VerticalFullScreenJzvdStd owner;

    VerticalVoiceToggleListener(VerticalFullScreenJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // While mediaInterface is null nothing happens, and the tag keeps its value.
        if (owner.mediaInterface == null) return;
        // Any tag other than "1", null included, takes the else branch, so an untagged button
        // turns sound on; the view must be an ImageView for the icon cast.
        if ("1".equals(v.getTag())) {
            v.setTag("2");
            owner.mediaInterface.setVolume(0, 0);
            ((ImageView) v).setImageResource(R.drawable.icon_video_voice_close);
        } else {
            v.setTag("1");
            owner.mediaInterface.setVolume(1f, 1f);
            ((ImageView) v).setImageResource(R.drawable.icon_video_voice);
        }
    }
}
