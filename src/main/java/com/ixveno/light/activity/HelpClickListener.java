/*
 * Debounced click handler for the rows of HelpActivity, where the clicked view's id picks the
 * target. The customer service row opens CustomerServiceActivity, and the suggestion and bug rows
 * both launch ProtectSuggestActivity, with mode 1 for suggestions and mode 2 for bug reports.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * 帮助与反馈 - 条目的点击事件
 *
 */
public final class HelpClickListener extends DebouncedClickListener {
    final HelpActivity activity;

    HelpClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, so no branch matches and the click does nothing; ids other
        // than the three rows are ignored the same way.
        Integer id = v != null ? v.getId() : null;

        if (id != null && id == R.id.cl_service) {
            //联系客服
            Activity activity = this.activity;
            activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
        } else if (id != null && id == R.id.cl_suggest) {
            //意见建议
            ProtectSuggestActivity.Companion.launch(this.activity, 1);
        } else if (id != null && id == R.id.cl_feedback) {
            //功能bug反馈
            ProtectSuggestActivity.Companion.launch(this.activity, 2);

        }
    }
}
