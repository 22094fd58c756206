/*
 * Handles a successful featured-content response: the search activity's featured list is cleared,
 * the field is pointed at the list from the response, and that list is handed to the activity's
 * adapter.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.search.bean.FindExcellentDataBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ExcellentObserver extends BaseObserver<FindExcellentDataBean> {
    final SearchActivity searchActivity;

    ExcellentObserver(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onSuccess(FindExcellentDataBean t) {
        searchActivity.excellentList.clear();
        searchActivity.excellentList = t.getList();
        searchActivity.findMarvellousAdapter.setNewData(searchActivity.excellentList);
    }
}
