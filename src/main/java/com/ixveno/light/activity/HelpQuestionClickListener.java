/*
 * Debounced click handler for one common-question row that opens WebViewActivity with the
 * question's title and URL, under the same extra keys WebViewActivity reads in onCreate.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class HelpQuestionClickListener extends DebouncedClickListener {
    final HelpQuestionListBean.QaListBO item;
    final HelpQuestionAdapter adapter;
    final BaseViewHolder holder;

    HelpQuestionClickListener(HelpQuestionListBean.QaListBO item, HelpQuestionAdapter adapter, BaseViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The item is captured when the row is bound, so a click opens the data that row was bound
        // with rather than looking it up by position.
        Intent intent = new Intent(adapter.getContext(), WebViewActivity.class);
        intent.putExtra("ACTIVITY_TITLE", item.getTitle());
        intent.putExtra("ACTIVITY_URL", item.getUrl());
        adapter.getContext().startActivity(intent);
    }
}
