/*
 * Runnable that calls stopWaveImmediately on the IntercomActivity's wave view.
 */
package com.ixveno.light.treehole.intercom;

class WaveStopRunnable implements Runnable {
   final IntercomActivity activity;

   WaveStopRunnable(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.binding.waveView.stopWaveImmediately();
   }
}
