/*
 * Maps an ExoPlayer state to calls on the view. Buffering reports loading, then either seeks to
 * the default position or posts bufferingUpdateTask. Ready calls onPrepared only when prepared is
 * set, ended reports auto-completion, and any other state is ignored.
 */
package cn.jzvd;

import com.google.android.exoplayer2.Player;

class StateChangeTask implements Runnable {
    final ExoMediaEngine owner;
    final int state;
    final boolean prepared;

    StateChangeTask(ExoMediaEngine owner, int state, boolean prepared) {
        this.owner = owner;
        this.state = state;
        this.prepared = prepared;
    }

    @Override
    public void run() {

        // Player states: 2 buffering, 3 ready, 4 ended
        switch (state) {

            case Player.STATE_BUFFERING:
                owner.handler.post(new LoadingTask(this));
                // True only when PlayerSetupTask took case 4. The null check covers a player that
                // has already been cleared.
                if (owner.seekToDefaultOnBuffering) {
                    if (owner.simpleExoPlayer != null)
                        owner.simpleExoPlayer.seekToDefaultPosition();
                } else {
                    owner.handler.post(owner.bufferingUpdateTask);
                }
                break;

            case Player.STATE_READY:
                if (this.prepared) {
                    owner.jzvd.onPrepared();
                }
                break;

            case Player.STATE_ENDED:
                owner.jzvd.onAutoCompletion();
                break;
        }
    }
}
