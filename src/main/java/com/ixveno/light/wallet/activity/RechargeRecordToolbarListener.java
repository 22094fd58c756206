/*
 * Toolbar listener for the recharge record page. The left button calls onBackPressed and then also
 * runs the interface's default left action. The right button runs only the default right action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * 类说明：充值记录页面的标题栏点击监听
 **/
public final class RechargeRecordToolbarListener implements TopToolbar.ToolbarClickListener {

    RechargeRecordToolbarListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    final RechargeRecordActivity activity;


    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
    }
}
