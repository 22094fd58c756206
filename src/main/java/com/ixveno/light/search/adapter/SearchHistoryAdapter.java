/*
 * Shows each stored SearchContent as a history row of item_search_or_history, with its content
 * text and a visible delete button.
 */
package com.ixveno.light.search.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.db.entity.SearchContent;

import java.util.List;

/**
 * @desc：搜索页面历史记录适配器
 */
public class SearchHistoryAdapter extends BaseAdapter<SearchContent, BaseViewHolder> {
    private Activity activity;

    public SearchHistoryAdapter(Activity activity, @Nullable List<SearchContent> data) {
        super(R.layout.item_search_or_history, data);
        this.activity = activity;
        // The delete button's taps go to the activity's child-click listener.
        addChildClickViewIds(R.id.fl_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchContent item) {
        FrameLayout deleteLayout = holder.getView(R.id.fl_delete);
        TextView contentView = holder.getView(R.id.tv_content);

        // The same layout is used by SearchKeyAdapter, which hides fl_delete. History rows
        // therefore set it visible again on every bind.
        deleteLayout.setVisibility(View.VISIBLE);
        contentView.setText(item.getContent());
    }
}
