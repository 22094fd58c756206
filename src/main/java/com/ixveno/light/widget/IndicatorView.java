/*
 * Custom view that draws a row or column of filled dots, with the dot at currentIndex in the
 * selection colour. onMeasure caches the view size. onDraw computes the length of the dot run and
 * hands it to the horizontal or vertical routine, which centres the run and draws each dot.
 * Setters other than setCurrentIndex only store values and take effect on the next redraw, while
 * setCurrentIndex clamps, refreshes the paint and redraws.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixveno.lightlibrary.util.ScreenUtils;

import java.security.InvalidParameterException;

/**
 * 圆形指示器
 */
public class IndicatorView extends View {
    /**
     * One paint serves every dot; the draw loops switch its colour to the selection colour and
     * back.
     */
    private Paint paint;
    /**
     * 间距
     */
    private float spacing = 0;
    /**
     * 圆点直径
     */
    private float pointWidth = ScreenUtils.dp2px(5.0F);

    /**
     * 方向 默认为水平
     */
    private int orientation = 0;

    /**
     * View高度
     */
    private int measuredHeight;
    /**
     * view宽度
     */
    private int measuredWidth;
    /**
     * 未选中时圆形颜色
     */
    private int defaultColor = 0xFFFFFFFF;
    /**
     * 选中时圆形颜色
     */
    private int selectionColor = 0xFFFFFFFF;

    /**
     * 当前选中角标
     */
    private int currentIndex = 0;
    /**
     * 个数
     */
    private int count;
    /**
     * 垂直
     */
    public static final int VERTICAL = 1;
    /**
     * 水平
     */
    public static final int HORIZONTAL = 0;

    /**
     * 圆形
     */
    public static final int CIRCULAR = 1;
    private Context context;

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Keeps the single paint across calls and only re-applies its settings.
        if (paint == null) {
            paint = new Paint();
        }
        //生成的位置颜色
        paint.setColor(defaultColor);
        //是否抗锯齿
        paint.setAntiAlias(true);
        // FILL:仅内部 FILL_AND_STROKE:内部和描边 STROKE:仅描边
        paint.setStyle(Paint.Style.FILL);
        //绘制的线的宽度
        paint.setStrokeWidth(pointWidth);
    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // Length of the dot run along the chosen axis. For example, count 3, pointWidth 10 and
        // spacing 5 give 3*10 + 2*5 = 40.
        float totalWidth = count * pointWidth + (count - 1) * spacing;

        // Any orientation value other than VERTICAL draws horizontally.
        if (orientation == VERTICAL) {
            drawVertical(canvas, totalWidth);
        } else {
            drawHorizontal(canvas, totalWidth);
        }
    }

    /**
     * 绘制横向
     *
     * @param canvas    画布
     * @param currWidth 总长度
     */
    private void drawHorizontal(Canvas canvas, float currWidth) {
        float diameter = pointWidth; //圆点直径
        float axisX = 0.0F; //横坐标起点
        float axisY = 0.0F; //纵坐标起点
        // Centres the run when it fits. For example, width 100 and run 40 start at 30, giving dot
        // centres 35, 50 and 65. A run longer than the view starts at the left edge.
        if (currWidth <= measuredWidth) {
            axisX = (measuredWidth - currWidth) / 2;
        }
        // Across the row each dot is centred. If the dot is taller than the view, the diameter
        // drops to half the height and the dots sit at the top edge.
        if (pointWidth <= measuredHeight) {
            axisY = (measuredHeight - pointWidth) / 2;
        } else {
            diameter = measuredHeight / 2F;
        }
        //水滴
        for (int i = 0; i < count; i++) {
            // Only the dot at currentIndex takes the selection colour. The paint returns to the
            // default colour right after each dot is drawn.
            if (currentIndex == i) {
                paint.setColor(selectionColor);
            }
            float radius = diameter / 2F;
            canvas.drawCircle(axisX + radius + i * (spacing + diameter), axisY + radius, radius, paint);
            paint.setColor(defaultColor);
        }
    }

    /**
     * 绘制竖向
     *
     * @param canvas    画布
     * @param currWidth 总宽度
     */
    private void drawVertical(Canvas canvas, float currWidth) {
        float diameter = pointWidth; //圆点直径
        float axisX = 0.0F; //横坐标起点
        float axisY = 0.0F; //纵坐标起点
        // Same layout as the horizontal case with the axes swapped: the run is centred on the
        // height and each dot on the width.
        if (currWidth <= measuredHeight) {
            axisY = (measuredHeight - currWidth) / 2;
        }
        if (pointWidth <= measuredWidth) {
            axisX = (measuredWidth - pointWidth) / 2;
        } else {
            diameter = measuredWidth / 2F;
        }
        //水滴
        for (int i = 0; i < count; i++) {
            if (currentIndex == i) {
                paint.setColor(selectionColor);
            }
            float radius = diameter / 2F;
            canvas.drawCircle(axisX + radius, axisY + radius + i * (spacing + diameter), radius, paint);
            paint.setColor(defaultColor);
        }
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec  宽度
     * @param heightMeasureSpec 高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for the draw routines, which read these fields rather than querying the size
        // again.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    /**
     * 选择当前坐标
     *
     * @param currentIndex 当前坐标
     */
    public void setCurrentIndex(int currentIndex) {
        // The index is clamped into 0..count-1; for example, count 4 turns 7 into 3 and -2 into 0.
        // With count 0 it ends at -1, so no dot is highlighted.
        this.currentIndex = currentIndex;
        if (currentIndex < 0) {
            this.currentIndex = 0;
        }
        if (currentIndex >= count) {
            this.currentIndex = count - 1;
        }
        // Re-applies defaultColor to the paint, so the first dot is not drawn with a colour left
        // over from the previous draw.
        initPaint();
        invalidate();
    }

    /**
     * 设置未选中颜色
     *
     * @param defaultColor 颜色ARGB 它包含一个不透明的alpha通道，还包含red、green、blue这三种颜色通道。每个颜色通道既可以有8位二进制数来表示（0~255）。
     */
    public void setDefaultColor(int defaultColor) {
        // Stores the colour only; it appears on the next redraw.
        this.defaultColor = defaultColor;
    }

    /**
     * 设置选择颜色
     *
     * @param selectionColor 颜色ARGB 它包含一个不透明的alpha通道，还包含red、green、blue这三种颜色通道。每个颜色通道既可以有8位二进制数来表示（0~255）
     */
    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    /**
     * 设置水滴直径
     *
     * @param pointWidth 水滴直径
     */
    public void setPointWidth(float pointWidth) {
        this.pointWidth = pointWidth;
    }

    /**
     * 设置方向
     *
     * @param orientation 0 水平 1垂直
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 设置一共多少个
     *
     * @param count 个数
     */
    public void setCount(int count) {
        this.count = count;
        // The value is stored before this check runs. onDraw draws nothing for a count of 0 or
        // less.
        if (count < 0) {
            throw new InvalidParameterException("参数错误");
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * 设置间距
     *
     * @param spacing 间距
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
}
