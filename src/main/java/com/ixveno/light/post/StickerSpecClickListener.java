/*
 * Adds a sticker to PostTextAddCoverActivity when a sticker spec entry in a list is tapped.
 */
package com.ixveno.light.post;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.post.bean.StickerSpec;

final class StickerSpecClickListener implements OnItemClickListener {
    
    final PostTextAddCoverActivity activity;
    
    StickerSpecClickListener(PostTextAddCoverActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        StickerSpec spec = null;
        // Anything other than a StickerSpec, including a null item, leaves spec null and nothing
        // is added; a matching item is forwarded to activity.addSticker.
        if (item instanceof StickerSpec) {
            spec = (StickerSpec) item;
        }


        if (spec != null) {
            activity.addSticker(spec);
        }
    }

}
