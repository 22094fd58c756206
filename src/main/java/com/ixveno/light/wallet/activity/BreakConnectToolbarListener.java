/*
 * Toolbar listener for the unbind page. The left button calls only onBackPressed, without the
 * default left action. The right button runs the interface's default right action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * 类说明：解除提现绑定页面的标题栏点击监听
 **/
public final class BreakConnectToolbarListener implements TopToolbar.ToolbarClickListener {

    BreakConnectToolbarListener(BreakConnectActivity activity) {
        this.activity = activity;
    }

    final BreakConnectActivity activity;


    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

}
