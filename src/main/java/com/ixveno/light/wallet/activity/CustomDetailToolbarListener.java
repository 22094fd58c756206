/*
 * Toolbar listener for CustomDetailActivity. The left button calls only onBackPressed. The right
 * button runs the interface's default right action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * 类说明：收益明细页面的标题栏点击监听
 **/
public final class CustomDetailToolbarListener implements TopToolbar.ToolbarClickListener {

    CustomDetailToolbarListener(CustomDetailActivity activity) {
        this.activity = activity;
    }

    final CustomDetailActivity activity;


    @Override
    public void clickLeft() {
        this.activity.onBackPressed();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
    }

}
