/*
 * Copies the whole text of an edit field into one MediaItem after every edit; only
 * afterTextChanged does any work.
 */
package com.ixveno.light.vlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixveno.light.vlog.dataInfo.MediaItem;

/**
 * Keeps the text typed for one template clip in its MediaItem.
 */
final class DataTextWatcher implements TextWatcher {
    private final MediaItem item;

    DataTextWatcher(MediaItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full current text replaces the item's text each time, not just the changed range, so
        // the item always matches the field.
        item.setText(s.toString());
    }
}
