package com.ixveno.light.post.bean;

/**
 * Group a sticker counts in: cover titles, learning records and picture marks.
 */
public enum StickerBelong {
    Title,
    LearnRecord,
    Mark
}
