/*
 * Returns the cover sticker list from EditorDataKt through a zero-argument Kotlin function; it
 * keeps no activity reference or other state, so the one shared INSTANCE can serve every caller.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.imageeditor.data.EditorDataKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class CoverStickerDataProvider extends Lambda<ArrayList<StickerSpec>> implements Function0<ArrayList<StickerSpec>> {
    public static final CoverStickerDataProvider INSTANCE = new CoverStickerDataProvider();

    CoverStickerDataProvider() {
        super(0);
    }

    @Override
    public final ArrayList<StickerSpec> invoke() {
        // Nothing is stored here; every call goes to getCoverStickerData.
        return EditorDataKt.getCoverStickerData();
    }
}
