/*
 * Disables the upload button while the crop view loads an image and enables it once loading
 * finishes. It reaches the button through the root view of the MatisseFragment held by the
 * provider.
 */
package com.ixveno.light.treehole.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.widget.imagecrop.CropImageView;

public final class CropLoadListener implements CropImageView.LoadImageListener {
    final CropImageFragmentProvider cropFactory;

    public void onLoadFinish() {
        View rootView = cropFactory.fragment.getRootView();
        // A missing root view or a missing button leaves the button's state unchanged.
        if (rootView != null) {
            TextView upWallView = rootView.findViewById(ViewIds.tv_up_wall);
            if (upWallView != null) {
                upWallView.setEnabled(true);
            }
        }
    }

    public void onLoading() {
        View rootView = this.cropFactory.fragment.getRootView();
        if (rootView != null) {
            TextView upWallView = rootView.findViewById(ViewIds.tv_up_wall);
            if (upWallView != null) {
                upWallView.setEnabled(false);
            }
        }
    }

    CropLoadListener(CropImageFragmentProvider provider) {
        this.cropFactory = provider;
    }
}
