/*
 * Hands one list of sticker specs to a RecyclerView, and each row is a CustomStickerView that
 * draws itself from its StickerSpec.
 */
package com.ixveno.light.post.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.widget.CustomStickerView;

/**
 * The stickers offered for a video cover: the title stickers, then the picture stickers.
 */
public class VideoCoverStickerAdapter extends BaseQuickAdapter<StickerSpec, BaseViewHolder> {

    public VideoCoverStickerAdapter() {
        super(R.layout.item_text_cover_sticker, StickerSpec.getTitleStickers());
        // addData appends, so the title stickers take the first positions and the picture stickers
        // follow them.
        addData(StickerSpec.getStickers());
    }

    /**
     * The cast needs the root view of item_text_cover_sticker to be a CustomStickerView, or
     * binding throws a ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, StickerSpec item) {
        ((CustomStickerView) helper.itemView).setData(item);
    }
}
