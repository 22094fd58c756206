/*
 * Single-method callback passed one boolean through onNoWifiClickStartClick.
 */
package cn.jzvd;

public interface NoWifiStartCallback {
    public abstract void onNoWifiClickStartClick(final boolean continueClick);
}
