/*
 * Callback contract for four editor actions: next, finish dialog, add sticker and delete.
 */
package com.ixveno.light.post.imageeditor;

public interface EditActionListener {

    void next();

    void finishDialog();

    void addSticker();

    void delete();

}
