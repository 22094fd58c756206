/*
 * Lays out thumbnails for every clip on the timeline's first video track, padded by half the
 * screen width on both ends, so the clip under the screen centre is the selected one.
 * initMultiThumbanil turns each clip's trimmed length at its speed into a contiguous pixel range
 * in clipRanges. It then builds one shadow per range in shadowLayout, a transition marker at each
 * range's left edge in transitionLayout, and one more marker after the last range. onScrollChanged
 * matches the scroll offset against those ranges, moves the highlight and reports the index, and
 * the scroll helpers move to a range's edge. The scale and aspect-ratio setters only store values,
 * so call them before initMultiThumbanil.
 */
package com.ixveno.light.vlog.view.timeline;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：定制化的HorizontalScrollView,包含多片段选择功能
 */

public class NvsMultiClipThumbnailHorizontalScrollView extends NvsMultiThumbnailSequenceView {

    private Context context;

    private NvsTimeline timeline;
    /**
     * Half the screen width in px, set in initViews. The strip is padded by this amount on both
     * ends, so scroll offset l puts content x = l + centerOffset under the screen centre, and
     * every clipRanges coordinate already includes this offset.
     */
    private int centerOffset = 0;

    /**
     * 阴影间隔
     */
    private int shadowGap = 0;
    private LinearLayout shadowLayout;//影子布局
    /**
     * shadowViews and transitionViews are rebuilt in the same loop over clipRanges, so the three
     * lists share indexes.
     */
    private ArrayList<ThumbnailShadowView> shadowViews = new ArrayList<>();

    private RelativeLayout container;//中间布局
    private RelativeLayout transitionLayout;//转场效果布局
    private ArrayList<TimeLineTransitionView> transitionViews = new ArrayList<>();
    private int transitionWidth;//转场宽度


    private OnScrollChangedListener scrollListener;

    /**
     * ClipRange
     */
    private ArrayList<ClipRange> clipRanges = new ArrayList<>();//缩略图片段数组 各片段相互独立
    /**
     * When clip 0 exists, this holds one more entry than there are clips: entry i is shown at the
     * left edge of clip i, entry i+1 after the last clip, and entry 0 is always the "none" item.
     */
    private ArrayList<FilterItem> transitions = new ArrayList<>();//转场效果数组


    /**
     * 比例,物理像素(微秒)
     */
    private double pixelPerMicrosecond = 0.0F;

    //高宽比
    private float thumbnailAspectRatio = 9.0F / 16.0F;

    //设置可视区域边框
    private int startPadding = 0;  // start of the time line paddings.
    private int endPadding = 0;    // end of the time line paddings.

    //总时长
    private long durationMicrosecond = 0;

    /**
     * Index of the clip under the centre line and of the one highlighted before it; both start at
     * 0, so the first shadow is highlighted after the first init.
     */
    private int currentIndex = 0;
    private int lastIndex = 0;

    public NvsMultiClipThumbnailHorizontalScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public NvsMultiClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NvsMultiClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NvsMultiClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Both paddings sent to the superclass are centerOffset, so at scroll 0 the first clip starts
     * at the screen centre and the last can be scrolled there.
     */
    private void setThumbnailSequenceView(ArrayList<ThumbnailSequenceDesc> thumbnailSequenceDescArray) {
        if (thumbnailSequenceDescArray != null) {
            //设置清单
            super.setThumbnailSequenceDescArray(thumbnailSequenceDescArray);
            //设置1微秒等比例的物理象素
            super.setPixelPerMicrosecond(pixelPerMicrosecond);
            //根据宽高比，初始化缩略图大小
            super.setThumbnailAspectRatio(thumbnailAspectRatio);
            //设置可是区域X坐标
            super.setStartPadding(this.centerOffset);
            super.setEndPadding(this.centerOffset);
        }
    }

    /**
     * 切换转场效果
     *
     * @param selectViewIndex
     * @param filterItem
     */
    public void changeTransition(int selectViewIndex, FilterItem filterItem) {
        // The index must name an existing marker; the extra marker after the last clip is not in
        // transitionViews, so this method cannot change it.
        if (selectViewIndex >= 0 && selectViewIndex < transitionViews.size()) {
            transitionViews.get(selectViewIndex).setTransitionBO(filterItem);
        }
    }

    @Override
    public double getPixelPerMicrosecond() {
        return pixelPerMicrosecond;
    }

    @Override
    public float getThumbnailAspectRatio() {
        return thumbnailAspectRatio;
    }

    public int getTotalSequenceWidth() {
        double width = (double) durationMicrosecond * pixelPerMicrosecond + 0.5;
        return (int) Math.floor(width);
    }

