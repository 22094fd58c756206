/*
 * Forwards any click on the view it is attached to into the cover fragment's onCoverClick,
 * ignoring which view was clicked.
 */
package com.ixveno.light.album.fragment;

import android.view.View;

final class CoverFragmentClickListener implements View.OnClickListener {
    final AlbumCoverFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.onCoverClick();
    }

    CoverFragmentClickListener(AlbumCoverFragment fragment) {
        this.fragment = fragment;
    }
}
