package com.netease.nim.uikit.common.ui.drop;

/**
 * Drag-to-clear of unread bubbles. No screen of this app sets it up, so on logout there is nothing
 * to release.
 */
public class DropManager {
    private static final DropManager INSTANCE = new DropManager();

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void destroy() {
    }
}
