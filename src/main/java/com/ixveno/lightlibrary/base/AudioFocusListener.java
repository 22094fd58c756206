/*
 * Audio focus listener tied to a BaseActivity: it keeps the activity reference, and its
 * focus-change callback has an empty body.
 */
package com.ixveno.lightlibrary.base;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final BaseActivity activity;

    AudioFocusListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
