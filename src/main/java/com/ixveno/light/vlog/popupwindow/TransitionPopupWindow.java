/*
 * Bottom popup for choosing the transition between two clips of an NvsTimeline. Callers build it
 * with an Activity, then call setTimeline and setData before show, which preselects the list item
 * matching the current transition. Each item tap writes that transition into the timeline at slot
 * index - 1 at once and previews it in the hosting EditActivity. Cancel runs applyTransition to
 * write the original back, and confirmSelection hands the last tapped item to the
 * onTransitionChanged callback.
 */
package com.ixveno.light.vlog.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.adapter.TransitionAdapter;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.dataInfo.TransitionInfo;
import com.ixveno.light.vlog.mediaalbum.MediaAlbumActivity;
import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransitionPopupWindow extends PopupWindow {
    /**
     * From setData's needAddBtn; show uses it to show or hide the list and its title.
     */
    private boolean showList;
    /**
     * Transition in place when the popup opened; null skips preselection in show and makes
     * applyTransition only dismiss.
     */
    private FilterItem currentItem;
    private View rootView;
    /**
     * Clip position from setData; the transition edited is the one at timeline slot index - 1.
     */
    int index;
    public TransitionAdapter adapter;
    /**
     * Target of every transition write; previewTransition returns early while it is null.
     */
    NvsTimeline timeline;
    /**
     * Receives index and the chosen item from confirmSelection; while null, nothing is reported.
     */
    private Function2<? super Integer, ? super FilterItem, Unit> transitionCallback;
    /**
     * Last item tapped since show cleared it; null makes confirmSelection report nothing.
     */
    FilterItem pendingItem;
    /**
     * Context for inflation and sizes, launcher for the album, and the playback target when it is
     * an EditActivity.
     */
    private Activity activity;

    /**
     * Starts the media album for a result with the given type and this popup's clip index, then
     * closes the popup.
     */
    void openMediaAlbum(int type) {
        MediaAlbumActivity.Companion.launchForResult(activity, -1, 1001, type, index);
        dismiss();
    }

    /**
     * Plays up to 1,000,000 timeline units on each side of the cut between clip index and clip
     * index + 1, clamped to those clips' bounds. Example: clip 0 spans 0 to 3,000,000 and clip 1
     * spans 3,000,000 to 3,500,000; start is 3,000,000 - 1,000,000 = 2,000,000, and end 4,000,000
     * is clamped to 3,500,000.
     */
    void previewTransition(int index) {
        if (timeline == null) {
            return;
        }

        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack != null) {
            int clipCount = videoTrack.getClipCount();
            if (clipCount >= index + 1) {
                NvsClip videoClip = videoTrack.getClipByIndex(index);
                if (videoClip != null) {
                    long startTime1 = videoClip.getInPoint();
                    long endTime1 = videoClip.getOutPoint();

                    NvsClip newClip = videoTrack.getClipByIndex(index + 1);
                    if (newClip != null) {
                        long startTime2 = newClip.getInPoint();
                        long endTime2 = newClip.getOutPoint();

                        long startTime = endTime1 - 1000000L;
                        if (startTime < startTime1) {
                            startTime = startTime1;
                        }
                        long endTime = startTime2 + 1000000L;
                        if (endTime > endTime2) {
                            endTime = endTime2;
                        }

                        // Playback goes through the hosting activity only when it is an
                        // EditActivity; with any other activity the preview is skipped.
                        Activity image = activity;
                        EditActivity editActivity = (EditActivity)(image instanceof EditActivity ? image : null);
                        if (editActivity != null) {
                            editActivity.playVideo(startTime, endTime, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * The popup neither takes focus nor reacts to outside touches, and its transparent background
     * lets the layout's own drawing show.
     */
    private void setupWindowStyle() {
        setAnimationStyle(R.style.anim_bottom_in_out);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, R.color.transparent)));
    }

    /**
     * Sizes the popup to full width, wires the gallery, confirm and cancel buttons, and sets up a
     * horizontal list whose taps go to TransitionItemClickHandler. It reads activity and rootView,
     * so the constructor assigns both first.
     */
    private void initViews() {
        // The height is 308dp in pixels.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtils.dip2px(this.activity, 308.0F));
        ((FrameLayout)this.rootView.findViewById(ViewIds.fl_add_material_from_gallery)).setOnClickListener(new PopupStepClickListener(this));
        ((ImageView)this.rootView.findViewById(ViewIds.iv_confirm)).setOnClickListener(new PopupActionClickListener(this));
        ((ImageView)this.rootView.findViewById(ViewIds.iv_cancel)).setOnClickListener(new CancelClickListener(this));
        RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(ViewIds.h_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRootView.h_recyclerview");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        this.adapter = new TransitionAdapter();
        recyclerView = (RecyclerView)this.rootView.findViewById(ViewIds.h_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRootView.h_recyclerview");
        recyclerView.setAdapter(this.adapter);
        // The handler reads timeline, index and pendingItem from this popup, so setTimeline and
        // setData must come before any tap.
        this.adapter.setOnItemClickListener(new TransitionItemClickHandler(this));
    }

    public final TransitionAdapter getAdapter() {
        return this.adapter;
    }

    public final void onTransitionChanged(Function2<? super Integer, ? super FilterItem, Unit> transitionCallback) {
        Intrinsics.checkParameterIsNotNull(transitionCallback, "onTransitionChanged");
        this.transitionCallback = transitionCallback;
    }

    /**
     * Only the field changes; the list view keeps the adapter attached in initViews, and no click
     * handler is set on the new one.
     */
    public final void setAdapter(TransitionAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.adapter = adapter;
    }

    /**
     * currFilterItem may be null; all three values take effect on the next show.
     */
    public final void setData(int index, FilterItem currFilterItem, boolean needAddBtn) {
        this.index = index;
        this.currentItem = currFilterItem;
        this.showList = needAddBtn;
    }

    public final void setTimeline(NvsTimeline timeline) {
        Intrinsics.checkParameterIsNotNull(timeline, "timeline");
        this.timeline = timeline;
    }

    public final void show() {
        // Cleared so a confirm without a new tap reports nothing.
        this.pendingItem = null;
        if (this.showList) {
            this.setListVisibility(0);
        } else {
            this.setListVisibility(8);
        }

        // Picks the first item whose filter id, when currentItem's mode equals
        // TransitionInfo.TRANSITIONMODE_BUILTIN, or else whose package id matches currentItem;
        // with no match the adapter keeps its previous selection.
        if (this.currentItem != null) {
            int pos = this.adapter.getSelectPos();
            int dataSize = this.adapter.getData().size();

            for(int i = 0; i < dataSize; ++i) {
                if (this.currentItem.getFilterMode() == TransitionInfo.TRANSITIONMODE_BUILTIN) {
                    String filterId = this.currentItem.getFilterId();
                    if (Intrinsics.areEqual(filterId, ((FilterItem)this.adapter.getData().get(i)).getFilterId())) {
                        this.adapter.setSelectPos(i);
                        break;
                    }
                } else {
                    String packageId = this.currentItem.getPackageId();
                    if (Intrinsics.areEqual(packageId, ((FilterItem)this.adapter.getData().get(i)).getPackageId())) {
                        this.adapter.setSelectPos(i);
                        break;
                    }
                }
            }

            // The old position is redrawn every time; the new one is redrawn and scrolled into
            // view only when the selection moved.
            this.adapter.notifyItemChanged(pos);
            int selectPos1 = this.adapter.getSelectPos();
            if (pos != selectPos1) {
                this.adapter.notifyItemChanged(this.adapter.getSelectPos());
                RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(ViewIds.h_recyclerview);
                recyclerView.smoothScrollToPosition(this.adapter.getSelectPos());
            }
        }

        // Gravity 80 is Gravity.BOTTOM, pinning the popup to the bottom edge with no offset.
        this.showAtLocation(this.rootView, 80, 0, 0);
    }

    /**
     * 选中项与原转场不同时，把原转场重新设置到时间线后关闭
     */
    final void applyTransition() {
        if (this.currentItem == null) {
            this.dismiss();
        } else {
            // Compares the original with the current selection by name for no-transition items, by
            // filter id for builtin ones and by package id otherwise; on a match the popup closes
            // without touching the timeline.
            if (this.currentItem.getFilterMode() == FilterItem.FILTERMODE_NO) {
                String filterName = this.currentItem.getFilterName();
                List data = this.adapter.getData();
                if (filterName.equals(((FilterItem)data.get(this.adapter.getSelectPos())).getFilterName())) {
                    this.dismiss();
                    return;
                }
            } else if (this.currentItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
                String filterId = this.currentItem.getFilterId();
                List data = this.adapter.getData();
                if (Intrinsics.areEqual(filterId, ((FilterItem)data.get(this.adapter.getSelectPos())).getFilterId())) {
                    this.dismiss();
                    return;
                }
            } else {
                String packageId = this.currentItem.getPackageId();
                List data = this.adapter.getData();
                if (Intrinsics.areEqual(packageId, ((FilterItem)data.get(this.adapter.getSelectPos())).getPackageId())) {
                    this.dismiss();
                    return;
                }
            }

            // Rebuilds the original with the same mode mapping as
            // TransitionItemClickHandler.onItemClick, except that no transition is detected by
            // FILTERMODE_NO instead of list position 0.
            TransitionInfo trans = new TransitionInfo();
            if (this.currentItem.getFilterMode() == FilterItem.FILTERMODE_NO) {
                trans.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN);
                trans.setTransitionId((String)null);
            } else {
                int filterMode = this.currentItem.getFilterMode();
                if (filterMode == FilterItem.FILTERMODE_BUILTIN) {
                    String filterId = this.currentItem.getFilterId();
                    trans.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN);
                    trans.setTransitionId(filterId);
                } else if (filterMode == FilterItem.FILTERMODE_BUNDLE) {
                    String packageId = this.currentItem.getPackageId();
                    trans.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE);
                    trans.setTransitionId(packageId);
                } else {
                    String packageId = this.currentItem.getPackageId();
                    trans.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE);
                    trans.setTransitionId(packageId);
                }
            }

            TimelineUtil.setTransition2Timeline(this.timeline, trans, this.index - 1);
            this.dismiss();
        }
    }

    /**
     * part is a View visibility value from show, 0 (VISIBLE) or 8 (GONE), applied to the list and
     * its title alike.
     */
    private void setListVisibility(int part) {
        RecyclerView recyclerView = (RecyclerView)this.rootView.findViewById(ViewIds.h_recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRootView.h_recyclerview");
        recyclerView.setVisibility(part);
        TextView titleView = (TextView)this.rootView.findViewById(ViewIds.tv_add_transition);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "mRootView.tv_add_transition");
        titleView.setVisibility(part);
    }

    /**
     * Reports only when an item was tapped since show and a callback is set; the popup is
     * dismissed in either case.
     */
    void confirmSelection() {
        if (this.pendingItem != null) {
            Function2<? super Integer, ? super FilterItem, Unit> callback = this.transitionCallback;
            if (callback != null) {
                callback.invoke(this.index, this.pendingItem);
            }
        }

        this.dismiss();
    }

    /**
     * activity and rootView are assigned and the content view set before setupWindowStyle and
     * initViews, which read them.
     */
    public TransitionPopupWindow(Activity context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity = context;
        View view = View.inflate(context, R.layout.popupwindow_add_transition, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "View.inflate(context, R.\u2026dow_add_transition, null)");
        this.rootView = view;
        this.setContentView(this.rootView);
        this.setupWindowStyle();
        this.initViews();
    }
}
