/*
 * Switches the category diary list between hot and time ordering. The tapped tab sets the
 * activity's sortType and is drawn in the dark text colour while the other tab turns grey, and
 * then the list refresh is started.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SortTabClickListener extends NoDoubleClickListener {
    final CategoryDiaryListActivity activity;

    SortTabClickListener(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Only the two tab ids are handled, and a click from any other view falls to default and
        // changes nothing. Each choice starts a refresh even when the tapped tab was already
        // active.
        switch (view.getId()) {
            case R.id.tv_hot:
                activity.sortType = "hot";
                activity.hotTab.setTextColor(activity.getResources().getColor(R.color.c_333333));
                activity.timeTab.setTextColor(activity.getResources().getColor(R.color.color_grey_999999));
                activity.refreshLayout.autoRefresh();
                break;
            case R.id.tv_time:
                activity.sortType = "time";
                activity.timeTab.setTextColor(activity.getResources().getColor(R.color.c_333333));
                activity.hotTab.setTextColor(activity.getResources().getColor(R.color.color_grey_999999));
                activity.refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }
}
