/*
 * Reads the music and voice-over clips from the shared TimelineData instance on every draw and
 * maps their microsecond in and out points to x. The mapping uses the strip's start padding,
 * pixels per microsecond and scroll, and timeAt inverts it. Nothing is drawn until setStrip is
 * called, and timeAt needs it too. The class adds no touch handling of its own; callers pass
 * events to the detector from getGestureDetector, whose single taps go to onTap.
 */
package com.ixveno.light.vlog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.vlog.dataInfo.ClipSettings;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The music and voice-over lanes under the clip thumbnails: each piece of music or voice-over is a
 * bar from its in point to its out point, scrolled with the thumbnail strip. The chosen bar is
 * framed; taps go to the tap listener.
 */
public class MusicTimelineView extends View {
    private final Paint musicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private NvsMultiThumbnailSequenceView strip;
    private ClipSettings selected;
    private Function1<? super MotionEvent, Boolean> onTap;

    public MusicTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        musicPaint.setColor(Color.parseColor("#5AC3BE"));
        recordPaint.setColor(Color.parseColor("#FFCF00"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap counts as handled only when a listener is set and returns true.
                return onTap != null && onTap.invoke(e);
            }
        });
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    /** The thumbnail strip whose scale and scrolling the lanes follow. */
    public void setStrip(NvsMultiThumbnailSequenceView strip) {
        this.strip = strip;
    }

    public void setOnTap(Function1<? super MotionEvent, Boolean> onTap) {
        this.onTap = onTap;
    }

    public void setSelected(ClipSettings selected) {
        this.selected = selected;
        invalidate();
    }

    /** The timeline time, in microseconds, under view x. */
    public long timeAt(float x) {
        // Inverse of drawLane's x. With scroll 300, x 100, padding 200 and 0.0001 px per µs, this
        // gives (300 + 100 - 200) / 0.0001 = 2,000,000 µs.
        return Math.round((strip.getScrollX() + x - strip.getStartPadding()) / strip.getPixelPerMicrosecond());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strip == null) {
            return;
        }
        // Music takes the upper half and voice-overs the lower; each lane stops 2 dp short of the
        // middle.
        float half = getHeight() / 2f;
        float gap = getResources().getDisplayMetrics().density * 2;
        drawLane(canvas, TimelineData.instance().getMusicData(), musicPaint, 0, half - gap);
        drawLane(canvas, TimelineData.instance().getRecordAudioData(), recordPaint, half + gap, getHeight());
    }

    private void drawLane(Canvas canvas, List<? extends ClipSettings> clips, Paint paint, float top, float bottom) {
        for (ClipSettings clip : clips) {
            // x = padding + time × pixels per µs - scroll, so bars slide left as scrollX grows.
            float left = (float) (strip.getStartPadding() + clip.getInPoint() * strip.getPixelPerMicrosecond()) - strip.getScrollX();
            float right = (float) (strip.getStartPadding() + clip.getOutPoint() * strip.getPixelPerMicrosecond()) - strip.getScrollX();
            RectF rect = new RectF(left, top, right, bottom);
            canvas.drawRect(rect, paint);
            // This is an identity check: only the very object passed to setSelected gets the
            // frame.
            if (clip == selected) {
                canvas.drawRect(rect, framePaint);
            }
        }
    }
}
