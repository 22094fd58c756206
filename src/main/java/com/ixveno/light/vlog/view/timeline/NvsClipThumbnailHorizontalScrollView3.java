/*
 * Shows thumbnails for the first clip of the timeline's first video track and lays a resizable
 * selection frame over them, with a dark shade on each side, for picking a trim range at the
 * clip's current speed. The scale, aspect-ratio and padding setters only store their values.
 * initMultiThumbanil pushes those values to the superclass and turns the clip's allowed and
 * current trim bounds into pixel positions held in clipRange. clipRange then sizes the frame and
 * both shades. initViews creates the frame with a drag listener that receives this view, and
 * scroll changes go to the registered listener with clip index 0.
 */
package com.ixveno.light.vlog.view.timeline;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 单片段调速，裁剪HorizontalScrollView
 */
public class NvsClipThumbnailHorizontalScrollView3 extends NvsMultiThumbnailSequenceView {

    private Context context;
    private RelativeLayout container;
    //左右两遍阴影
    View leftShade;
    View rightShade;

    //可以调整的view
    private ThumbnailFlexibleBaseView flexibleView;

    private OnScrollChangedListener scrollListener;

    private NvsTimeline timeline;

    /**
     * clip显示范围
     */
    ClipRange clipRange = new ClipRange();

    private int scrollOffset = 0;

    //限制的最小duration(微秒)
    private long minDurationMicrosecond = 500000L;

    //比例,物理像素(微秒)
    double pixelPerMicrosecond = 0.0F;

    //宽高比
    private float thumbnailAspectRatio = 9.0F / 16.0F;

    //设置可视区域边框
    private int startPadding = 0;  // start of the time line paddings.
    /**
     * Stored by setEndPadding and handed to the superclass only inside setThumbnailSequenceView.
     */
    private int endPadding = 0;    // end of the time line paddings.

    //总时长
    private long durationMicrosecond = 0;

    public interface ThumbnailScrollListener {
        void dragChanging();

        void thumbnailScroll(boolean isScroll);
    }

    ThumbnailScrollListener thumbnailListener;

    /**
     * Every constructor calls initViews after super, because initViews reads the superclass's
     * first child and adds the shades and the frame to it.
     */
    public NvsClipThumbnailHorizontalScrollView3(Context context) {
        super(context);
        initViews(context);
    }

    public NvsClipThumbnailHorizontalScrollView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NvsClipThumbnailHorizontalScrollView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NvsClipThumbnailHorizontalScrollView3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Pushes the locally stored scale, aspect ratio and paddings to the superclass together with
     * the descriptors; a null list skips everything, so none of the stored settings reach the
     * superclass in that case.
     */
    private void setThumbnailSequenceView(ArrayList<ThumbnailSequenceDesc> thumbnailSequenceDescArray) {
        if (thumbnailSequenceDescArray != null) {
            //设置清单
            super.setThumbnailSequenceDescArray(thumbnailSequenceDescArray);
            //设置1微秒等比例的物理象素
            super.setPixelPerMicrosecond(pixelPerMicrosecond);
            //根据宽高比，初始化缩略图大小
            super.setThumbnailAspectRatio(thumbnailAspectRatio);
            //设置可是区域Padding宽度
            super.setStartPadding(startPadding);
            super.setEndPadding(endPadding);
        }
    }

    //获取可用长度是范围
    public ClipRange getClipRange() {
        return clipRange;
    }

    @Override
    public double getPixelPerMicrosecond() {
        return pixelPerMicrosecond;
    }

    @Override
    public float getThumbnailAspectRatio() {
        return thumbnailAspectRatio;
    }

    /**
     * Rounds duration × scale half up; e.g. 5,000,000 µs at 0.0001 px/µs gives 500.5, floored to
     * 500 px.
     */
    public int getTotalSequenceWidth() {
        double width = (double) durationMicrosecond * pixelPerMicrosecond + 0.5;
        return (int) Math.floor(width);
    }

