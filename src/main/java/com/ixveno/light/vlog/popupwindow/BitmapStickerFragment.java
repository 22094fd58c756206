/*
 * Hosts four sticker tabs in a bottom sheet and swaps the chosen tab into the fl_sticker
 * container. Each tab fragment is built by a provider object the first time it is selected and
 * cached in tabs, so a return to a tab reuses its fragment. onViewCreated wires the close button
 * and one click listener per tab header, then opens the emoji tab. selectTab needs the view,
 * because it marks the headers through requireView.
 */
package com.ixveno.light.vlog.popupwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.vlog.fragment.AdapterClickListener;

import kotlin.jvm.functions.Function0;

/**
 * The sticker panel of the vlog editor: tabs for emoji, life, study stickers and frames. What is
 * tapped in a tab goes to the item listener.
 */
public class BitmapStickerFragment extends BaseBottomSheetFragment {
    /**
     * Header ids in tab order; a position in this array is the tab index used by selectTab and
     * tabs.
     */
    private static final int[] TAB_IDS = {R.id.tv_emoji, R.id.tv_life, R.id.tv_learn, R.id.tv_border};

    private AdapterClickListener onItemClick;
    /**
     * Same length as TAB_IDS; a null slot means that tab has not been shown yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    public AdapterClickListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(AdapterClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bitmap_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(new StickerDismissListener(this));
        for (int i = 0; i < TAB_IDS.length; i++) {
            view.findViewById(TAB_IDS[i]).setOnClickListener(new StickerTabClickListener(i, this));
        }
        selectTab(0);
    }

    /** Shows tab index (0 emoji, 1 life, 2 study, 3 frames). */
    public void selectTab(int index) {
        if (tabs[index] == null) {
            // Any index above 2 picks the frame factory; an index below 0 or above 3 has already
            // thrown on tabs[index].
            Function0<? extends Fragment> provider = index == 0 ? new EmojiStickerProvider(this)
                    : index == 1 ? new LifeStickerProvider(this)
                    : index == 2 ? new LearnStickerProvider(this) : new StickerBorderFactory(this);
            tabs[index] = provider.invoke();
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            requireView().findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitAllowingStateLoss lets the swap run even after state is saved, at the price of the
        // change being lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_sticker, tabs[index]).commitAllowingStateLoss();
    }
}
