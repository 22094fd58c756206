/*
 * A layout listener that enlarges a view's touch area. It gives the view's parent a TouchDelegate
 * covering the view's hit rectangle, grown by the four given amounts.
 */
package com.ixveno.light.timeline.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;

final class TouchAreaExpander implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final int topExpand;
    final int bottomExpand;
    final int leftExpand;
    final int rightExpand;


    TouchAreaExpander(View view,int topExpand,int bottomExpand,int leftExpand,int rightExpand){
        this.view = view;
        this.topExpand = topExpand;
        this.bottomExpand = bottomExpand;
        this.leftExpand = leftExpand;
        this.rightExpand = rightExpand;
    }

    @Override
    public void onGlobalLayout() {
        // Recomputed on every global layout so the delegate follows the view's current position
        // and size.
        Rect rect = new Rect();
        // 先获取视图的根触摸区域
        view.getHitRect(rect);
        // 前后左右向外扩充区域
        rect.top-=topExpand;
        rect.bottom+=bottomExpand;
        rect.left-=leftExpand;
        rect.right+=rightExpand;

        // 设置父视图的TouchDelegate，扩大后的区域触发该View的点击事件
        View parent = (View) view.getParent();
        parent.setTouchDelegate(new TouchDelegate(rect,view));
    }
}
