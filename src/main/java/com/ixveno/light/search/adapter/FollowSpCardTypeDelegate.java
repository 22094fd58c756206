/*
 * Maps each follow card to a view type for the adapter. Type 1 gets view type 1, types 2 to 4
 * share view type 2, and any other value yields -1.
 */
package com.ixveno.light.search.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.search.bean.FollowSpCardBean;

import java.util.List;

 class FollowSpCardTypeDelegate extends BaseMultiTypeDelegate<FollowSpCardBean.FollowSPCardBO> {
     final FollowHeadSpCardAdapter adapter;

    FollowSpCardTypeDelegate(FollowHeadSpCardAdapter follow) {
        adapter = follow;
    }

    @Override
    public int getItemType(List<? extends FollowSpCardBean.FollowSPCardBO> data, int position) {
        FollowSpCardBean.FollowSPCardBO item = data.get(position);
        if (item.getType() == 1) {
            return 1;
        }
        // Study room, live and paid live cards share one layout, and the click listener separates
        // them by type.
        if (item.getType() == 2 || item.getType() == 3 || item.getType() == 4) {
            return 2;
        }
        return -1;
    }
}
