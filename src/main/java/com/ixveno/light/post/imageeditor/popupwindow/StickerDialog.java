/*
 * Shows the cover sticker specs from getCoverStickerData as a three-column grid of preview images,
 * built each time the dialog view is created. A tap goes to a new StickerItemClickListener made
 * with this dialog, and then the dialog closes. getOnStickerClickListener exposes the listener
 * passed to the constructor.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.imageeditor.data.EditorDataKt;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.DensityUtils;

/**
 * Bottom sheet with the cover title stickers. A tap goes to the sticker click listener and closes
 * the sheet.
 */
public class StickerDialog extends BaseDialog {
    private final OnItemClickListener onStickerClickListener;

    public StickerDialog(Context context, OnItemClickListener onStickerClickListener) {
        super(context, true, null, 0);
        this.onStickerClickListener = onStickerClickListener;
    }

    /**
     * The dialog never calls this listener itself; it only hands it out through this getter.
     */
    public OnItemClickListener getOnStickerClickListener() {
        return onStickerClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picture_edit_sticker_dialog;
    }

    @Override
    public int getWidth() {
        return -1;
    }

    @Override
    public int getHeight() {
        return (int) DensityUtils.dp2px(320f);
    }

    @Override
    public void onCreateDialog(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_sticker);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Each grid cell shows only the spec's resId as its preview image; no other fields of the
        // spec are drawn.
        BaseQuickAdapter<StickerSpec, BaseViewHolder> adapter =
                new BaseQuickAdapter<StickerSpec, BaseViewHolder>(R.layout.picture_edit_sticker_item, EditorDataKt.getCoverStickerData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, StickerSpec item) {
                        ((ImageView) helper.getView(R.id.iv_sticker)).setImageResource(item.getResId());
                    }
                };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tap is handled before dismiss, so the handler runs while the dialog is still
            // showing.
            new StickerItemClickListener(this).onItemClick(quickAdapter, view, position);
            dismiss();
        });
        list.setAdapter(adapter);
    }
}
