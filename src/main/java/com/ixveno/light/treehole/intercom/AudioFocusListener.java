/*
 * Audio focus change listener that keeps a reference to the IntercomActivity it was created for.
 */
package com.ixveno.light.treehole.intercom;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   final IntercomActivity activity;

   AudioFocusListener(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAudioFocusChange(int focusChange) {
   }
}
