/*
 * Creates a new MediaGalleryFragment on every invoke and registers the MatisseFragment as its
 * media selection listener, so picks made in the gallery are reported back to the fragment that
 * owns this provider.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.vlog.mediaalbum.fragments.MediaGalleryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MediaGalleryFragmentProvider extends
        Lambda<MediaGalleryFragment> implements Function0<MediaGalleryFragment> {
    final MatisseFragment fragment;

    public final MediaGalleryFragment invoke() {
        MediaGalleryFragment galleryFragment = new MediaGalleryFragment();

        galleryFragment.setMediaSelectedListener(this.fragment);

        return galleryFragment;
    }

    MediaGalleryFragmentProvider(MatisseFragment matisseFragment) {
        super(0);
        this.fragment = matisseFragment;
    }
}
