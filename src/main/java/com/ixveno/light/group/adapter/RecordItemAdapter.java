/*
 * Shows a list of plain strings, one per row in a single text view, with paging through the
 * load-more and up-fetch modules.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import java.util.List;

public class RecordItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private Activity activity;

    public RecordItemAdapter(Activity activity, @Nullable List<String> data) {
        super(R.layout.activity_target_record_list_adapter_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row's text is replaced on every bind, so a recycled view never keeps an earlier
        // string.
        TextView textView = (TextView) helper.getView(R.id.record_tv);
        textView.setText(item);
    }
}
