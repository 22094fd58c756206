package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;

/**
 * Load-more handler for the extract list on the profit screen.
 */
final class ExtractLoadMoreListener implements OnLoadMoreListener
{
    
    final MyProfitActivity activity;

    @Override
    public final void onLoadMore() 
    {

        // With query-all set after the last extract page, month and year come from
        // extractNextMonth and the tail id resets to 0. The flag stays set until the answer, which
        // adds the month's header.
        if (this.activity.extractLastIsEnd) 
        {
            if (this.activity.extractQueryAll) 
            {
                this.activity.extractMonth = DateTimeUtils.getMonth(this.activity.extractNextMonth);
                this.activity.extractYear = DateTimeUtils.getYear(this.activity.extractNextMonth);
                this.activity.extractTailId = 0;
                this.activity.requestExtractData((int)this.activity.extractNextMonth);
            } 
            else 
            {
                this.activity.requestExtractData((int)DateTimeUtils.getFirstDay(this.activity.extractYear, this.activity.extractMonth).longValue());
            }
        }
        else
        {
            this.activity.requestExtractData((int)DateTimeUtils.getFirstDay(this.activity.extractYear, this.activity.extractMonth).longValue());
        }
    }

    ExtractLoadMoreListener(MyProfitActivity activity) 
    {
        this.activity = activity;
    }
    
}
