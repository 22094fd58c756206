package cn.jzvd;

/**
 * Told when a player has played its video to the end.
 */
public interface OnCompleteListener {
    void onComplete();
}
