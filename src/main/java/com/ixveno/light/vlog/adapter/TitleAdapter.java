/*
 * Shows each compound-caption style as a cell with only its cover image, loaded from the package's
 * cover URL.
 */
package com.ixveno.light.vlog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.AssetItem;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The title styles (compound captions) of the sticker panel, shown by their covers.
 */
public final class TitleAdapter extends BaseAdapter<AssetItem, BaseViewHolder> {
    public TitleAdapter() {
        super(R.layout.item_sticker_cover, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetItem item) {
        // An item without an asset passes a null URL to the loader instead of failing on the
        // missing package.
        ImageLoadUtils.loadImageView(getContext(), item.getAsset() == null ? null : item.getAsset().coverUrl,
                (ImageView) helper.getView(R.id.iv_cover));
    }
}
