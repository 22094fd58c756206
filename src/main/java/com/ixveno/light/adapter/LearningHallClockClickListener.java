/*
 * Tap handler in the learning hall header that starts ClockGroupActivity from the adapter's
 * context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.clock.ClockGroupActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LearningHallClockClickListener extends DebouncedClickListener {

    final LearningHallHeadAdapter adapter;

    LearningHallClockClickListener(LearningHallHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // This is a plain explicit intent with no extras, and the context is taken from the
        // adapter on each tap.
        Intent intent = new Intent(adapter.getContext(), ClockGroupActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
