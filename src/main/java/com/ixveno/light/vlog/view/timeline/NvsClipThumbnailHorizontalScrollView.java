/*
 * Shows thumbnails of the first clip on a timeline's first video track in a horizontal strip, and
 * lays a resizable ThumbnailFlexibleView over the trimmed span. The constructors add the overlay
 * children through initViews. A caller then sets pixelPerMicrosecond and calls initMultiThumbanil,
 * which turns the ClipInfo trim times into pixel positions in clipRange and sizes the overlay from
 * them. Scroll changes go to an optional listener.
 */
package com.ixveno.light.vlog.view.timeline;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;

public class NvsClipThumbnailHorizontalScrollView extends NvsMultiThumbnailSequenceView {

    private Context context;

    private RelativeLayout container;

    private ThumbnailFlexibleView flexibleView;

    View startSpacerView;

    View endSpacerView;

    /**
     * Half the screen width in pixels, used as both paddings of the strip and as clipRange.minX.
     */
    int centerX = 0;

    private int scrollOffset = 0;

    private NvsTimeline timeline;

    private OnScrollChangedListener scrollListener;

    /**
     * Shortest allowed trim in microseconds, default 500000 (half a second); it becomes the
     * flexible view's minimum width.
     */
    private long minDurationMicrosecond = 500000;

    /**
     * Stays 0.0 until setPixelPerMicrosecond is called, and at 0.0 every span in
     * initMultiThumbanil is 0 pixels wide; 0.0001 gives 100 pixels per second.
     */
    double pixelPerMicrosecond = 0.0;

    private float thumbnailAspectRatio = (float) (9.0 / 16.0);

    private int startPadding = 0;
    private int endPadding = 0;
    private long duration = 0;


    /**
     * minX..maxX bound the trimmable span and startX/leftX..endX/rightX the current trim, in
     * content pixels that include the centerX start padding.
     */
    ClipRange clipRange = new ClipRange();
    ThumbnailScrollListener thumbnailScrollListener;

    /**
     * Calls super directly, bypassing this class's overrides that only record values, so the base
     * view receives the stored scale and aspect ratio; a null list changes nothing.
     */
    private void setThumbnailSequenceView(ArrayList<ThumbnailSequenceDesc> clipDescArray) {
        if (clipDescArray != null) {
            super.setThumbnailSequenceDescArray(clipDescArray);
            super.setPixelPerMicrosecond(pixelPerMicrosecond);
            super.setThumbnailAspectRatio(thumbnailAspectRatio);
            super.setStartPadding(centerX);
            super.setEndPadding(centerX);
        }
    }

    /**
     * Returns the field itself, so each initMultiThumbanil call updates the object callers already
     * hold.
     */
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
     * Rounded half up and without the paddings: 10,000,000 µs at 0.0001 px/µs gives 1000. duration
     * is 0 before initMultiThumbanil.
     */
    public int getTotalSequenceWidth() {
        return (int) Math.floor(duration * pixelPerMicrosecond + 0.5);
    }

