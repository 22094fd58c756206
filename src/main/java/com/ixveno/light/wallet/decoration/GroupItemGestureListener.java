/*
 * Turns taps and long presses into group item callbacks. The container resolves the group under
 * the touch point, and if one is found and the click listener's inner listener is set, the
 * matching click or long click method runs.
 */
package com.ixveno.light.wallet.decoration;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GroupItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GroupItemClickListener listener;
    final GroupItemContainer container;

    GroupItemGestureListener(GroupItemClickListener listener, GroupItemContainer container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The casts truncate touch coordinates, so x = 12.7 is looked up as 12.
        GroupItem item = container.findGroupItemUnder((int) e.getX(), (int) e.getY());
        // If there is no group under the point or no inner listener is set, the tap is silently
        // ignored.
        if (item != null && listener.listener != null) {
            listener.listener.onGroupItemClick(item);
        }
        // Returns false, reporting the tap as not consumed, even after a group click was
        // dispatched.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        GroupItem item = container.findGroupItemUnder((int) e.getX(), (int) e.getY());
        if (item != null && listener.listener != null) {
            listener.listener.onGroupItemLongClick(item);
        }
    }
}
