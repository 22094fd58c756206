/*
 * Applies a tapped color entry from a color list to the background of the activity's sticker view.
 */
package com.ixveno.light.post;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.utils.sticker.StickerView;

final class StickerColorClickListener implements OnItemClickListener {
    
    final PostTextAddCoverActivity activity;
    
    StickerColorClickListener(PostTextAddCoverActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Entries that are null or not strings are ignored. A string is parsed with
        // Color.parseColor, which throws IllegalArgumentException for text it cannot read, such as
        // an unknown color name.
        Object item = adapter.getItem(position);
        if (item != null) {
            if (item instanceof String) {
                ((StickerView)(this.activity._$_findCachedViewById(ViewIds.stickerView))).setBackgroundColor(Color.parseColor((String)item));
            }
        }
    }
}
