package cn.jzvd;

/**
 * Told when the user taps a player's play/pause control.
 */
public interface OnPauseButtonClickListener {
    void onPauseButtonClick();
}
