/*
 * Toolbar handler for the profit screen. The left button goes back through onBackPressed and then
 * runs the interface's default left action. The right button runs only the default right action.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.widget.TopToolbar;

public final class ProfitToolbarListener implements TopToolbar.ToolbarClickListener
{
   
    final MyProfitActivity activity;

    ProfitToolbarListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void clickLeft() 
    {
        this.activity.onBackPressed();
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
    }

    @Override
    public void clickRight() 
    {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }
}