    /**
     * A null timeline returns at once; a missing track returns after durationMicrosecond has
     * already been updated. transitionHashMap must be non-null whenever some clip has a transition
     * with a non-empty name or id.
     */
    public void initMultiThumbanil(NvsTimeline timeline, HashMap<String, FilterItem> transitionHashMap) {
        if (timeline == null) return;
        this.timeline = timeline;
        durationMicrosecond = timeline.getDuration();
        //获取第一条视频轨道
        NvsVideoTrack videoTrack = this.timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return;
        }
        //获取片段数量
        int clipCount = videoTrack.getClipCount();
        // Ranges are laid end to end from centerOffset, each starting where the previous one
        // ended.
        clipRanges.clear();
        int startX = centerOffset;//片段初始位置
        int endX = centerOffset;//片段结束位置
        transitions.clear();
        Log.e("initMultiThumbanil", "initMultiThumbanil1:" + System.currentTimeMillis());
        //新建清单
        ArrayList<ThumbnailSequenceDesc> thumbnailSequenceDescArray = new ArrayList<>();
        for (int clipIndex = 0; clipIndex < clipCount; clipIndex++) {
            //在轨道上获取clip
            NvsClip clip = videoTrack.getClipByIndex(clipIndex);
            // A null clip gets no descriptor, range or transition entry, so every later list index
            // shifts down by one relative to clipIndex.
            if (clip == null) {
                continue;
            }
            //新建缩略图的描述
            ThumbnailSequenceDesc desc = new ThumbnailSequenceDesc();
            desc.filePath = clip.getFilePath();
            desc.trimIn = clip.getTrimIn();
            desc.trimOut = clip.getTrimOut();
            desc.inPoint = clip.getInPoint();
            desc.outPoint = clip.getOutPoint();
            thumbnailSequenceDescArray.add(desc);
            // Pixel width is the trimmed source span divided by speed, rounded half up; e.g.
            // 3,000,000 µs at 0.0001 px/µs and speed 1 gives 300 px, so with centerOffset 540 the
            // first range is 540..840 and the next starts at 840.
            double width = (double) (clip.getTrimOut() - clip.getTrimIn()) * pixelPerMicrosecond / clip.getSpeed() + 0.5;
            int clipWidth = (int) Math.floor(width);
            ClipRange clipRange = new ClipRange();
            FilterItem item = new FilterItem();
            item.setFilterMode(FilterItem.FILTERMODE_NO);
            item.setFilterName(context.getString(R.string.transition_none));
            // For clip 0 the same item is first added as the leading "none" entry; a later map
            // lookup only rebinds the local variable, so slot 0 keeps "none".
            if (clipIndex == 0) {
                //第一个片段缩略图之前的转场强制设为无
                transitions.add(item);
            }
            // This is the transition that follows the clip. Type 0 is looked up by built-in name
            // and other types by package id; an empty name or one missing from the map leaves the
            // entry as "none".
            NvsVideoTransition videoTransition = videoTrack.getTransitionBySourceClipIndex(clipIndex);
            item.setFilterMode(FilterItem.FILTERMODE_NO);
            item.setFilterName(context.getString(R.string.transition_none));
            if (videoTransition != null) {
                if (videoTransition.getVideoTransitionType() == 0) {
                    //内置特效
                    String selectedName = videoTransition.getBuiltinVideoTransitionName();
                    if (!TextUtils.isEmpty(selectedName)) {
                        if (transitionHashMap.get(selectedName) != null) {
                            item = transitionHashMap.get(selectedName);
                        }
                    }

                } else {
                    //非内置特效
                    String selectedName = videoTransition.getVideoTransitionPackageId();
                    if (!TextUtils.isEmpty(selectedName)) {
                        if (transitionHashMap.get(selectedName) != null) {
                            item = transitionHashMap.get(selectedName);
                        }
                    }
                }
            }
            transitions.add(item);
            clipRange.setStartX(startX);
            if (clipIndex <= clipCount - 1) {
                endX += clipWidth;
                clipRange.setEndX(endX);
            }
            clipRanges.add(clipRange);
            startX = endX;

        }
        Log.e("initMultiThumbanil", "initMultiThumbanil2:" + System.currentTimeMillis());
        //赋值 清单
        setThumbnailSequenceView(thumbnailSequenceDescArray);
        Log.e("initMultiThumbanil", "initMultiThumbanil3:" + System.currentTimeMillis());
        //这里设置shadowLayout的宽度
        RelativeLayout.LayoutParams shaoowLayoutParams = (RelativeLayout.LayoutParams) shadowLayout.getLayoutParams();
        // The shadow strip is sized from durationMicrosecond through getTotalSequenceWidth, not
        // from the summed clip ranges.
        shaoowLayoutParams.width = getTotalSequenceWidth();
        shadowLayout.setLayoutParams(shaoowLayoutParams);
        //删除旧ShowView及响应点击事件
        shadowLayout.removeAllViews();
        shadowViews.clear();
        //删除所有旧transitionView及响应点击事件
        transitionLayout.removeAllViews();
        transitionViews.clear();
        if (clipRanges != null && clipRanges.size() > 0) {
            for (int i = 0; i < clipRanges.size(); i++) {
                //缩略图之间的空隙加了View阴影，所以要减去阴影宽度
                int width = clipRanges.get(i).endX - clipRanges.get(i).startX - shadowGap;
                if (i == 0 || i == clipRanges.size() - 1) {
                    //第一个及最后一个缩略图左右没有空隙
                    width = clipRanges.get(i).endX - clipRanges.get(i).startX - shadowGap / 2;
                }
                if (clipRanges.size() == 1) {
                    //如果只有一个缩略图
                    width = clipRanges.get(i).endX - clipRanges.get(i).startX;
                }
                ThumbnailShadowView thumbnailShadowView = new ThumbnailShadowView(context);
                thumbnailShadowView.setHightLight(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = shadowGap;//缩略图阴影之间的间隔
                if (i == 0) {
                    layoutParams.leftMargin = 0;
                }
                // currentIndex survives from earlier scrolling; if it is past the new clip count,
                // no shadow starts highlighted.
                if (i == currentIndex) {
                    Log.e("onScrollChanged", "init" + currentIndex);
                    thumbnailShadowView.setHightLight(true);
                }
                //加入一段缩略图阴影
                shadowLayout.addView(thumbnailShadowView, layoutParams);
                shadowViews.add(thumbnailShadowView);
                //每段缩略图阴影添加点击事件，点击后定位到选中片段位置
                thumbnailShadowView.setOnClickListener(new ClipClickListener(this, i));

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(transitionWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                TimeLineTransitionView transitionView = new TimeLineTransitionView(context);
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                // Markers are centred on the clip's left boundary. transitionLayout has no margin,
                // so the centerOffset-based range coordinates place them directly; e.g. startX 840
                // with a 48 px marker gives margin 816.
                params2.leftMargin = clipRanges.get(i).startX - transitionWidth / 2;
                if (i == 0) {
                    //暂时把第一段缩略图左边的转场线条去掉
                    transitionView.setLineVisibity(View.GONE);
                }
                //加入转场
                transitionLayout.addView(transitionView, params2);
                transitionViews.add(transitionView);
                transitionView.setOnClickListener(new TransitionNoDoubleClickListener(this, i, transitionView));
                if (i == clipRanges.size() - 1) {
                    //最后一段缩略图右边加上转场
                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(transitionWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    TimeLineTransitionView transitionView2 = new TimeLineTransitionView(context);
                    //暂时把最后一段缩略图右边的转场线条去掉
                    transitionView2.setLineVisibity(View.GONE);
                    // The trailing marker receives entry i+1 only when the leading "none" entry
                    // exists, that is when clip 0 was not null; otherwise it keeps the view's
                    // default.
                    if (transitions.size() == clipRanges.size() + 1) {
                        transitionView2.setTransitionBO(transitions.get(i + 1));
                    }
                    params3.addRule(RelativeLayout.CENTER_VERTICAL);
                    // Centred on the end boundary of the last clip.
                    params3.leftMargin = clipRanges.get(i).endX - transitionWidth / 2;
                    //如果是最后一个缩略图，找出最后一个转场添加至缩略图右边
                    transitionLayout.addView(transitionView2, params3);
                    transitionView2.setOnClickListener(new LastTransitionClickListener(this, i + 1, transitionView));
                }
                //设置转场效果
                transitionView.setTransitionBO(transitions.get(i));
            }
        }
        Log.e("initMultiThumbanil", "initMultiThumbanil4:" + System.currentTimeMillis());


    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("onScrollChanged", "onScrollChanged:" + l);
        if (clipRanges != null && clipRanges.size() > 0) {
            for (int i = 0; i < clipRanges.size(); i++) {
                Log.e("onScrollChanged", "start:" + (clipRanges.get(i).startX - centerOffset));
                Log.e("onScrollChanged", "end:" + (clipRanges.get(i).endX - centerOffset));
                //获取缩略图响应片段区间
                if (l >= clipRanges.get(i).startX - centerOffset && (i == clipRanges.size() - 1 ? l <= clipRanges.get(i).endX - centerOffset : l < clipRanges.get(i).endX - centerOffset)) {
                    Log.e("onScrollChanged", "currentIndex:" + currentIndex);
                    Log.e("onScrollChanged", "lastIndex:" + lastIndex);
                    //选中片段
                    currentIndex = i;
                    // On a switch only the old and new shadows are touched; otherwise every shadow
                    // is re-synced so that exactly the current one stays highlighted, e.g. after
                    // initMultiThumbanil rebuilt them.
                    if (currentIndex != lastIndex) {
                        //片段切换
                        if (lastIndex >= 0 && lastIndex < clipRanges.size()) {
                            //旧片段缩略图阴影置为非高亮
                            shadowViews.get(lastIndex).setHightLight(false);
                        }
                        //选中片段阴影置为高亮
                        shadowViews.get(currentIndex).setHightLight(true);
                        lastIndex = currentIndex;
                    } else {
                        //当前片段未有切换
                        for (int j = 0; j < shadowViews.size(); j++) {
                            //其它片段置为非高亮
                            if (j != currentIndex) {
                                shadowViews.get(j).setHightLight(false);
                            } else {
                                //选中片段阴影置为高亮
                                shadowViews.get(currentIndex).setHightLight(true);
                            }
                        }
                    }
                    break;
                }
            }
        }


        if (scrollListener != null) {
            // When l falls in no range, currentIndex keeps its previous value and that value is
            // still reported.
            scrollListener.onScrollChanged(currentIndex, l, oldl);
        }
    }

    public void scroll2EndX(int position) {
        if (position >= 0 && position < clipRanges.size()) {
            // Scrolls so the clip's last pixel, endX - 1, is under the centre line, which the
            // half-open test in onScrollChanged still assigns to this clip.
            smoothScrollTo(clipRanges.get(position).endX - centerOffset - 1, 0);
        }
    }

    public void scroll2Index(int index) {
        smoothScrollToIndex(index);
    }

    @Override
    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;

    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public void setOnTransitionItemClick(TimeLineTransitionView.TransitionClickListener listener) {
        this.transitionItemClickListener = listener;
    }

    @Override   //设置1微秒的物理象素
    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        // Only stored; it reaches the superclass and the width math when initMultiThumbanil runs,
        // so set it beforehand.
        this.pixelPerMicrosecond = pixelPerMicrosecond;
    }

    @Override
    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    @Override
    public void setThumbnailAspectRatio(float thumbnailAspectRatio) {
        this.thumbnailAspectRatio = thumbnailAspectRatio;
    }

    private void initViews(Context context) {
        this.context = context;
        // Requires the superclass to have added a RelativeLayout as child 0.
        container = (RelativeLayout) getChildAt(0);
        //设计参照宽度的居中距离
        centerOffset = ScreenUtils.getWidth(context) / 2;
        //阴影间隔
        shadowGap = ScreenUtils.dip2px(context, 2);
        //转场宽度
        transitionWidth = ScreenUtils.dip2px(context, 24);
        //定义阴影
        shadowLayout = new LinearLayout(context);
        shadowLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Shadows start at centerOffset, the same x where the first clip range begins.
        params.leftMargin = centerOffset;
        container.addView(shadowLayout, params);
        //定义转场效果布局
        transitionLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams trantionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        trantionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(transitionLayout, trantionParams);
    }

    final void smoothScrollToIndex(int position) {
        // Does nothing when either index is out of range or the target is already current.
        // lastIndex is set first, so on arrival onScrollChanged sees a switch.
        if (currentIndex >= 0 && currentIndex < clipRanges.size() && position >= 0 && position < clipRanges.size() && currentIndex != position) {
            lastIndex = currentIndex;
            double endX = (double) NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline) * pixelPerMicrosecond + 0.5;
            // The current x comes from the playhead position, rounded and shifted by centerOffset,
            // rather than from the scroll offset, so this assumes the strip is scrolled to match
            // the playhead.
            int currentX = (int) Math.floor(endX) + centerOffset;
            // Moving left lands one pixel before the target's end, and moving right one pixel
            // after its start, both inside the target range; e.g. currentX 900 and target startX
            // 1140 scroll by 241 px.
            if (currentIndex > position) {
                smoothScrollBy(clipRanges.get(position).endX - currentX - 1, 0);
            } else {
                smoothScrollBy(clipRanges.get(position).startX - currentX + 1, 0);
            }
        }
    }


    TimeLineTransitionView.TransitionClickListener transitionItemClickListener;


}
