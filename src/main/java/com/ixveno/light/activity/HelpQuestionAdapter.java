package com.ixveno.light.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.HelpQuestionListBean;

/**
 * Quick-solution list of the help screen: one title per row, a tap opens its web page.
 */
final class HelpQuestionAdapter extends BaseQuickAdapter<HelpQuestionListBean.QaListBO, BaseViewHolder> {

    HelpQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpQuestionListBean.QaListBO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.itemView.setOnClickListener(new HelpQuestionClickListener(item, this, holder));
    }
}
