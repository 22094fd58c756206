package com.netease.nim.uikit.api;

/**
 * Told once the uikit has finished setting up after login.
 */
public interface UIKitInitStateListener {
    void onFinish();
}
