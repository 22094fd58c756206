package com.netease.nim.uikit.api.wrapper;

/**
 * Tool bar settings of a chat screen; the screens of this app lay out their own tool bars, so the
 * defaults carry nothing.
 */
public class NimToolBarOptions {
}
