/*
 * Stateless factory for the gallery fragment, shared as a single instance because it captures
 * nothing.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.fragment.AlbumGalleryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumGalleryFragmentFactory extends Lambda<AlbumGalleryFragment> implements Function0<AlbumGalleryFragment> {
    public static final AlbumGalleryFragmentFactory INSTANCE = new AlbumGalleryFragmentFactory();

    @Override
    public final AlbumGalleryFragment invoke() {
        // Each invoke still builds a fresh fragment; only the factory is shared.
        return new AlbumGalleryFragment();
    }

    AlbumGalleryFragmentFactory() {
        super( 0 );
    }
}
