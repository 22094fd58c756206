/*
 * Toolbar listener for the bind-payment-tool page. The left button calls onBackPressed and then
 * also runs the interface's default left action. The right button runs only the default right
 * action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * 类说明：绑定支付工具页面的标题栏点击监听
 **/
public final class BindPayToolToolbarListener implements TopToolbar.ToolbarClickListener {

    BindPayToolToolbarListener(BindPayToolActivity activity) {
        this.activity = activity;
    }

    final BindPayToolActivity activity;


    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

}
