/*
 * Learning hall header tap handler that opens IntercomListActivity through BaseActivity.startSelf,
 * using the adapter's context.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.treehole.intercom.IntercomListActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LearningHallIntercomClickListener extends DebouncedClickListener {
    final LearningHallHeadAdapter adapter;

    LearningHallIntercomClickListener(LearningHallHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // No extras are passed, and the context is fetched from the adapter on each tap.
        BaseActivity.startSelf(adapter.getContext(), IntercomListActivity.class);
    }
}
