package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.decoration.GroupItem;
import com.ixveno.light.wallet.decoration.GroupItemClickListener;

/**
 * Tapping an expense group header opens the date dialog with argument 0. Long presses do nothing.
 */
public final class ExpenseGroupItemListener implements GroupItemClickListener.GroupItemClickCallback
{
   
    final MyProfitActivity activity;

    ExpenseGroupItemListener(MyProfitActivity activity) 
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
