/*
 * Passes every touch the RecyclerView offers into a GestureDetector. That detector's listener is
 * built from this object and the header container, so it can reach the callback through the
 * listener field. Interception never claims a gesture.
 */
package com.ixveno.light.wallet.decoration;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the group headers a GroupItemDecoration draws over a list.
 * The touches still reach the list.
 */
public class GroupItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Package-visible so the gesture listener, which holds this instance, can call the callback.
     */
    final GroupItemClickCallback listener;
    private final GestureDetector gestureDetector;

    public GroupItemClickListener(GroupItemContainer container, GroupItemClickCallback listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(container.getContext(), new GroupItemGestureListener(this, container));
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false means RecyclerView never routes the gesture to onTouchEvent below, which
        // is why that method can stay empty.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface GroupItemClickCallback {
        void onGroupItemClick(GroupItem item);

        void onGroupItemLongClick(GroupItem item);
    }
}
