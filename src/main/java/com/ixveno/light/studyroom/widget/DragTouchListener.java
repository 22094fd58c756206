/*
 * Drag-or-tap touch handler for the float window. It writes the touch coordinates and drag flag
 * into the window's fields, moves the window by each move delta through its WindowManager, and on
 * release decides between a drag and a tap by the total distance from the press point. A tap calls
 * singleClick with the window's room channel.
 */
package com.ixveno.light.studyroom.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;

class DragTouchListener implements View.OnTouchListener {

    final LiveFloatWindow studyRoom;

    DragTouchListener(LiveFloatWindow floatWindow) {
        studyRoom = floatWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts as a non-drag; the last-touch pair follows the moves while
                // the start pair is kept for the tap test on release.
                studyRoom.dragging = false;
                // 记录上一次触摸坐标
                studyRoom.touchX = event.getRawX();
                studyRoom.touchY = event.getRawY();

                // 每次单击事件开始都记录按下的坐标点
                studyRoom.touchStartX = event.getRawX();
                studyRoom.touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                studyRoom.dragging = true;
                // Deltas are taken from the last applied position, not the press start. The int cast
                // drops fractions, so a move from 100.0 to 103.7 shifts the window 3px and the
                // remaining 0.7px carries into the next event.
                float transX = event.getRawX() - studyRoom.touchX;
                float transY = event.getRawY() - studyRoom.touchY;
                studyRoom.layoutParams.x += (int) transX;
                studyRoom.layoutParams.y += (int) transY;
                studyRoom.windowManager.updateViewLayout(studyRoom.floatView, studyRoom.layoutParams);
                // 更新悬浮球控件位置，将触摸坐标移动到前一次触摸的坐标，实现拖动
                studyRoom.touchX += (int) transX;
                studyRoom.touchY += (int) transY;
                break;
            case MotionEvent.ACTION_UP:
                // screenWidth is reused as the tap threshold, 2dp in pixels. Example with a 6px
                // threshold: a press at (100,200) and a release at (103,201) is a tap; a release
                // at (120,200) is a drag.
                studyRoom.screenWidth = ScreenUtils.dip2px(BaseApplication.app, 2);
                float moveWidth = Math.abs(event.getRawX() - studyRoom.touchStartX);
                float moveHeight = Math.abs(event.getRawY() - studyRoom.touchStartY);
                if (moveWidth < studyRoom.screenWidth && moveHeight < studyRoom.screenWidth) {
                    studyRoom.dragging = false;
                    // 单击事件触发
                    studyRoom.singleClick(studyRoom.roomChannel);
                } else {
                    studyRoom.dragging = true;
                }
                break;
            default:
                break;
        }
        // True consumes the event, so the view's own touch handling is skipped for moves and for
        // the release that ends a drag.
        return studyRoom.dragging;
    }
}
