/*
 * Binds each recommended tag to an item_recommend_tag row. The name goes in tv_name, whose
 * background is recoloured to transparent with a 1px stroke in the divide_line colour. The text is
 * drawn in the tag's own theme colour.
 */
package com.ixveno.light.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.util.List;

public class RecommendTagAdapter extends BaseAdapter<TagsBean.TagModel, BaseViewHolder> {

    public RecommendTagAdapter(List<TagsBean.TagModel> data) {
        super(R.layout.item_recommend_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean.TagModel item) {
        // Prefixing an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        helper.setText(R.id.tv_name, "" + item.getName());

        TextView textView = helper.getView(R.id.tv_name);

        // The cast needs tv_name's background to be a GradientDrawable, as a shape drawable is.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setColor(Color.TRANSPARENT);//内部颜色
        drawable.setStroke(1, getContext().getResources().getColor(R.color.divide_line));//外边框颜色和大小

        // Color.parseColor throws IllegalArgumentException for a theme colour string it cannot
        // parse, such as an empty one.
        textView.setTextColor(Color.parseColor(item.getThemeColor()));

    }
}
