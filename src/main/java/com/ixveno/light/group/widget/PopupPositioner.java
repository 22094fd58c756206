/*
 * Places a TeamMemberPopup next to its anchor once the anchor has been laid out. It flips the
 * popup above the anchor when the anchor sits within 80dp of the screen bottom.
 */
package com.ixveno.light.group.widget;

import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

class PopupPositioner implements Runnable {
    final TeamMemberPopup popup;
    final View anchor;

    PopupPositioner(TeamMemberPopup popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        int anchorHeight = anchor.getMeasuredHeight();
        // 获取锚点相对屏幕的坐标 x，y
        anchor.getLocationOnScreen(popup.location);
        // 获取屏幕的高度
        int screenHeight = ScreenUtil.screenHeight;

        // 显示菜单
        if (popup.location[1] + anchorHeight > screenHeight -
                ScreenUtil.dip2px(80.0f)) {
            // In the near-bottom case the popup is lifted by the anchor height plus 30dp. For
            // example, with y=1800, height 100, a 1920px screen and 80dp equal to 240px, 1900 >
            // 1680, so this branch runs.
            popup.showAsDropDown(anchor, anchor.getMeasuredWidth() / 2, -anchorHeight - ScreenUtil.dip2px(30.0f));
        } else {
            popup.showAsDropDown(anchor, anchor.getMeasuredWidth() / 2, -ScreenUtil.dip2px(30.0f));
        }
    }
}
