/*
 * Tap handler in the learning hall header that starts ContractGroupActivity from the adapter's
 * context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.contract.ContractGroupActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LearningHallContractClickListener extends DebouncedClickListener {

    final LearningHallHeadAdapter adapter;

    LearningHallContractClickListener(LearningHallHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // No extras are attached; the adapter's context is fetched anew for both building and
        // starting the intent.
        Intent intent = new Intent(adapter.getContext(), ContractGroupActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
