/*
 * Applies the capture video filter chosen in the record screen's filter strip. A click on a valid
 * position clears every capture effect on the activity's streaming context and resets mFxFilter.
 * It then appends either a built-in effect or a packaged effect found by package id, and stores
 * the result back in mFxFilter. A built-in effect is either the Cartoon effect with its two flags
 * or the effect named by the item. Whatever effect was appended is then set to full intensity.
 */
package com.ixveno.light.vlog.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meicam.sdk.NvsFx;
import com.ixveno.light.vlog.adapter.RecordFilterAdapter;
import com.ixveno.light.vlog.data.FilterItem;

final class FilterItemClickListener implements OnItemClickListener {
    final RecordFilterAdapter adapter;
    final FilterPanelFactory owner;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions the adapter rejects are ignored, and the current filter stays in place.
        if (this.adapter.checkPosition(position)) {
            FilterItem data = this.adapter.getItem(position);
            if (data != null) {
                // All effects are removed before any append, so at most one filter from this strip
                // is active. An item with an empty name or package id therefore leaves no filter
                // at all.
                this.owner.activity.getStreamingContext().removeAllCaptureVideoFx();
                this.owner.activity.mFxFilter = null;
                if (data.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
                    String filterName = data.getFilterName();
                    if (!TextUtils.isEmpty(filterName) && data.getIsCartoon()) {
                        this.owner.activity.mFxFilter = this.owner.activity.getStreamingContext().appendBuiltinCaptureVideoFx("Cartoon");
                        NvsFx fxFilter = this.owner.activity.mFxFilter;
                        if (fxFilter != null) {
                            fxFilter.setBooleanVal("Stroke Only", data.getStrokenOnly());
                        }
                        fxFilter = this.owner.activity.mFxFilter;
                        if (fxFilter != null) {
                            fxFilter.setBooleanVal("Grayscale", data.getGrayScale());
                        }
                    } else if (!TextUtils.isEmpty(filterName)) {
                        this.owner.activity.mFxFilter = this.owner.activity.getStreamingContext().appendBuiltinCaptureVideoFx(filterName);
                    }
                } else {
                    String packageid = data.getPackageId();
                    if (!TextUtils.isEmpty(packageid)) {
                        this.owner.activity.mFxFilter = this.owner.activity.getStreamingContext().appendPackagedCaptureVideoFx(packageid);
                    }
                }
                // mFxFilter stays null when nothing was appended, and then the intensity step is
                // skipped.
                NvsFx currentFx = this.owner.activity.mFxFilter;
                if (currentFx != null) {
                    currentFx.setFilterIntensity(1.0f);
                }
            }
        }
    }

    FilterItemClickListener(RecordFilterAdapter adapter, FilterPanelFactory owner) {
        this.adapter = adapter;
        this.owner = owner;
    }
}
