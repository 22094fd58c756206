/*
 * Forwards the touch image view's size changes to the fragment, which resets its translation each
 * time.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.post.widget.TouchImageView;

final class SizeChangeListener implements TouchImageView.OnSizeChangedListener {

    SizeChangeListener(PictureEditFragment fragment) {
        this.fragment = fragment;
    }

    final PictureEditFragment fragment;
    public final void onSizeChanged() {
        fragment.resetTranslate();
    }
}
