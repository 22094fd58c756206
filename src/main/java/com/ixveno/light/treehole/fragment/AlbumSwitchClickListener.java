/*
 * Click handler for the album title. While the catalog fragment is showing, it switches back to
 * the gallery; otherwise it opens the album popup built from the fragment's stored album cursor.
 */
package com.ixveno.light.treehole.fragment;

import android.database.Cursor;
import android.view.View;

import com.ixveno.light.vlog.mediaalbum.fragments.CatalogFragment;

  final class AlbumSwitchClickListener
        implements View.OnClickListener {
    final MatisseFragment fragment;

    public final void onClick(View view) {
        if (this.fragment.currentFragment
                instanceof CatalogFragment) {
            this.fragment.switchFragment(this.fragment.FRAGMENT_GALLERY_CODE);
        } else {
            Cursor cursor = this.fragment.cursor;
            // With no cursor stored yet, the click does nothing.
            if (cursor != null) {
                this.fragment.showAlbumCollectionsPopupWindow(cursor);
            }
        }
    }

    AlbumSwitchClickListener(MatisseFragment matisseFragment) {
        this.fragment = matisseFragment;
    }
}
