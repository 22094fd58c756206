/*
 * Each time the view is made, the shared frame list of StickerAssets is emptied and loaded again,
 * then given to an AssetAdapter that shows each package's cover. Taps go to a
 * StickerBorderClickListener holding this fragment, and the list view itself comes from
 * StickerEmojiFragment.stickerList.
 */
package com.ixveno.light.vlog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.download2.NvAsset;
import com.ixveno.light.download2.StickerAssets;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.base.BaseFragment;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The frames of the sticker panel ("no frame" first); a tap goes to the panel's item listener.
 */
public class StickerBorderFragment extends BaseFragment {
    /**
     * Null until the panel sets it; kept here so the click listener can reach it through the
     * getter.
     */
    private AdapterClickListener onItemClickListener;

    public AdapterClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return "边框";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Emptied first so each new view starts the frame list from nothing before loadBorder
        // fills it.
        StickerAssets.INSTANCE.getBorderSticker().clear();
        StickerAssets.loadBorder();
        AssetAdapter adapter = new AssetAdapter();
        // The adapter is handed the shared list itself, not a copy.
        adapter.setNewData(StickerAssets.INSTANCE.getBorderSticker());
        adapter.setOnItemClickListener(new StickerBorderClickListener(this));
        return StickerEmojiFragment.stickerList(inflater, container, adapter);
    }

    /** Frame packages shown by their covers. */
    public static class AssetAdapter extends BaseAdapter<NvAsset, BaseViewHolder> {
        public AssetAdapter() {
            // Starts with no data; setNewData supplies it in onCreateView.
            super(R.layout.item_sticker_cover, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NvAsset item) {
            // Loads the cover image from the package's URL into the cell's iv_cover view.
            ImageLoadUtils.loadImageView(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
