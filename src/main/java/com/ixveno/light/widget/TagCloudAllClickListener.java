/*
 * Click handler that reports the fixed index -1 to the TagCloudView's tag listener, skipping the
 * call when no listener is set.
 */
package com.ixveno.light.widget;

import android.view.View;

class TagCloudAllClickListener implements View.OnClickListener {
    final TagCloudView tagCloudView;

    TagCloudAllClickListener(TagCloudView tagCloudView) {
        this.tagCloudView = tagCloudView;
    }

    @Override
    public void onClick(View it) {
    if (tagCloudView.tagListener != null) {
        tagCloudView.tagListener.onTagClick(-1);
    }
    }
}
