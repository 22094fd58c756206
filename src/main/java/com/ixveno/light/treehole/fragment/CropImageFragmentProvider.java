/*
 * Builds a new CropImageFragment on each invoke and attaches a CropLoadListener holding this
 * provider, so image load progress can enable or disable the upload button through the
 * MatisseFragment.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.vlog.mediaalbum.fragments.CropImageFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class CropImageFragmentProvider extends Lambda<CropImageFragment>
        implements Function0<CropImageFragment> {
    final MatisseFragment fragment;

    public final CropImageFragment invoke() {
        CropImageFragment f = new CropImageFragment();

        f.setLoadImageListener(new CropLoadListener(this));

        return f;
    }

    CropImageFragmentProvider(MatisseFragment matisseFragment) {
        super(0);
        this.fragment = matisseFragment;
    }
}
