/*
 * Handles debounced taps on the outline screen. A tap on the add view appends a blank course to
 * the activity's course list and redraws the adapter, reaching both through the provider that
 * created this listener.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveCourse;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class AddCourseClickListener extends DebouncedClickListener {
    final PayLiveAddCourseProvider provider;

    @Override
    public void onNoDoubleClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = Integer.valueOf(v.getId());
        } else {
            viewId = null;
        }

        Integer clickedId = viewId;
        if (clickedId != null && clickedId.intValue() == R.id.dct_add) {
            // The list is changed directly, so notifyDataSetChanged is what makes the new blank
            // row appear.
            this.provider.activity.getMCourseList().add(new LiveCourse("", "", "", 0));
            this.provider.activity.getMAdapter().notifyDataSetChanged();
        }

    }

    AddCourseClickListener(PayLiveAddCourseProvider provider) {
        this.provider = provider;
    }
}
