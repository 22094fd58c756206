/*
 * Picks each row's view type from the type value carried by the question-details item at that
 * position.
 */
package com.ixveno.light.qa.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.qa.bean.QuestionDetailsBean;

import java.util.List;

public final class QuestionDetailsItemTypeDelegate extends BaseMultiTypeDelegate {

    QuestionDetailsItemTypeDelegate() {
        super();
    }

    @Override
    public int getItemType(List data, int position) {
        // Casts each element, so any list item that is not a QuestionDetailsBO throws
        // ClassCastException.
        return ((QuestionDetailsBean.QuestionDetailsBO) data.get(position)).getType();
    }
}
