package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * Wires ProtectSuggestActivity's top toolbar: the left button runs the activity's back handling,
 * and the right button calls the activity's submit method.
 */
public final class ProtectSuggestToolbarListener implements TopToolbar.ToolbarClickListener {
    final ProtectSuggestActivity activity;

    ProtectSuggestToolbarListener(ProtectSuggestActivity protectSuggestActivity) {
        this.activity = protectSuggestActivity;
    }

    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
    }

    @Override
    public void clickRight() {
        this.activity.submit();
    }
}
