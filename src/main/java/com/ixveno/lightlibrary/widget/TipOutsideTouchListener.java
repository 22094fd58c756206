/*
 * Touch handler on the tip popup's full-screen root. It closes the popup when a finger lifts
 * outside the popupwindow_ll background box, and it consumes every touch event.
 */
package com.ixveno.lightlibrary.widget;

import android.view.MotionEvent;
import android.view.View;

class TipOutsideTouchListener implements View.OnTouchListener {
    final TipPopupWindow tipPopup;

    TipOutsideTouchListener(TipPopupWindow tipPopup) {
        this.tipPopup = tipPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //抬起位置在弹窗区域外时关闭popupwindow
        View popupWindowBg = tipPopup.tipView.findViewById(com.ixveno.lightlibrary.ResourceIds.popupwindow_ll);
        // Edges count as inside, so a lift exactly on a boundary does not dismiss.
        final int leftInvisibleX = popupWindowBg.getLeft();
        final int rightInvisibleX = popupWindowBg.getRight();
        final int topInvisibleY = popupWindowBg.getTop();
        final int bottomInvisibleY = popupWindowBg.getBottom();

        final int upX = (int) event.getX();
        final int upY = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if ((upX < leftInvisibleX || upX > rightInvisibleX)
                    || (upY < topInvisibleY || upY > bottomInvisibleY)) {
                tipPopup.dismiss();
                return true;
            }
        }

        // True is returned for every action, including DOWN and MOVE inside the box, so this
        // listener consumes all touches on the root.
        return true;
    }
}