    /**
     * clipInfo must be non-null, since it is used unchecked. A missing timeline, first video track
     * or first clip ends the call before clipRange or any layout changes.
     */
    public void initMultiThumbanil(NvsTimeline timeline, ClipInfo clipInfo) {
        if (timeline == null) {
            return;
        }
        this.timeline = timeline;
        duration = this.timeline.getDuration();
        NvsVideoTrack videoTrack = this.timeline.getVideoTrackByIndex(0);
        if (videoTrack == null) {
            return;
        }
        ArrayList<ThumbnailSequenceDesc> desArr = new ArrayList<>();
        NvsClip nvsClip = videoTrack.getClipByIndex(0);
        if (nvsClip == null) {
            return;
        }

        // A negative minimum trim-in or maximum trim-out is replaced below by the clip's own
        // trim-in or trim-out.
        long minTrimInOrg = clipInfo.getMinTrinIn();
        long maxTrimOutOrg = clipInfo.getMaxTrimOut();

        //获取最小剪裁入点
        if (minTrimInOrg < 0) {
            minTrimInOrg = nvsClip.getTrimIn();
        }
        //获取最大剪裁出点
        if (maxTrimOutOrg < 0) {
            maxTrimOutOrg = nvsClip.getTrimOut();
        }

        // Divided by clip speed and rounded half up: 1,000,000 at speed 2.0 gives 500,000.
        long sourceStartTime = (long) Math.floor(minTrimInOrg / nvsClip.getSpeed() + 0.5);

        // One descriptor covers the whole timeline, 0 to duration, reading the file from
        // sourceStartTime for the same length.
        ThumbnailSequenceDesc clipDesc = new ThumbnailSequenceDesc();
        clipDesc.filePath = nvsClip.getFilePath();
        clipDesc.trimIn = sourceStartTime;
        clipDesc.trimOut = sourceStartTime + duration;
        clipDesc.inPoint = 0;
        clipDesc.outPoint = duration;
        desArr.add(clipDesc);

        // The trimmable span starts at centerX and is its length times pixelPerMicrosecond over
        // speed wide: centerX 540, 10,000,000 µs, 0.0001 px/µs and speed 1 give minX 540 and maxX
        // 1540.
        int totalWidth = centerX;
        int sX = totalWidth;
        totalWidth = (int) (totalWidth + Math.floor((maxTrimOutOrg - minTrimInOrg) * pixelPerMicrosecond / nvsClip.getSpeed() + 0.5));
        clipRange.setMinX(sX);
        clipRange.setMaxX(totalWidth);

        long minTrimIn = clipInfo.getTrimIn();
        long maxTrimOut = clipInfo.getTrimOut();

        //获取剪裁入点
        if (minTrimIn < 0) {
            minTrimIn = nvsClip.getTrimIn();
        }
        //获取剪裁出点
        if (maxTrimOut < 0) {
            maxTrimOut = nvsClip.getTrimOut();
        }


        int minTrimW = (int) Math.floor((maxTrimOut - minTrimIn) * pixelPerMicrosecond / nvsClip.getSpeed() + 0.5);
        int offers;
        int currentStartW;
        int currentEndW;
        // Both branches put startX and leftX at centerX plus the trim-in offset, which is 0 when
        // trim-in equals the minimum. Example: minimum 0, trim-in 2,000,000 and trim-out 7,000,000
        // give offers 200, startX 740, minTrimW 500 and endX 1240.
        if (minTrimIn != minTrimInOrg) {
            offers = (int) Math.floor((minTrimIn - minTrimInOrg) * pixelPerMicrosecond / nvsClip.getSpeed() + 0.5);
            currentStartW = centerX + offers;
            clipRange.setStartX(currentStartW);
            clipRange.setLeftX(currentStartW);

        } else {
            offers = 0;
            currentStartW = centerX + offers;
            clipRange.setStartX(currentStartW);
            clipRange.setLeftX(currentStartW);
        }
        currentEndW = currentStartW + minTrimW;
        clipRange.setEndX(currentEndW);
        clipRange.setRightX(currentEndW);

        setThumbnailSequenceView(desArr);

        int currentW = clipRange.endX - clipRange.startX;

        // The start spacer moves to startX with zero width; the end spacer keeps its alignment
        // rule and only loses its width.
        RelativeLayout.LayoutParams startLayoutParams = (RelativeLayout.LayoutParams) startSpacerView.getLayoutParams();
        startLayoutParams.leftMargin = clipRange.startX;
        startLayoutParams.width = 0;
        startSpacerView.setLayoutParams(startLayoutParams);

        RelativeLayout.LayoutParams endLayoutParams = (RelativeLayout.LayoutParams) endSpacerView.getLayoutParams();
        endLayoutParams.width = 0;
        endSpacerView.setLayoutParams(endLayoutParams);


        //设置ThumbnailFlexibleView宽度和偏移位置,高度为match_parent
        int width = currentW + ScreenUtils.dip2px(context, 14f) * 2;
        // With h = ScreenUtils.dip2px(context, 14f) on each side, the minimum is
        // ceil(minDurationMicrosecond times pixelPerMicrosecond) + 2h and the maximum is maxX -
        // minX + 2h. With h = 42 and the example above: width 584, minimum 134, maximum 1084.
        int minWidth = (int) Math.ceil(minDurationMicrosecond * pixelPerMicrosecond) + ScreenUtils.dip2px(context, 14f) * 2;
        int maxWidth = clipRange.maxX - clipRange.minX + ScreenUtils.dip2px(context, 14f) * 2;
        RelativeLayout.LayoutParams flexibleViewLayoutParams = new RelativeLayout.LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT);
        flexibleViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Shifting left by h puts the flexible view's inner edge on startX: 740 - 42 = 698.
        flexibleViewLayoutParams.leftMargin = clipRange.startX - ScreenUtils.dip2px(context, 14f);
        flexibleView.setLayoutParams(flexibleViewLayoutParams);
        flexibleView.setMaxWidth(maxWidth);
        flexibleView.setMinWidth(minWidth);
        flexibleView.setClipRange(clipRange);
    }

    /**
     * Passes only the horizontal positions l and oldl, with 0 as the first argument.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(0, l, oldl);
        }
    }

    /**
     * Like the other overriding setters here, this only records the value; the base view's
     * paddings come from centerX in setThumbnailSequenceView.
     */
    @Override
    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setMinDurationMicrosecond(long minDurationMicrosecond) {
        this.minDurationMicrosecond = minDurationMicrosecond;
    }

    public void setOnScrollListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnThumbnailScroll(ThumbnailScrollListener thumbnailScrollListener) {
        this.thumbnailScrollListener = thumbnailScrollListener;
    }

    /**
     * Call before initMultiThumbanil, because the base view gets this value only there.
     */
    @Override
    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
    }

    @Override
    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    @Override
    public void setThumbnailAspectRatio(float aspectRatio) {
        this.thumbnailAspectRatio = aspectRatio;
    }

    public NvsClipThumbnailHorizontalScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public NvsClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NvsClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NvsClipThumbnailHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The first child must be a RelativeLayout, or the cast throws ClassCastException.
     */
    private void initViews(Context context) {
        this.context = context;
        View contentView = getChildAt(0);
        container = (RelativeLayout) contentView;
        centerX = ScreenUtils.getWidth(this.context) / 2;

        startSpacerView = new View(this.context);
        startSpacerView.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout.LayoutParams startlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        startlayoutParams.leftMargin = centerX;
        container.addView(startSpacerView, startlayoutParams);

        endSpacerView = new View(this.context);
        endSpacerView.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout.LayoutParams endLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        endLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.nvsmultithumbnailsequenceview);
        container.addView(endSpacerView, endLayoutParams);

        // Added last, so it draws over the container's earlier children; its drags go to a
        // ClipThumbnailDragListener built with this view.
        flexibleView = new ThumbnailFlexibleView(this.context);
        flexibleView.setOnDragListener(new ClipThumbnailDragListener(this));
        container.addView(flexibleView);
    }

    public interface ThumbnailScrollListener {
        void thumbnailScroll(boolean scrollState);

        void dragChanging();
    }
}
