/*
 * Supplies grid spans for the recommended-tag list, reading the item at each position from
 * recommendAdapter.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.widget.SpannedGridLayoutManager;

class SelectedTagSpanInfoProvider implements SpannedGridLayoutManager.SpanInfoProvider {
    final SelectedRecommendTagActivity activity;

    SelectedTagSpanInfoProvider(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
        TagsBean.TagModel tagModel = (TagsBean.TagModel) activity.recommendAdapter.getData().get(position);
        // The item with ID "-1" gets SpanInfo(2, 2).
        if (tagModel.getID().equals("-1")) {
            return new SpannedGridLayoutManager.SpanInfo(2, 2);
        }
        // Every other tag gets SpanInfo(themeType, 1); a themeType of 2 gives SpanInfo(2, 1).
        return new SpannedGridLayoutManager.SpanInfo(((TagsBean.TagModel) activity.recommendAdapter.getData().get(position)).getThemeType(), 1);
    }
}
