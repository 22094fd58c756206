package com.ixveno.light.vlog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.timeline.util.RotationUtils;
import com.ixveno.light.vlog.dataInfo.MediaItem;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

/**
 * Adapter for a step's media slots. A row whose media item has a file path shows that item's
 * cover, rotated by the item's angle, in the data area; any other row shows the add area instead.
 * The add, delete, move and data views report taps through the adapter's child-click listener, and
 * all rows share view type 0.
 */
public final class IntroduceStepDataAdapter extends BaseAdapter<MediaItem, BaseViewHolder> {
    private long mDefaultDuration;
    
    public IntroduceStepDataAdapter() {
        super(R.layout.item_introduce_step_data, null);
        this.addChildClickViewIds(new int[] { R.id.ll_add, R.id.tv_delete, R.id.tv_move, R.id.cl_data });
    }
    
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MediaItem templateDataInfo) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        // A null item or an empty path counts as an empty slot.
        if (templateDataInfo != null && !TextUtils.isEmpty((CharSequence)templateDataInfo.getFilePath())) {
            final Context context = this.getContext();
            final String filePath = templateDataInfo.getFilePath();
            final View view = baseViewHolder.getView(R.id.iv_cover);
            final ImageView imageView = (ImageView)view;
            final int rotateAngle = templateDataInfo.getRotateAngle();
            // The stored angle goes through RotationUtils before the loader uses it.
            ImageLoadUtils.loadImageRotate(context, filePath, imageView, RotationUtils.getRotateAngle(rotateAngle));
            baseViewHolder.setVisible(R.id.ll_add, false);
            baseViewHolder.setVisible(R.id.cl_data, true);
            return;
        }
        baseViewHolder.setVisible(R.id.ll_add, true);
        baseViewHolder.setVisible(R.id.cl_data, false);
    }
    
    @Override
    public int getItemCount() {
        final Collection<MediaItem> data = (Collection<MediaItem>)this.getData();
        Integer n;
        if (data != null) {
            n = data.size();
        }
        else {
            n = null;
        }
        // One extra slot for the add button, at most two items
        final int min = Math.min(n + 1, 2);
        return min;
    }
    
    @Override
    public int getItemViewType(final int n) {
        return 0;
    }
    
    public final void setDefaultDuration(final long mDefaultDuration) {
        this.mDefaultDuration = mDefaultDuration;
    }
}
