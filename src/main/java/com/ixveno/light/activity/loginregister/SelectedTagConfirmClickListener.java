/*
 * Confirm button for tag selection. From the edit-user-info path it calls submitCategories, which
 * finishes later. Otherwise it returns selectedTags at once as the selectedList extra on the
 * launching intent, with RESULT_OK.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.io.Serializable;

class SelectedTagConfirmClickListener extends NoDoubleClickListener {
    final SelectedRecommendTagActivity activity;

    SelectedTagConfirmClickListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (activity.fromEditUserInfo) {
            activity.submitCategories();
        } else {
            Intent intent = activity.getIntent();
            // The cast needs the list implementation to be Serializable at run time, or the extra
            // cannot be written.
            intent.putExtra("selectedList", (Serializable) activity.selectedTags);//选中的
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
