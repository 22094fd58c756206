package com.netease.nim.uikit.common.ui.imageview;

/**
 * Sizes used for avatars.
 */
public class HeadImageView {
    /**
     * Edge in pixels of the avatar thumbnail asked of the image server.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = 160;
}