    //初始化缩略图
    public void initMultiThumbanil(NvsTimeline timeline, ClipInfo clipInfo) {
        // A null timeline returns at once; a missing first track or clip returns later, after
        // timeline and durationMicrosecond have already been replaced but before clipRange or any
        // layout changes.
        if (timeline == null) return;
        this.timeline = timeline;
        durationMicrosecond = timeline.getDuration();
        //获取第一条视频轨道
        NvsVideoTrack videoTrack = this.timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return;
        }
        //新建清单
        ArrayList<ThumbnailSequenceDesc> thumbnailSequenceDescArray = new ArrayList<>();
        //在轨道上获取clip
        NvsClip clip = videoTrack.getClipByIndex(0);
        if (clip == null) {
            return;
        }
        // Negative values in clipInfo count as unset: each bound falls back to the clip's own trim
        // point, so by default the allowed range equals the current trim.
        long minTrimIn = clipInfo.getMinTrinIn();
        long maxTrimOut = clipInfo.getMaxTrimOut();
        if (minTrimIn < 0) {
            minTrimIn = clip.getTrimIn();
        }
        if (maxTrimOut < 0) {
            maxTrimOut = clip.getTrimOut();
        }
        //调整后
        long lastTrimIn = minTrimIn;
        long lastTrimOut = maxTrimOut;

        //设计变速后，计算的变化，视频选取（缩略图）
        double sourceStartTimeDouble = (double) lastTrimIn / clip.getSpeed();
        // The allowed start is divided by the clip speed and rounded half up; the descriptor
        // covers durationMicrosecond from that source point and maps it onto
        // 0..durationMicrosecond of the strip.
        long sourceStartTime = (long) Math.floor(sourceStartTimeDouble + 0.5);
        //新建缩略图的描述
        ThumbnailSequenceDesc desc = new ThumbnailSequenceDesc();
        desc.filePath = clip.getFilePath();
        desc.trimIn = sourceStartTime;
        desc.trimOut = sourceStartTime + durationMicrosecond;
        desc.inPoint = 0;
        desc.outPoint = durationMicrosecond;
        thumbnailSequenceDescArray.add(desc);
        //可用区间截图
        //最小可裁
        int minX = this.startPadding;
        // Allowed span in pixels, rounded up; e.g. 10,000,000 µs at 0.0001 px/µs and speed 2 gives
        // 500 px, so maxX = startPadding + 500.
        int rangeWidth = (int) Math.ceil((double) (lastTrimOut - lastTrimIn) * this.pixelPerMicrosecond / clip.getSpeed());
        clipRange.setMinX(minX);
        clipRange.setMaxX(minX + rangeWidth);

        //设置裁剪的边界,新裁剪边界
        long lastTrimIn2 = clipInfo.getTrimIn();
        // The current trim bounds fall back to the clip's trim in the same way when clipInfo holds
        // a negative value.
        if (lastTrimIn2 < 0) {
            lastTrimIn2 = clip.getTrimIn();
        }
        long lastTrimOut2 = clipInfo.getTrimOut();
        if (lastTrimOut2 < 0) {
            lastTrimOut2 = clip.getTrimOut();
        }

        double duration = (double) (lastTrimOut2 - lastTrimIn2) * this.pixelPerMicrosecond / clip.getSpeed();
        int standardWidth = (int) Math.ceil(duration);
        //设置新框体，裁剪的边界
        int leftStartPosition = minX;
        // The frame starts at minX, shifted right by the rounded pixel distance from the allowed
        // start to the current start; e.g. a start 2,000,000 µs later at 0.0001 px/µs and speed 2
        // moves it 100 px.
        if (lastTrimIn2 != lastTrimIn) {
            double distance = (double) (lastTrimIn2 - lastTrimIn)
                    * this.pixelPerMicrosecond / clip.getSpeed() + 0.5;
            leftStartPosition += (int) Math.floor(distance);
        }
        // Start and left edges begin equal, as do end and right edges; the span is the ceiling of
        // the current trim length in pixels.
        int rightEndPosition = leftStartPosition + standardWidth;
        clipRange.setStartX(leftStartPosition);
        clipRange.setLeftX(leftStartPosition);
        clipRange.setEndX(rightEndPosition);
        clipRange.setRightX(rightEndPosition);
        //赋值 清单
        setThumbnailSequenceView(thumbnailSequenceDescArray);

