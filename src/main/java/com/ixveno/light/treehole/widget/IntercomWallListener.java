package com.ixveno.light.treehole.widget;

/**
 * Receives a photo or video picked for the channel's wall: type 1 photo, 2 GIF, 3 video.
 */
public interface IntercomWallListener {
    void upload(String url, int type, int authStatus, int id, long duration);
}
