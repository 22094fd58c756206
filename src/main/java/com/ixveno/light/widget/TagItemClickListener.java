/*
 * Click handler bound to one tag: it forwards the index fixed at construction to the
 * TagCloudView's tag listener, read on each click, so a listener set later still receives it.
 */
package com.ixveno.light.widget;

import android.view.View;

class TagItemClickListener implements View.OnClickListener {
    final TagCloudView tagCloudView;
    final int index;

    TagItemClickListener(TagCloudView tagCloudView, int index) {
        this.tagCloudView = tagCloudView;
        this.index = index;
    }

    @Override
    public void onClick(View it) {
    if (tagCloudView.tagListener != null) {
        tagCloudView.tagListener.onTagClick(index);
    }
    }
}
