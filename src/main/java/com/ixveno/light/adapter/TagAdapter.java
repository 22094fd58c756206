/*
 * Binds tag groups, with each row showing the group's icon, its name in the group's own colour,
 * and its tags in a TagCloudView. Each row's cloud gets a TagItemClickListener that holds this
 * adapter and the row's position. setOnTagClickListener stores the callback that takes a group
 * position and a tag position.
 */
package com.ixveno.light.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.widget.TagCloudView;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TagsBean.TagGroupModel, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    Context context;
    OnTagClickListener onTagClickListener;

    public TagAdapter(Context context, @Nullable List<TagsBean.TagGroupModel> data) {
        super(R.layout.item_taggroup, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean.TagGroupModel item) {

        ImageView groupIcon = helper.getView(R.id.group_icon);
        TextView groupText = helper.getView(R.id.group_text);
        TagCloudView tagCloudView = helper.getView(R.id.tagview);

        ImageLoadUtils.loadImageView(context, item.getIcon(), groupIcon);
        groupText.setText(item.getName());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // every group needs a valid colour value.
        groupText.setTextColor(Color.parseColor(item.getColor()));

        tagCloudView.setDatas(item.getList());

        // The position is captured at bind time and stays correct only until rows move without
        // being rebound.
        int position = helper.getLayoutPosition();
        tagCloudView.setOnTagClickListener(new TagItemClickListener(this, position));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {

        public void onTagClick(int groupPosition, int tagPosition);

    }
}
