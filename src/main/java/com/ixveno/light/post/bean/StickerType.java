package com.ixveno.light.post.bean;

/**
 * Kind of a sticker spec: a title text, a multi-line caption, a picture, a picture mark, or a
 * colour filter entry.
 */
public enum StickerType {
    TITLE,
    COMPOUNDCAPTION,
    BITMAP_STICKER,
    STICKER_MARK,
    Filter
}
