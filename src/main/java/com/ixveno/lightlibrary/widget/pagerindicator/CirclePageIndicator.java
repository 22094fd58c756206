/*
 * Draws one circle per page of the attached ViewPager. The selected page's circle uses the fill
 * paint and the others use the page paint. setViewPager reads the current item and registers a
 * listener that updates currentPage on each selection. The page count is read from the adapter at
 * every draw. Height is measured from the radius, while width follows the parent's spec.
 */
package com.ixveno.lightlibrary.widget.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int currentPage;
    /**
     * Radius in pixels; the dot centres are three radii apart.
     */
    private float radius = 6;
    private boolean centered;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its selection events no longer move the dots.
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    /**
     * Width of a ring around the unfilled dots; 0 draws them solid.
     */
    public void setStrokeWidth(float width) {
        pagePaint.setStrokeWidth(width);
        // A positive width turns the unselected dots into rings of that width; the selected dot is
        // unaffected.
        pagePaint.setStyle(width > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is the dot diameter plus vertical padding plus one pixel: radius 6 with
        // padding 4 and 4 gives 21.
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize honours an exact or at-most height spec and otherwise uses the wanted
        // height.
        setMeasuredDimension(getMeasuredWidth(), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        // No pager or no adapter draws nothing.
        if (count == 0) {
            return;
        }
        float spacing = radius * 3;
        float rowWidth = spacing * (count - 1);
        // Centred mode puts the row of centres in the middle: width 200, radius 6 and 5 pages give
        // spacing 18, row 72 and a first centre at 64. Otherwise the first dot touches the left
        // padding.
        float startX = centered ? (getWidth() - rowWidth) / 2f : getPaddingLeft() + radius;
        // Vertically the dots align to the top padding and are not centred in the view.
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
