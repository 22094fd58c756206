/*
 * On a debounced click, adds the trimmed custom tag text unless the local anti-spam check rejects
 * it.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

/**
 * 添加自定义标签
 */
class TagAddClickListener extends NoDoubleClickListener {

    TagAddClickListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    final SelectedRecommendTagActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        if (AntiSpamUtils.localAnti(activity.customEditText.getText().toString().trim()))
            return;

        // A null list counts as no selection. With three tags already chosen, a fourth is refused
        // with a toast.
        if (activity.selectedTags != null && activity.selectedTags.size() >= 3) {
            activity.showToast(R.string.str_select_tag_limit, false);
            return;
        }
        SelectedRecommendTagActivity.accessAddCustomTag(activity, activity.customEditText.getText().toString().trim());
    }
}
