package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.decoration.GroupItem;
import com.ixveno.light.wallet.decoration.GroupItemClickListener;

/**
 * Tapping an income group header opens the date dialog with argument 0. Long presses do nothing.
 */
public final class IncomeGroupItemListener implements GroupItemClickListener.GroupItemClickCallback
{
   
    final MyProfitActivity activity;

    IncomeGroupItemListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onGroupItemClick(GroupItem item) 
    {
        this.activity.showSelectDateDialog(0);
    }

    @Override
    public void onGroupItemLongClick(GroupItem item) 
    {
    }
}
