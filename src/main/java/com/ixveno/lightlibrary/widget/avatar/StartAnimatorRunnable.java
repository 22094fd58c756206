package com.ixveno.lightlibrary.widget.avatar;

/**
 * Posted by LoopingAnimatorListener to start scaleDownSet again after a pause.
 */
class StartAnimatorRunnable implements Runnable {
    final LoopingAnimatorListener listener;

    StartAnimatorRunnable(LoopingAnimatorListener loopingAnimatorListener) {
        this.listener = loopingAnimatorListener;
    }

    @Override
    public void run() {
        // resetState clears scaleDownSet when the animation stops during the pause.
        if (this.listener.headView.scaleDownSet != null) {
            this.listener.headView.scaleDownSet.start();
        }
    }
}
