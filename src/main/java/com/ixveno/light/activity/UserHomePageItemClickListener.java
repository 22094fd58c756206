/*
 * Routes child-view clicks in the user home page list. The clicked row's DynamicItemBO is taken
 * from the adapter's data by position. Only the ll_zan view acts, passing the item and its
 * position to toggleLike.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.DynamicItemBO;

class UserHomePageItemClickListener implements OnItemChildClickListener {
    final UserHomePageActivity userHomePage;

    UserHomePageItemClickListener(UserHomePageActivity userHomePage) {
        this.userHomePage = userHomePage;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The cast requires every item in this adapter's data to be a DynamicItemBO.
        DynamicItemBO bo = (DynamicItemBO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_zan:
                userHomePage.toggleLike(bo, position);
                break;
            default:
                break;
        }
    }
}
