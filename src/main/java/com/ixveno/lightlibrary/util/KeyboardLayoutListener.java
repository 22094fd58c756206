/*
 * Detects the soft keyboard by comparing the root view's visible frame height on each layout pass,
 * reading and updating the baseline kept in its SoftKeyBoardListener owner. The first pass only
 * records the baseline, and changes of 200 pixels or less are ignored without moving it.
 */
package com.ixveno.lightlibrary.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SoftKeyBoardListener owner;

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        owner.rootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (owner.rootViewVisibleHeight == 0) {
            owner.rootViewVisibleHeight = visibleHeight;
            return;
        }
        if (owner.rootViewVisibleHeight == visibleHeight) {
            return;
        }
        // A drop of more than 200 pixels counts as shown: from 1800 to 1200 it reports 600 and
        // makes 1200 the new baseline.
        if (owner.rootViewVisibleHeight - visibleHeight > 200) {
            if (owner.onSoftKeyBoardChangeListener != null) {
                owner.onSoftKeyBoardChangeListener.keyBoardShow(owner.rootViewVisibleHeight -
                        visibleHeight);
            }
            owner.rootViewVisibleHeight = visibleHeight;
            return;
        }
        // A rise of more than 200 counts as hidden; the reported value is old minus new, so going
        // from 1200 to 1800 passes -600.
        if (visibleHeight - owner.rootViewVisibleHeight > 200) {
            if (owner.onSoftKeyBoardChangeListener != null) {
                owner.onSoftKeyBoardChangeListener.keyBoardHide(owner.rootViewVisibleHeight -
                        visibleHeight);
            }
            owner.rootViewVisibleHeight = visibleHeight;
        }
    }

    KeyboardLayoutListener(SoftKeyBoardListener owner) {
        this.owner = owner;
    }
}
