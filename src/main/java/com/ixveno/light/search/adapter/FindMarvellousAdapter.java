/*
 * Shows each FindExcellentBO as one item_find_marvellous row with its name in tv_view, and passes
 * taps on the row to a LabelClickListener built from this adapter and that row's item.
 */
package com.ixveno.light.search.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.search.bean.FindExcellentBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.util.List;

public class FindMarvellousAdapter extends BaseAdapter<FindExcellentBO, BaseViewHolder> {
    Activity activity;

    public FindMarvellousAdapter(Activity activity, @Nullable List<FindExcellentBO> data) {
        super(R.layout.item_find_marvellous, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindExcellentBO findExcellentBO) {
        TextView tvName = holder.getView(R.id.tv_view);
        tvName.setText(findExcellentBO.getName());
        // A new listener is made on every bind, so a recycled row always carries the item it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(new LabelClickListener(this, findExcellentBO));
    }


}
