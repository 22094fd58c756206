/*
 * Shows the study stickers the same way as the emoji tab. onCreateView asks StickerAssets to load
 * the study set, fills a StickerEmojiFragment.EmojiAdapter with the study list, hooks a click
 * listener built from this fragment and returns the five-column grid from
 * StickerEmojiFragment.stickerList. The listener field is only held here and returned through the
 * getter.
 */
package com.ixveno.light.vlog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixveno.light.download2.StickerAssets;
import com.ixveno.lightlibrary.base.BaseFragment;

/**
 * The study stickers of the sticker panel; a tap goes to the panel's item listener.
 */
public class StickerLearnFragment extends BaseFragment {
    private AdapterClickListener onItemClickListener;

    public AdapterClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return "学习贴纸";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StickerAssets.loadLearn();
        StickerEmojiFragment.EmojiAdapter adapter = new StickerEmojiFragment.EmojiAdapter();
        adapter.setNewData(StickerAssets.INSTANCE.getLearnSticker());
        adapter.setOnItemClickListener(new StickerLearnClickListener(this));
        return StickerEmojiFragment.stickerList(inflater, container, adapter);
    }
}
