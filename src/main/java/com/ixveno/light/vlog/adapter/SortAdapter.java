/*
 * Lets the user reorder the clips of the timeline's first video track by dragging, then writes
 * that order back. initData pairs each track clip with the ClipInfo at the same index in
 * TimelineData. Dragging is turned on once the adapter is attached to a RecyclerView. confirmSort
 * walks the reordered list, rewrites the ClipInfo list, moves clips in the track and re-applies
 * transitions. minIndex and maxIndex hold the index range touched by moves and stay -1 until a
 * move is recorded.
 */
package com.ixveno.light.vlog.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.ixveno.light.R;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.dataInfo.TransitionInfo;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SortAdapter extends BaseAdapter<Pair<? extends NvsVideoClip, ? extends ClipInfo>, BaseViewHolder> implements DraggableModule {
    private NvsTimeline mTimeline;

    public SortAdapter(@NotNull NvsTimeline mTimeline) {
        super(R.layout.item_sort, null);
        this.mTimeline = mTimeline;
        // -1 marks that no move has been recorded yet.
        this.minIndex = -1;
        this.maxIndex = -1;
    }

    @NotNull
    public final NvsTimeline getMTimeline() {
        return this.mTimeline;
    }

    public final void setMTimeline(@NotNull NvsTimeline timeline) {
        this.mTimeline = timeline;
    }

    private int minIndex;

    private int maxIndex;

    public final int getMinIndex() {
        return this.minIndex;
    }

    public final void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public final int getMaxIndex() {
        return this.maxIndex;
    }

    public final void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable Pair<? extends NvsVideoClip, ? extends ClipInfo> item) {
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadImageView(this.getContext(), item.getFirst().getFilePath(), helper.getView(R.id.iv_icon)   );
        // The trim span in microseconds is divided by speed, then by 1,000,000, and truncated to
        // whole seconds. For example, a span of 95,000,000 at speed 1.0 gives 95 s and shows
        // 1'35''; at speed 2.0 it gives 47 s and shows 47''.
        long time = (long)(((double)(item.getFirst().getTrimOut() - item.getFirst().getTrimIn()) / item.getFirst().getSpeed()) / 1000000);
        long min = time / 60;
        long second = time % 60;
        String minStr;
        if(min == 0){
            minStr = String.format( "%d''",  second);
        }else {
            minStr = String.format( "%d'%d''", min,second );
        }
        helper.setText(R.id.tv_time,minStr);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Dragging is set up only here, after attachment.
        this.setDrag();
    }

    private final void setDrag() {
        BaseDraggableModule draggableModule = this.getDraggableModule();
        if (draggableModule != null) {
                draggableModule.setDragEnabled(true);
        }

        draggableModule = this.getDraggableModule();
        if (draggableModule != null) {
            draggableModule.setOnItemDragListener(new DragIconListener());
        }
    }

    public final void initData() {
        List datas = new ArrayList();
        NvsVideoTrack videoTrack;
        videoTrack = this.mTimeline.getVideoTrackByIndex(0);
        int clipCount = videoTrack.getClipCount();
        ArrayList<ClipInfo> clipInfoData = TimelineData.instance().getClipInfoData();
        // Only pair clips with their infos when both lists line up.
        if (clipCount == clipInfoData.size()) {
            for (int index = 0; index < clipCount; ++index) {
                Pair pair = new Pair(videoTrack.getClipByIndex(index), clipInfoData.get(index));
                datas.add(pair);
            }
        }

        // If the counts differ, the list is set empty and nothing can be sorted.
        this.setNewData(datas);
    }

    private Integer getVideoClipIndex(NvsVideoClip videoClip) {
        NvsVideoTrack videoTrack;
        videoTrack = this.mTimeline.getVideoTrackByIndex(0);
        int clipCount = videoTrack.getClipCount();
        for (int index = 0; index < clipCount; ++index) {
            // Matches by identity or equals; returns null when the clip is no longer in the track.
            if (videoTrack.getClipByIndex(index) == videoClip || (videoTrack.getClipByIndex(index) != null && videoTrack.getClipByIndex(index).equals(videoClip))) {
                return index;
            }
        }

        return null;
    }

    // Applies the adapter's order to the timeline; returns whether any clip was moved.
    public final boolean confirmSort() {

        boolean isSort = false;
        NvsTrack videoTrack = this.mTimeline.getVideoTrackByIndex(0);
        int index = 0;
        Iterator iterator = this.getData().iterator();

        while(iterator.hasNext()) {
            TransitionInfo lastTransitionInfo;
            final Pair pair = (Pair)iterator.next();
            int currentIndex = index++;
            // The last position gets a fresh TransitionInfo. Every other position keeps the
            // transition already stored at that slot, so transitions stay with positions, not with
            // clips. The old value is read before the slot is overwritten below.
            if (currentIndex == this.getData().size() - 1) {
                lastTransitionInfo = new TransitionInfo();
            } else {

                lastTransitionInfo = TimelineData.instance().getClipInfoData().get(currentIndex).getTransitionInfo();
            }

            // A clone of the pair's ClipInfo is stored, so setting the transition does not change
            // the object held by the pair.
            TimelineData.instance().getClipInfoData().set(currentIndex, ((ClipInfo)pair.getSecond()).clone());
            TimelineData.instance().getClipInfoData().get(currentIndex).setTransitionInfo(lastTransitionInfo);

            // The clip's index is looked up in the track as it stands after earlier moves in this
            // loop, not in the original order.
            Integer transition = getVideoClipIndex((NvsVideoClip) pair.getFirst());
            if (transition != null && currentIndex != transition) {
                // Moving a clip later, for example from 1 to 4, widens the range to cover 1..4.
                // The else branch handles moving earlier, with the two ends swapped.
                if (currentIndex > transition) {
                    if (this.minIndex >= 0) {
                        if ( this.minIndex > transition ) {
                            this.minIndex = transition;
                        }
                    } else {
                        this.minIndex = transition;
                    }

                    if (this.maxIndex > 0) {
                        if (this.maxIndex < currentIndex) {
                            this.maxIndex = currentIndex;
                        }
                    } else {
                        this.maxIndex = currentIndex;
                    }
                } else {
                    if (this.minIndex >= 0) {
                        if (this.minIndex > currentIndex) {
                            this.minIndex = currentIndex;
                        }
                    } else {
                        this.minIndex = currentIndex;
                    }

                    if (this.maxIndex > 0) {
                        if ( this.maxIndex < transition ) {
                            this.maxIndex = transition;
                        }
                    } else {
                        this.maxIndex = transition;
                    }
                }
                // Moves the clip from its current track index to its list position, so after each
                // step the track matches the list up to currentIndex.
                videoTrack.moveClip(transition, currentIndex);
                isSort = true;
            }
        }
        // Transitions are re-applied from the rewritten ClipInfo list after all moves, whether or
        // not any clip moved.
        TimelineUtil.setTransition2Timeline(this.mTimeline, TimelineData.instance().getClipInfoData());

        return isSort;
    }

}
