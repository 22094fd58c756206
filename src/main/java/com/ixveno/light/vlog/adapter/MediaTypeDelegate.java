/*
 * Chooses a view type for each position in a MediaData list: 1 when the item's path is non-empty,
 * 0 when it is null or empty. VideoSelectAdapter maps type 0 to its record layout and type 1 to
 * its media layout. Position must be a valid index into data.
 */
package com.ixveno.light.vlog.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.vlog.data.MediaData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MediaTypeDelegate extends BaseMultiTypeDelegate<MediaData> {

    MediaTypeDelegate() {
        super();
    }

    // items with a path are media items, the others use the record layout
    @Override
    public int getItemType(List<? extends MediaData> data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (!TextUtils.isEmpty(data.get(position).getPath())) {
            return 1;
        }
        return 0;
    }
}
