package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;

/**
 * Load-more handler for the extract list on the profit screen.
 */
final class IncomeLoadMoreListener implements OnLoadMoreListener
{
    
    final MyProfitActivity activity;

    @Override
    public final void onLoadMore() 
    {

        // When the last extract page has ended, income data is also requested. With query-all set,
        // month and year come from extractNextMonth, the tail id resets to 0, and the flag is cleared.
        if (this.activity.extractLastIsEnd) 
        {
            if (this.activity.extractQueryAll) 
            {
                this.activity.extractMonth = DateTimeUtils.getMonth(this.activity.extractNextMonth);
                this.activity.extractYear = DateTimeUtils.getYear(this.activity.extractNextMonth);
                this.activity.extractTailId = 0;
                this.activity.requestIncomeData((int)this.activity.extractNextMonth);
                this.activity.extractQueryAll = false;
            } 
            else 
            {
                this.activity.requestIncomeData((int)DateTimeUtils.getFirstDay(this.activity.incomeYear, this.activity.incomeMonth).longValue());
            }
        }

        // This runs on every load-more, from the first day of the current extract month.
        this.activity.requestExtractData((int)DateTimeUtils.getFirstDay(this.activity.extractYear, this.activity.extractMonth).longValue());
    }

    IncomeLoadMoreListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }
    
}
