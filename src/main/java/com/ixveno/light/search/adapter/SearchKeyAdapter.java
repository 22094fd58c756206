/*
 * Shows autocomplete suggestions in the shared search row layout with the delete button hidden.
 * Each suggestion's text after the first keyword.length() characters is greyed, so the typed part
 * keeps the default colour.
 */
package com.ixveno.light.search.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import java.util.List;

/**
 * @desc：自动联想适配器
 */
public class SearchKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    //接收自动联想的关键字
    private String keyword;

    public SearchKeyAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_or_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        FrameLayout deleteLayout = holder.getView(R.id.fl_delete);
        TextView contentView = holder.getView(R.id.tv_content);

        deleteLayout.setVisibility(View.GONE);
        // Only lengths are compared. With keyword "ab", the item "abcd" has "cd" greyed. An item
        // shorter than the keyword, or an empty or null keyword, is shown plain.
        if (!TextUtils.isEmpty(keyword)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(item);
            //设置字体颜色
            if (item.length() >= keyword.length()) {
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_grey_999999));
                builder.setSpan(colorSpan2, keyword.length(), item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                contentView.setText(builder);
            } else {
                contentView.setText(item);
            }
        } else {
            contentView.setText(item);
        }

    }

    /**
     * The keyword is stored before setNewData(keys) because replacing the data rebinds rows, and
     * convert reads the keyword at that point. Reversing the order would colour the new rows with
     * the old keyword.
     */
    public void setNewData(List<String> keys, String keyword) {
        //设置关键字
        this.keyword = keyword;
        //设置数据
        setNewData(keys);
    }
}
