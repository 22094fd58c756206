package com.ixveno.light.vlog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixveno.light.download2.StickerAssets;
import com.ixveno.lightlibrary.base.BaseFragment;

/**
 * The life stickers (places and moods) of the sticker panel; a tap goes to the panel's item listener.
 */
public class StickerLifeFragment extends BaseFragment {
    private AdapterClickListener onItemClickListener;

    public AdapterClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return "生活贴纸";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StickerAssets.loadLifeAsset();
        LifeStickerAdapter adapter = new LifeStickerAdapter();
        adapter.setNewData(StickerAssets.INSTANCE.getLifeSticker());
        adapter.setOnItemClickListener(new StickerLifeClickListener(this));
        return StickerEmojiFragment.stickerList(inflater, container, adapter);
    }

    /** Life stickers shown by their covers; the chosen one is marked. */
    public static class LifeStickerAdapter extends StickerEmojiFragment.EmojiAdapter {
    }
}
