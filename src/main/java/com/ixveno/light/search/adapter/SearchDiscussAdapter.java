/*
 * Binds hot topics on the search page as ranked rows. Each row shows a 1-based rank taken from the
 * adapter position, the topic name after a '#', and an optional badge reading 热 or 新.
 */
package com.ixveno.light.search.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.util.List;

/**
 * @desc：搜索页面话题适配器
 */
public class SearchDiscussAdapter extends BaseAdapter<HotTopicBO.HotTopicBean, BaseViewHolder> {

    private Activity activity;

    public SearchDiscussAdapter(Activity activity,@Nullable List<HotTopicBO.HotTopicBean> data) {
        super(R.layout.item_search_discuss, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotTopicBO.HotTopicBean item) {
        TextView tvRanking = holder.getView(R.id.tv_ranking);
        TextView tvDiscussContent = holder.getView(R.id.tv_discuss_content);
        TextView tvContentSign = holder.getView(R.id.tv_content_sign);

        // Position 0 shows rank 1.
        tvRanking.setText(String.valueOf(holder.getAdapterPosition() + 1));
        // String concatenation turns a null name into #null.
        tvDiscussContent.setText(String.valueOf("#" + item.getName()));

        // A topic that is both hot and new gets the new badge, because it is applied second. The
        // GONE branch is needed because rows are recycled: without it, a plain topic would keep a
        // badge from an earlier item.
        if (item.isHot()||item.isNew()){
            if (item.isHot()){
                tvContentSign.setVisibility(View.VISIBLE);
                tvContentSign.setText("热");
                tvContentSign.setBackground(activity.getResources().getDrawable(R.drawable.bg_search_hot));
            }
            if (item.isNew()){
                tvContentSign.setVisibility(View.VISIBLE);
                tvContentSign.setText("新");
                tvContentSign.setBackground(activity.getResources().getDrawable(R.drawable.bg_search_new));
            }
        }else {
            tvContentSign.setVisibility(View.GONE);
        }

    }
}
