/*
 * Audio focus listener that ignores every focus change.
 */
package com.ixveno.light.album.widget;

import android.media.AudioManager;

final class NoopAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public void onAudioFocusChange(int focusChange) {
   }

   NoopAudioFocusListener() {
   }
}
