/*
 * Handles clicks on the cover screen's back button, confirm button and its two tabs, sticker and
 * color. Back finishes the activity and confirm calls its upload. A tab click takes effect only
 * when that tab is not already selected: it marks the tab selected at 16dp text, unselects the
 * other tab at 14dp, and gives the shared rv_data list that tab's adapter. Both tabs use the same
 * RecyclerView, so only the adapter changes between them.
 */
package com.ixveno.light.post;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

//返回、确认及tab点击
public final class CoverTabClickListener extends NoDoubleClickListener {
    /**
     * Activity whose views and adapters are looked up afresh on each click through its cached view
     * finder.
     */
    final PostTextAddCoverActivity activity;

    CoverTabClickListener(PostTextAddCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which matches none of the branches, so the click is
        // ignored.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.iv_back) {
            activity.finish();
        } else if (viewId != null && viewId.intValue() == R.id.tv_confirm) {
            activity.upload();
        } else if (viewId != null && viewId.intValue() == R.id.tv_tab_sticker) {
            TextView textView = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_sticker);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_tab_sticker");
            // Clicking the tab that is already selected does nothing, so the adapter is not set
            // again.
            if (!textView.isSelected()) {
                TextView stickerTab = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_sticker);
                Intrinsics.checkExpressionValueIsNotNull(stickerTab, "tv_tab_sticker");
                // Selection state is what the check above reads, so it must be set here for the
                // next click to be ignored.
                stickerTab.setSelected(true);
                ((TextView) activity._$_findCachedViewById(ViewIds.tv_tab_sticker)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(16.0f));
                TextView colorTab = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_color);
                Intrinsics.checkExpressionValueIsNotNull(colorTab, "tv_tab_color");
                colorTab.setSelected(false);
                ((TextView) activity._$_findCachedViewById(ViewIds.tv_tab_color)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(14.0f));
                RecyclerView dataList = (RecyclerView) activity._$_findCachedViewById(ViewIds.rv_data);
                Intrinsics.checkExpressionValueIsNotNull(dataList, "rv_data");
                // The sticker adapter comes from the activity's getter and replaces whichever
                // adapter the list held before.
                dataList.setAdapter(activity.getMStickerAdapter());
            }
        } else if (viewId != null && viewId.intValue() == R.id.tv_tab_color) {
            TextView textView2 = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_color);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_tab_color");
            // Same steps as the sticker branch with the roles of the two tabs swapped.
            if (!textView2.isSelected()) {
                TextView colorTab = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_color);
                Intrinsics.checkExpressionValueIsNotNull(colorTab, "tv_tab_color");
                colorTab.setSelected(true);
                ((TextView) activity._$_findCachedViewById(ViewIds.tv_tab_color)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(16.0f));
                TextView stickerTab = (TextView) activity._$_findCachedViewById(ViewIds.tv_tab_sticker);
                Intrinsics.checkExpressionValueIsNotNull(stickerTab, "tv_tab_sticker");
                stickerTab.setSelected(false);
                ((TextView) activity._$_findCachedViewById(ViewIds.tv_tab_sticker)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(14.0f));
                RecyclerView dataList = (RecyclerView) activity._$_findCachedViewById(ViewIds.rv_data);
                Intrinsics.checkExpressionValueIsNotNull(dataList, "rv_data");
                // The color adapter takes over the same list that the sticker tab uses.
                dataList.setAdapter(activity.getMColorAdapter());
            }
        }
    }

}
