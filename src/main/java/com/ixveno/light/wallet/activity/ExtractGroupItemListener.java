package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.decoration.GroupItem;
import com.ixveno.light.wallet.decoration.GroupItemClickListener;

/**
 * Tapping an extract group header opens the date dialog with argument 1. Long presses do nothing.
 */
public final class ExtractGroupItemListener implements GroupItemClickListener.GroupItemClickCallback
{
   
    final MyProfitActivity activity;

    ExtractGroupItemListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onGroupItemClick(GroupItem item) 
    {
        this.activity.showSelectDateDialog(1);
    }

    @Override
    public void onGroupItemLongClick(GroupItem item) 
    {
    }
}
