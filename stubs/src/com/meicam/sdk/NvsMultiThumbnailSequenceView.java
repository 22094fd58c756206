// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a horizontal strip
// for a sequence of clips that scrolls sideways. Its first child is a RelativeLayout holding the strip,
// which is startPadding + sequence length * pixelPerMicrosecond + endPadding wide. Each clip of the
// sequence shows as a plain grey band marked off into thumbnail cells; no video frames are decoded.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class NvsMultiThumbnailSequenceView extends HorizontalScrollView {
    private RelativeLayout content;
    private View strip;
    private ArrayList<ThumbnailSequenceDesc> thumbnailSequenceDescArray;
    private double pixelPerMicrosecond = 0.0001;
    private float thumbnailAspectRatio = 9f / 16f;
    private int startPadding;
    private int endPadding;
    private OnScrollChangeListener scrollChangeListener;

    public NvsMultiThumbnailSequenceView(Context context) {
        super(context);
        init(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        content = new RelativeLayout(context);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        strip = new SequenceStrip(context);
        content.addView(strip, new RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ArrayList<ThumbnailSequenceDesc> getThumbnailSequenceDescArray() {
        return thumbnailSequenceDescArray;
    }

    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDesc> descArray) {
        thumbnailSequenceDescArray = descArray;
        updateSequence();
    }

    public double getPixelPerMicrosecond() {
        return pixelPerMicrosecond;
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
        updateSequence();
    }

    /** Width over height of one thumbnail. */
    public float getThumbnailAspectRatio() {
        return thumbnailAspectRatio;
    }

    public void setThumbnailAspectRatio(float thumbnailAspectRatio) {
        this.thumbnailAspectRatio = thumbnailAspectRatio;
        refreshSequence();
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
        updateSequence();
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
        updateSequence();
    }

    public void setOnScrollChangeListenser(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    /** Resizes the strip after the sequence, scale or paddings changed. */
    public void updateSequence() {
        ViewGroup.LayoutParams params = strip.getLayoutParams();
        params.width = startPadding + (int) Math.round(sequenceDuration() * pixelPerMicrosecond) + endPadding;
        strip.setLayoutParams(params);
        refreshSequence();
    }

    /** Redraws the strip. */
    public void refreshSequence() {
        strip.invalidate();
    }

    private long sequenceDuration() {
        long duration = 0;
        if (thumbnailSequenceDescArray != null) {
            for (ThumbnailSequenceDesc desc : thumbnailSequenceDescArray) {
                duration = Math.max(duration, desc.outPoint);
            }
        }
        return duration;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, oldl);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(NvsMultiThumbnailSequenceView view, int x, int oldX);
    }

    /** One clip of the sequence: the span inPoint..outPoint of the timeline shows trimIn..trimOut of the file. */
    public static class ThumbnailSequenceDesc {
        public String filePath;
        public long inPoint;
        public long outPoint;
        public long trimIn;
        public long trimOut;
    }

    /**
     * Draws each clip as a grey band, one pixel apart, between the paddings, marked off into thumbnails
     * of the set aspect ratio.
     */
    private final class SequenceStrip extends View {
        private final Paint paint = new Paint();
        private final Paint tilePaint = new Paint();

        SequenceStrip(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            tilePaint.setColor(Color.GRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (thumbnailSequenceDescArray == null) {
                return;
            }
            for (ThumbnailSequenceDesc desc : thumbnailSequenceDescArray) {
                float left = startPadding + (float) (desc.inPoint * pixelPerMicrosecond);
                float right = startPadding + (float) (desc.outPoint * pixelPerMicrosecond) - 1;
                canvas.drawRect(left, 0, right, getHeight(), paint);
                float tileWidth = getHeight() * thumbnailAspectRatio;
                for (float x = left + tileWidth; tileWidth >= 1 && x < right; x += tileWidth) {
                    canvas.drawLine(x, 0, x, getHeight(), tilePaint);
                }
            }
        }
    }
}
