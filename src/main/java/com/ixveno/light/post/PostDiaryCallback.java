/*
 * Callback asking for a diary post of the given int type.
 */
package com.ixveno.light.post;

public interface PostDiaryCallback {
    void postDiary(int type);
}
