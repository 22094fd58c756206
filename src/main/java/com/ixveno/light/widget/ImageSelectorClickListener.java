/*
 * Forwards any click on its view to ImageSelector.openSingleSelection, ignoring which view fired.
 */
package com.ixveno.light.widget;

import android.view.View;

final class ImageSelectorClickListener implements View.OnClickListener {
    final ImageSelector selector;

    @Override
    public final void onClick(View view) {
        this.selector.openSingleSelection();
    }

    ImageSelectorClickListener(ImageSelector selector) {
        this.selector = selector;
    }
}
