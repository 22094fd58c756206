/*
 * Debounced click handler for the toolbar's right text and left icon. It routes by view ID to the
 * toolbar's listener: clickRight for tv_right and clickLeft for iv_left.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

public final class ToolbarClickListener extends DebouncedClickListener {
    final ToolbarClickLazy owner;

    ToolbarClickListener(ToolbarClickLazy owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View it) {
        // A null view gives a null ID, which matches neither branch, so null or other views do
        // nothing. The toolbar's listener is fetched at click time, so it can be set or replaced
        // after this handler is created.
        Integer viewId = it != null ? Integer.valueOf(it.getId()) : null;
        int targetId = com.ixveno.lightlibrary.ResourceIds.tv_right;
        if (viewId == null || viewId.intValue() != targetId) {
            targetId = com.ixveno.lightlibrary.ResourceIds.iv_left;
            if (viewId != null && viewId.intValue() == targetId) {
                TopToolbar.ToolbarClickListener leftListener = owner.toolbar.getClickListerer();

                if (leftListener != null) {
                    leftListener.clickLeft();
                }
            }
        } else {
            TopToolbar.ToolbarClickListener rightListener = owner.toolbar.getClickListerer();

            if (rightListener != null) {
                rightListener.clickRight();
            }
        }

    }
}
