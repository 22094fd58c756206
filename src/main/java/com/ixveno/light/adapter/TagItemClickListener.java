/*
 * Passes a TagCloudView tag tap on to the adapter's onTagClickListener. It pairs the position
 * given at construction with the tapped tag's index.
 */
package com.ixveno.light.adapter;

import com.ixveno.light.widget.TagCloudView;

class TagItemClickListener implements TagCloudView.TagCloudClickListener {

    final TagAdapter adapter;
    final int position;

    TagItemClickListener(TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onTagClick(int pos) {
        // When no listener is set, the tap is dropped.
        if (adapter.onTagClickListener != null) {
            adapter.onTagClickListener.onTagClick(position, pos);
        }
    }
}
