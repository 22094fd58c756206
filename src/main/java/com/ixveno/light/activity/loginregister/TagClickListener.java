/*
 * Handles a tap on a searched tag. If three or more tags are already selected, it shows the limit
 * toast and stops. Otherwise it reads the tapped item's name and asks the activity to add it as a
 * custom tag.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.adapter.TagSearchAdapter;
import com.ixveno.light.bean.LearningTargetBO;

import java.util.List;

class TagClickListener implements TagSearchAdapter.OnItemClickListener2 {
    final SelectedRecommendTagActivity activity;
    final List list;

    TagClickListener(SelectedRecommendTagActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (activity.selectedTags != null) {
            if (activity.selectedTags.size() >= 3) {
                activity.showToast(R.string.str_select_tag_limit, false);
                return;
            }
        }
        // The list is raw, so each element is cast to LearningTargetBO. The position must index
        // this same list.
        String name = ((LearningTargetBO) list.get(position)).getName();
        SelectedRecommendTagActivity.accessAddCustomTag(activity, name);
    }

}
