/*
 * Tap handler in the learning hall header that starts DiscussionGroupActivity from the adapter's
 * context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.DiscussionGroupActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LearningHallDiscussionClickListener extends DebouncedClickListener {

    final LearningHallHeadAdapter adapter;

    LearningHallDiscussionClickListener(LearningHallHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // No extras are attached; the adapter's context is fetched anew for both building and
        // starting the intent.
        Intent intent = new Intent(adapter.getContext(), DiscussionGroupActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
