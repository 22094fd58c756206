/*
 * Draws a scale panel across the right 20.5% of the screen: a closed path with a leftward bulge,
 * translucent fills inside and outside it, ticks spaced along the curve and a round indicator in
 * the bulge, plus a translucent layer over the rest of the width. Vertical drags on the panel step
 * a tick phase, with a vibration and a RuleScrollListener call per step. The constructor must run
 * initLayout before initPath, because the path and bitmaps use the sizes it computes.
 */
package com.ixveno.light.treehole.widget;

import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.RomUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class IntercomRuleView extends View {

    /**
     * move fires once per tick step with its direction, true meaning up; finishMove fires on
     * ACTION_UP with a direction and a stop flag.
     */
    public interface RuleScrollListener {
        void move(boolean move);
        void finishMove(boolean move,boolean stop);
    }

    private int height;
    private int width;
    private Context context;
    /**
     * Example: width 1080 gives panelWidth 221 and panelLeft 859, the x below which ACTION_DOWN is
     * refused.
     */
    private int panelWidth = 0;
    private int panelLeft = 0;
    private VelocityTracker velocityTracker;

    private float centerX;
    private float centerY;
    private float circleRadius;
    private float arrowSize=0;

    private Paint yellowPaint = null;
    private Paint linePaint = null;

    private RectF topArc = new RectF();
    private RectF middleRect = new RectF();
    private RectF bottomArc = new RectF();
    private float startX;
    private float endX;
    public Path path = new Path();
    private float arcStartY;
    /**
     * tickStep is the path length in pixels between ticks; tickGap is the space between the path
     * and each tick's right end.
     */
    private float tickGap = 0;
    private int tickStep = 20;
    private float longTickLength;
    private float shortTickLength;
    private Paint tickPaint = null;
    /**
     * Tick phase, held in -6..6 by stepOffset.
     */
    private int scrollOffset = 0;
    private int delta = 0;
    /**
     * startY is the anchor a drag is measured from and moves to currentY after each step; currentY
     * is the last ACTION_MOVE y, or 0 between gestures.
     */
    private int startY;
    private int currentY;
    private PathMeasure pathMeasure;
    private float[] position;
    private float[] tangent;
    private Vibrator vibrator=null;
    private RuleScrollListener listener;
    private Bitmap croppedBitmap =null;
    private Bitmap alphaBitmap=null;
    Bitmap overlayBitmap;
    private float xVelocity;
    private float yVelocity;
    private boolean flinging =false;
    /**
     * ACTION_DOWN y, never moved by steps, so finishMove can judge total travel.
     */
    private int pressY;
    private boolean scrollUp=false;

    public IntercomRuleView(Context context) {
        this(context,null);
    }

    public IntercomRuleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntercomRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initLayout();
        initPaints();
        initPath();
    }

    private void initLayout() {
        vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        velocityTracker=VelocityTracker.obtain();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Service.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // The path and the measured size both use this sum of display height,
        // getMiSupplementHeight and getMarginTop.
        height = outMetrics.heightPixels+getMiSupplementHeight(getContext())+getMarginTop();
        width = outMetrics.widthPixels;
        panelWidth =(int)( width*0.205);
        panelLeft = width-panelWidth;
        longTickLength=ScreenUtils.dp2px(15F);
        shortTickLength=ScreenUtils.dp2px(10F);
        tickGap =ScreenUtils.dp2px(6F);
        // Path x values are in panel coordinates, since onDraw translates by panelLeft; e.g. 221 *
        // 0.7194 ≈ 159.
        startX=panelWidth *0.7194F;
        endX=startX;
        arcStartY=height *0.174F;
        topArc.left=-(width*0.0375F);
        topArc.right= endX;
        topArc.top=height *0.11875F;
        topArc.bottom=height *0.214F;
        middleRect.left=width *0.057F;
        middleRect.right=width *0.218F;
        middleRect.top=height *0.2028F;
        middleRect.bottom=height *0.2941F;
        bottomArc.left=-(width*0.0375F);
        bottomArc.right= endX;
        bottomArc.top=height *0.282F;
        bottomArc.bottom=height *0.37734F;
        // getDimensionPixelOffset returns an int, so halving truncates: 45 gives 22.
        circleRadius=context.getResources().getDimensionPixelOffset(R.dimen.intercom_rule_circle_size)/2;
        arrowSize=context.getResources().getDimensionPixelOffset(R.dimen.intercom_rule__circle_line_size)/2;
        centerX=middleRect.centerX();
        centerY=middleRect.centerY();
    }


    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(4);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(Color.parseColor("#F3EEF2"));
        yellowPaint = new Paint();
        yellowPaint.setAntiAlias(true);
        yellowPaint.setColor(Color.parseColor("#FFCF00"));
        yellowPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * Traces the panel edge from the top: down to arcStartY, a 43 degree piece of the top oval,
     * 116 degrees counterclockwise around the middle oval through its leftmost side, a piece of
     * the bottom oval, down to the bottom, then closed around the right side.
     */
    private void initPath() {
        path.moveTo(startX,0);
        path.lineTo(endX-(float)0.4, arcStartY);
        path.arcTo(topArc, 10, 43, false);
        path.arcTo(middleRect, 238, -116, false);
        path.arcTo(bottomArc, 307, 43, false);
        path.lineTo(endX,height);
        path.lineTo(width,height);
        path.lineTo(width,0);
        path.close();
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        position = new float[2];
        tangent = new float[2];
        //路径内的半透明背景
        croppedBitmap = getCroppedBitmap(getTransparentBitmap(panelWidth, height, 1, 50),path);
        //路径外的半透明背景
        alphaBitmap=getAlphaBitmap();
        //左侧区域的半透明背景
        overlayBitmap=getTransparentBitmap(width - panelWidth, height, 1, 80);
    }

    /**
     * Recreates the cropped bitmap and the tracker if they were freed on a previous detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker==null){
            velocityTracker=VelocityTracker.obtain();
        }
        if (croppedBitmap==null){
            croppedBitmap = getCroppedBitmap(getTransparentBitmap(panelWidth, height, 1, 50),path);
        }
    }

    /**
     * Frees the cropped bitmap and the tracker. Both are recreated when the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (croppedBitmap!=null&&!croppedBitmap.isRecycled()){
            croppedBitmap.recycle();
            croppedBitmap =null;
        }
        if (velocityTracker!=null){
            velocityTracker.recycle();
            velocityTracker=null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Until restore everything is in panel coordinates; ticks are drawn last so they sit on
        // top of the fills and indicator.
        canvas.translate(width-panelWidth,0);
        drawBitmaps(canvas);
        drawIndicator(canvas);
        drawTicks(canvas);
        canvas.restore();
        // Drawn in screen coordinates at width - panelWidth wide, so it covers only the area left
        // of the panel.
        canvas.drawBitmap(overlayBitmap,0,0,linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs are ignored; the size is always the screen-derived width and height.
        setMeasuredDimension(width,height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY=(int)event.getY();
                pressY=startY;
                // Returning false on ACTION_DOWN refuses the gesture, so its later events do not
                // reach this view.
                if (event.getX()<panelLeft){
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give pixels per second, the scale of the 1300 threshold in
                // updateScrollState.
                velocityTracker.computeCurrentVelocity(1000);
                currentY=(int)event.getY();
                xVelocity=velocityTracker.getXVelocity();
                yVelocity=velocityTracker.getYVelocity();
                updateScrollState();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                if (flinging) {
                    // A fling steps twice in its direction since the last anchor, moving two ticks
                    // and calling move twice.
                    scrollUp=event.getY()-startY<0;
                    vibrateAndScroll(scrollUp);
                    vibrateAndScroll(scrollUp);
                }
                if (listener!=null){
                    if (flinging){
                        listener.finishMove(scrollUp,true);
                        flinging =false;
                    }else {
                        // Without a fling, stop is true once the finger ended more than 80 px from
                        // where it went down.
                        listener.finishMove(currentY - startY < 0,Math.abs(currentY-pressY)>80);
                    }
                }
                flinging =false;
                currentY=0;
                startY=0;
        }
        return true;
    }

    /**
     * Steps |offset| times, positive meaning up, sleeping 60 ms between steps on the calling
     * thread; e.g. -3 steps down three times over about 180 ms, with no vibration or move call.
     */
    public void scrollBack(int offset){
        boolean isUp=offset>0;
        for (int i = 0; i < Math.abs(offset); i++) {
            stepOffset(isUp);
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnRuleScrollListener(RuleScrollListener l) {
        this.listener = l;
    }

    /**
     * Walks the path in 20 px steps of length and stops when a point lies right of startX, which
     * happens on the closing run along the bottom, or when the length passes the path's end.
     */
    private void drawTicks(Canvas canvas) {
        int tickIndex = 0;
        float marginTop = getMarginTop();
        float x = startX;
        float length=0;
        while (x <= startX) {
            length += (float) tickStep;
            if (!pathMeasure.getPosTan(length, position, tangent)) {
                break;
            }
            x = position[0];
            // This local shadows the field and marks the tick's right end; the while condition
            // still reads the field.
            float startX = x - tickGap;
            // Ticks under the status bar are skipped but still counted, keeping the pattern
            // aligned.
            if (position[1] >= marginTop) {
                // Java's % keeps the sign, but only zero matters, so long ticks fall at indices
                // congruent to scrollOffset mod 6; e.g. scrollOffset 2 gives 2, 8, 14 and -1 gives
                // 5, 11, 17.
                if ((tickIndex - scrollOffset) % 6 == 0) {
                    canvas.drawLine(startX, position[1], startX-longTickLength, position[1], tickPaint);
                } else {
                    canvas.drawLine(startX, position[1], startX-shortTickLength, position[1], tickPaint);
                }
            }
            ++tickIndex;
        }
    }

    private void drawBitmaps(Canvas canvas) {
        canvas.drawBitmap(croppedBitmap,0,0, linePaint);
        canvas.drawBitmap(alphaBitmap,0,0, linePaint);
    }

    /**
     * Moving the anchor to the current y means the next step needs another 80 px of drag.
     */
    private void vibrateAndScroll(boolean scrollUp){
            vibrator.vibrate(100);
            startY=currentY;
            stepOffset(scrollUp);
            if (listener!=null){
                listener.move(scrollUp);
            }
    }

    private void drawIndicator(Canvas canvas) {
        yellowPaint.setColor(Color.parseColor("#FFCF00"));
        canvas.drawCircle(centerX-10, centerY, circleRadius, yellowPaint);
        yellowPaint.setColor(Color.parseColor("#FFFFFF"));
        yellowPaint.setStrokeWidth(2);
        // The two lines meet 15 px left of center and open rightward, a left-pointing chevron on
        // the circle.
        canvas.drawLine(centerX - 15, centerY, centerX - 15 + arrowSize, centerY - arrowSize, yellowPaint);
        canvas.drawLine(centerX - 15, centerY, centerX - 15 + arrowSize, centerY + arrowSize, yellowPaint);
    }

    private void updateScrollState() {
        // Example: startY 500, currentY 410 gives delta -90, so one upward step and startY becomes
        // 410. A fast move only sets the flag.
        delta = currentY - startY;
        if (Math.abs(yVelocity)>1300){
            flinging=true;
        }else if (Math.abs(delta)>80){
            vibrateAndScroll(delta < 0);
        }
    }

    private int getMarginTop(){
        return Build.VERSION.SDK_INT>= Build.VERSION_CODES.M ? ScreenUtils.getStatusBarTop(getContext()) : 0;
    }

    /**
     * Past -5 or 5 the value resets to 0, e.g. 6 stepping down becomes 0; invalidate redraws the
     * ticks.
     */
    private void stepOffset(boolean scrollUp) {
        if (scrollUp) {
            if (scrollOffset < -5) {
                scrollOffset = 0;
            } else {
                --scrollOffset;
            }
        } else {
            if (scrollOffset > 5) {
                scrollOffset = 0;
            } else {
                ++scrollOffset;
            }
        }
        invalidate();
    }

    /*
     * 获取到虚拟按键的高度
     */
    public static int getMiSupplementHeight(Context context) {
        // Returns 0 unless RomUtils reports that ROM and, from API 17, the global setting under
        // that key is nonzero; then navigation_bar_height plus 6 px, or 0 if that dimen is absent.
        boolean isMiui = RomUtils.checkIsMiuiRom();
        int miHeiht = 0;
        if (!isMiui) return miHeiht;
        if (Build.VERSION.SDK_INT >= 17) {
            boolean isHide = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
            if (!isHide) return miHeiht;
        }
        Resources resources = context.getResources();
        //获取NavigationBar的高度
        int resourceId2 = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId2 > 0) {
            miHeiht = resources.getDimensionPixelSize(resourceId2) + 6;
        }
        return miHeiht;
    }

    /*
     * 获取到透明的Bitmap
     */
    public static Bitmap getTransparentBitmap(int width, int height, int backColor, int alpha) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(backColor);
        canvas.drawRect(0, 0, width, height, paint);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Percent to 0..255 with integer math: 50 gives 127, 80 gives 204; the RGB of backColor is
        // kept.
        alpha=alpha*255/100;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0x00ffffff) | (alpha << 24);
        }
        bitmap = Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    /*
     * 根据像素差取得透明的Bitmap
     */
    public Bitmap getAlphaBitmap() {
        Bitmap newBitmap=getTransparentBitmap(panelWidth, height, 1, 80);
        Bitmap targetBitmap = Bitmap.createBitmap(newBitmap.getWidth(), newBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        // SRC_OUT keeps the layer only where the path was not drawn, i.e. left of the curve.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Also switches this view to a hardware layer, as getCroppedBitmap does.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        canvas.drawBitmap(newBitmap, 0, 0, paint);
        return targetBitmap;
    }

    public int getCenterTop() {
        if (middleRect!=null){
            // Top plus a quarter of the middle oval's height; e.g. top 200 and bottom 300 give
            // 225.
            float centerTop=middleRect.top+(middleRect.centerY()-middleRect.top)/2;
            return (int)centerTop;
        }else {
            return 0;
        }
    }

    /*
     * 获取按路径裁剪后的图
     */
    public Bitmap getCroppedBitmap(Bitmap bmp, Path path) {
        Bitmap targetBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        // SRC_IN keeps bmp only where the path mask was drawn, clipping the layer to the right of
        // the curve.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        canvas.drawBitmap(bmp, 0, 0, paint);
        return targetBitmap;
    }



}