        // Frame widths add 14 dp to each side of the pixel span, and the left margin below
        // subtracts 14 dp, so the span itself stays between startX and endX.
        int width = clipRange.endX - clipRange.startX + ScreenUtils.dip2px(context, 14) * 2;
        // Minimum width is minDurationMicrosecond × scale rounded up, plus 28 dp; e.g. 500,000 µs
        // at 0.0001 px/µs gives 50 px plus the padding.
        int minWidth = (int) Math.ceil((double) minDurationMicrosecond * pixelPerMicrosecond) + ScreenUtils.dip2px(context, 14) * 2;
        int maxWidth = clipRange.maxX - clipRange.minX + ScreenUtils.dip2px(context, 14) * 2;
        //改变可调整框体
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = clipRange.startX - ScreenUtils.dip2px(context, 14);
        flexibleView.setLayoutParams(params);
        flexibleView.setMaxWidth(maxWidth);
        flexibleView.setMinWidth(minWidth);
        //设置可调整框体的边界线
        flexibleView.setClipRange(clipRange);
        //根据可调整框体的边界线，设置左右阴影
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftShade.getLayoutParams();
        // The left shade covers from the allowed start minX to the frame's startX; its width is 0
        // when the current trim begins at the allowed start.
        leftParams.leftMargin = clipRange.minX;
        leftParams.width = clipRange.startX - clipRange.minX;
        leftShade.setLayoutParams(leftParams);

        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightShade.getLayoutParams();
        // The right shade is placed right of the frame by its layout rule; its width is the
        // allowed span minus the frame's span minus 28 dp.
        rightParams.width = maxWidth - ScreenUtils.dip2px(context, 14) * 2 - width;
        rightShade.setLayoutParams(rightParams);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The index argument is always 0 here; l and oldl are the new and previous horizontal
            // scroll offsets.
            scrollListener.onScrollChanged(0, l, oldl);
        }
    }


    @Override
    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;

    }

    //设置拖动的最小时间微秒
    public void setMinDurationMicrosecond(long minDurationMicrosecond) {
        this.minDurationMicrosecond = minDurationMicrosecond;
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public void setOnThumbnailScroll(ThumbnailScrollListener listener) {
        this.thumbnailListener = listener;
    }


    @Override             //设置1微秒的物理象素
    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        // Only stored; it reaches the superclass and the pixel math when initMultiThumbanil runs,
        // so set it beforehand. With the default 0, every computed width is 0.
        this.pixelPerMicrosecond = pixelPerMicrosecond;
    }

    //设置缩泄露宽度（x坐标）
    @Override
    public void setStartPadding(int startPadding) {
        // Also serves as minX, the left end of the allowed range, in initMultiThumbanil.
        this.startPadding = startPadding;
    }

    //设置缩放比率（高宽比）
    @Override
    public void setThumbnailAspectRatio(float thumbnailAspectRatio) {
        this.thumbnailAspectRatio = thumbnailAspectRatio;
    }


    private void initViews(Context context) {
        this.context = context;

        // The super constructor must already have added a RelativeLayout as child 0; otherwise the
        // cast or the next call throws.
        container = (RelativeLayout) getChildAt(0);
        View containerBg = container.getChildAt(0);
        if (containerBg != null) {
            containerBg.setPadding(0, ScreenUtils.dip2px(this.context, 3), 0, ScreenUtils.dip2px(this.context, 3));
        }
        //左侧阴影
        leftShade = new View(this.context);
        leftShade.setBackgroundColor(ContextCompat.getColor(this.context, R.color.black50));
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // startPadding is still 0 here, because field initializers run after the super
        // constructor; initMultiThumbanil sets the real margin later.
        leftParams.leftMargin = this.startPadding;

        container.addView(leftShade, leftParams);


        //右边阴影
        rightShade = new View(this.context);
        rightShade.setBackgroundColor(ContextCompat.getColor(this.context, R.color.black50));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The rule refers to the id given to flexibleView below, and RelativeLayout resolves it at
        // layout time, so the shade can be added before the frame.
        rightParams.addRule(RelativeLayout.RIGHT_OF, R.id.flexibleView);
        container.addView(rightShade, rightParams);


        flexibleView = new ThumbnailFlexibleView(this.context);
        flexibleView.setId(R.id.flexibleView);
        // The drag listener gets this view, which lets it reach the package-private clipRange and
        // shades.
        flexibleView.setOnDragListener(new ClipThumbnailDragListener3(this));
        container.addView(flexibleView);
    }
}
