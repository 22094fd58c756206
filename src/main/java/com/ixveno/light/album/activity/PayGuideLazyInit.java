/*
 * Builds an AlbumEntryClickListener for PayCreateGuideActivity on demand. The listener receives
 * this object, so it reaches the activity through the activity field.
 */
package com.ixveno.light.album.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayGuideLazyInit extends Lambda<AlbumEntryClickListener> implements Function0<AlbumEntryClickListener> {

    final PayCreateGuideActivity activity;

    PayGuideLazyInit(PayCreateGuideActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final AlbumEntryClickListener invoke() {
        return new AlbumEntryClickListener(this);
    }
}
