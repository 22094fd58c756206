/*
 * Checking an item first unchecks every item in the adapter's data, so the checked item is then
 * the only checked one. Unchecking only clears that item. In both cases the adapter's context,
 * cast to PayContentListActivity, updates its right button through updateRightEnable.
 */
package com.ixveno.light.post;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.util.Iterator;

final class PayContentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayContentListBean.ListBean bean;
    final BaseAdapter<PayContentListBean.ListBean, BaseViewHolder> checkAdapter;
    final BaseViewHolder helper;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // single choice: clear every other item before checking this one
        if (isChecked) {
            Iterator it = this.checkAdapter.getData().iterator();
            while (it.hasNext()) {
                ((PayContentListBean.ListBean) it.next()).setChecked(false);
            }
            this.bean.setChecked(isChecked);
            // Only a check redraws the list, because that is when other rows may change. The cast
            // below throws ClassCastException if the context is any other class.
            this.checkAdapter.notifyDataSetChanged();
        }
        this.bean.setChecked(isChecked);
        ((PayContentListActivity) this.checkAdapter.getContext()).updateRightEnable();
    }

    PayContentCheckListener(PayContentListBean.ListBean bean, BaseAdapter<PayContentListBean.ListBean, BaseViewHolder> checkAdapter, BaseViewHolder helper) {
        this.bean = bean;
        this.checkAdapter = checkAdapter;
        this.helper = helper;
    }
}
