/*
 * Shows each saved answer as a single row holding only its text, taken from getAnswer_content. The
 * list starts with no data.
 */
package com.ixveno.light.qa.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.bean.CommonAnswerBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The user's saved answers in the reply dialog.
 */
public class QaCommonAnswerAdapter extends BaseAdapter<CommonAnswerBO, BaseViewHolder> {

    public QaCommonAnswerAdapter() {
        super(R.layout.item_qa_common_answer, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonAnswerBO item) {
        holder.setText(R.id.tv_content, item.getAnswer_content());
    }
}
