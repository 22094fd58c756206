/*
 * Runnable that sets MainActivity.isBackPress back to false and does nothing else.
 */
package com.ixveno.light.activity;

// 重置返回键标志
final class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.isBackPress = false;
    }
}
