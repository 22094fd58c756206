package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;

/**
 * Load-more handler driven by the income paging state.
 */
final class IncomeLoadMoreListener implements OnLoadMoreListener
{
   
    final MyProfitActivity activity;

    @Override
    public final void onLoadMore() 
    {

        // When the last income page has ended and query-all is set, month and year come from
        // incomeNextMonth and incomeTailId resets to 0. The flag stays set until the answer, which
        // adds the month's header.
        if (this.activity.incomeLastIsEnd) 
        {
            if (this.activity.incomeQueryAll) 
            {
                this.activity.incomeMonth = DateTimeUtils.getMonth(this.activity.incomeNextMonth);
                this.activity.incomeYear = DateTimeUtils.getYear(this.activity.incomeNextMonth);
                this.activity.incomeTailId = 0;
                this.activity.requestIncomeData((int)this.activity.incomeNextMonth);
            } 
            else 
            {
                this.activity.requestIncomeData((int)DateTimeUtils.getFirstDay(this.activity.incomeYear, this.activity.incomeMonth).longValue());
            }
        }
        else
        {
            this.activity.requestIncomeData((int)DateTimeUtils.getFirstDay(this.activity.incomeYear, this.activity.incomeMonth).longValue());
        }
    }

    IncomeLoadMoreListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }
    
}
