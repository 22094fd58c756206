/*
 * Kotlin no-argument function that builds a new CatalogFragment on each call and registers the
 * owning MatisseFragment as its album click receiver, so album taps reach that fragment.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.vlog.mediaalbum.fragments.CatalogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class CatalogFragmentProvider extends Lambda<CatalogFragment>
        implements Function0<CatalogFragment> {
    final MatisseFragment fragment;

    public final CatalogFragment invoke() {
        CatalogFragment f = new CatalogFragment();

        f.setAlbumClick(fragment);

        return f;
    }

    CatalogFragmentProvider(MatisseFragment matisseFragment) {
        super(0);
        this.fragment = matisseFragment;
    }
}
