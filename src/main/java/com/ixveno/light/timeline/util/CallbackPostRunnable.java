/*
 * Hands a finished video list to the owning VideoQueryRunnable's callback; it is posted with
 * runOnUiThread, so the callback runs on the UI thread.
 */
package com.ixveno.light.timeline.util;

import java.util.List;

class CallbackPostRunnable implements Runnable {
    final VideoQueryRunnable owner;
    final  List list;

    CallbackPostRunnable(VideoQueryRunnable owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        this.owner.callback.onLocalMediaCallback(this.list);
    }

}
