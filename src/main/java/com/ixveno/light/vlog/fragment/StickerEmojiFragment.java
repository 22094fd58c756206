/*
 * Shows the emoji sticker covers in a five-column grid and wires taps to a click listener built
 * from this fragment. onCreateView asks StickerAssets to load the emoji set, then fills an
 * EmojiAdapter with StickerAssets.INSTANCE's emoji list and hands it to stickerList. stickerList
 * inflates the list layout, gives it the grid and attaches the adapter. The study and life sticker
 * fragments reuse both that helper and the adapter, so a change to either changes every tab built
 * on it.
 */
package com.ixveno.light.vlog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.download2.StickerAssets;
import com.ixveno.light.vlog.data.AssetItem;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.base.BaseFragment;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The emoji stickers of the sticker panel; a tap goes to the panel's item listener.
 */
public class StickerEmojiFragment extends BaseFragment {
    /**
     * Only stored and returned by the accessors below; onCreateView passes the fragment itself,
     * not this value, to the adapter's click listener.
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
        return "表情贴纸";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the emoji list is read on the next line.
        StickerAssets.loadEmoji();
        EmojiAdapter adapter = new EmojiAdapter();
        adapter.setNewData(StickerAssets.INSTANCE.getEmojiSticker());
        adapter.setOnItemClickListener(new StickerEmojiClickListener(this));
        return stickerList(inflater, container, adapter);
    }

    /** A grid of the given adapter's stickers, as the panels show them. */
    static View stickerList(LayoutInflater inflater, ViewGroup container, RecyclerView.Adapter<?> adapter) {
        // attachToRoot is false because the fragment system attaches the returned view; the
        // layout's root must be a RecyclerView or the cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_sticker_list, container, false);
        // Five stickers per row, for every panel built through this helper.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Sticker packages shown by their covers. */
    public static class EmojiAdapter extends BaseAdapter<AssetItem, BaseViewHolder> {
        public EmojiAdapter() {
            // Starts with no data; the list arrives later through setNewData.
            super(R.layout.item_sticker_cover, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssetItem item) {
            // A null asset passes a null URL to the loader instead of throwing a
            // NullPointerException.
            ImageLoadUtils.loadImageView(getContext(), item.getAsset() == null ? null : item.getAsset().coverUrl,
                    (ImageView) helper.getView(R.id.iv_cover));
            // Set on every bind, so a recycled view that last showed a selected item is cleared
            // when its new item is not selected.
            helper.itemView.setSelected(item.isSelect());
        }
    }
}
