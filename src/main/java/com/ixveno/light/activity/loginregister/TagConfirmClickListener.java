/*
 * Debounced confirm handler that returns the selected tags to the caller under the
 * EDIT_TAG_SELECTED extra with RESULT_OK, then closes the tag screen.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.io.Serializable;

class TagConfirmClickListener extends NoDoubleClickListener {
    final TagSelectActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        // The selected list is cast to Serializable, so its runtime type must implement
        // Serializable or the cast throws.
        intent.putExtra("EDIT_TAG_SELECTED", (Serializable) activity.selectedList);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    TagConfirmClickListener(TagSelectActivity activity) {
        super();
        this.activity = activity;
    }
}
