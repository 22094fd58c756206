/*
 * Single-method callback passed one long value through onVideoResetCallback.
 */
package cn.jzvd;

public interface VideoResetCallback {
    public abstract void onVideoResetCallback(long currentPosition);
}
