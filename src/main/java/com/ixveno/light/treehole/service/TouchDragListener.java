/*
 * Moves the overlay with the finger and treats a near-still press as a tap that opens the intercom
 * screen. Gesture state lives in service fields, and onTouch returns the dragged flag, so moves
 * are consumed while downs and taps fall through.
 */
package com.ixveno.light.treehole.service;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;

class TouchDragListener implements View.OnTouchListener {

    final IntercomService service;

    TouchDragListener(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                service.dragged = false;
                service.lastTouchX = event.getRawX();
                service.lastTouchY = event.getRawY();
                service.downX = event.getRawX();
                service.downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                service.dragged = true;
                float nowX = event.getRawX();
                float nowY = event.getRawY();
                int movedX = (int) (nowX - service.lastTouchX);
                int movedY = (int) (nowY - service.lastTouchY);
                // Gravity is right-bottom, so x and y grow toward the left and up: a finger moving
                // 10 px right and 4 px down lowers x by 10 and y by 4.
                service.layoutParams.x = service.layoutParams.x - movedX;
                service.layoutParams.y = service.layoutParams.y - movedY;
                service.windowManager.updateViewLayout(service.floatView, service.layoutParams);
                service.lastTouchX = nowX;
                service.lastTouchY = nowY;
                break;
            case MotionEvent.ACTION_UP:
                service.touchSlop = ScreenUtils.dip2px(BaseApplication.app, 2);
                nowX = event.getRawX();
                nowY = event.getRawY();
                // Both axes are compared against the down point, not the last move point, with the
                // 2 dp threshold, so a drag that ends back at its start still counts as a tap.
                if (Math.abs(nowX - service.downX) < service.touchSlop && Math.abs(nowY - service.downY) < service.touchSlop) {
                    service.dragged = false;
                    service.enterIntercomActivity();
                } else {
                    service.dragged = true;
                }
                break;
        }
        return service.dragged;
    }
}
