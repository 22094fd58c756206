package com.ixveno.light.treehole.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.bean.IntercomChannelsBean;
import com.ixveno.lightlibrary.util.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0096\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0001OB\u0011\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004B\u001b\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B#\b\u0016\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0018\u00104\u001a\u0002052\u000e\u00106\u001a\n\u0012\u0004\u0012\u000208\u0018\u000107H\u0007J\n\u00109\u001a\u0004\u0018\u00010\u0014H\u0002J\u0010\u0010:\u001a\u00020\u00142\u0006\u0010;\u001a\u00020\u0014H\u0002J\u0012\u0010<\u001a\u0002052\b\u0010=\u001a\u0004\u0018\u00010>H\u0014J\u0018\u0010?\u001a\u0002052\u0006\u0010@\u001a\u00020\t2\u0006\u0010A\u001a\u00020\tH\u0014J(\u0010B\u001a\u0002052\u0006\u0010C\u001a\u00020\t2\u0006\u0010D\u001a\u00020\t2\u0006\u0010E\u001a\u00020\t2\u0006\u0010F\u001a\u00020\tH\u0014J\u0012\u0010G\u001a\u00020H2\b\u0010I\u001a\u0004\u0018\u00010JH\u0016J\u000e\u0010K\u001a\u0002052\u0006\u0010L\u001a\u00020\fJ\b\u0010M\u001a\u000205H\u0007J\u0006\u0010N\u001a\u000205R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001b\u0010\r\u001a\u00020\u000e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\u0000R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u0012\u0012\u0004\u0012\u00020\u001d0\u001cj\b\u0012\u0004\u0012\u00020\u001d`\u001eX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001e\u0010!\u001a\u0012\u0012\u0004\u0012\u00020\"0\u001cj\b\u0012\u0004\u0012\u00020\"`\u001eX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001a\u0010#\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b$\u0010%\"\u0004\b&\u0010\'R\u0010\u0010(\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001b\u0010)\u001a\u00020\u000e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b+\u0010\u0012\u001a\u0004\b*\u0010\u0010R\u000e\u0010,\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\u0000R\u0010\u0010-\u001a\u0004\u0018\u00010.X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010/\u001a\u000200X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u00101\u001a\u000202X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001e\u00103\u001a\u0012\u0012\u0004\u0012\u00020\u00140\u001cj\b\u0012\u0004\u0012\u00020\u0014`\u001eX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006P"}, d2 = {"Lcom/ixveno/light/treehole/widget/FMCircleView;", "Landroid/view/View;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "centerAlpha", "", "centerBitmap", "Landroid/graphics/Bitmap;", "getCenterBitmap", "()Landroid/graphics/Bitmap;", "centerBitmap$delegate", "Lkotlin/Lazy;", "centerRect", "Landroid/graphics/Rect;", "channelClickListener", "Lcom/ixveno/light/treehole/widget/FMCircleView$OnChannelClickListener;", "getChannelClickListener", "()Lcom/ixveno/light/treehole/widget/FMCircleView$OnChannelClickListener;", "setChannelClickListener", "(Lcom/ixveno/light/treehole/widget/FMCircleView$OnChannelClickListener;)V", "circleWaves", "Ljava/util/ArrayList;", "Lcom/ixveno/light/treehole/widget/CircleWave;", "Lkotlin/collections/ArrayList;", "fmDisposable", "Lio/reactivex/disposables/Disposable;", "fmPoints", "Lcom/ixveno/light/treehole/widget/FMPoint;", "index", "getIndex", "()I", "setIndex", "(I)V", "intervalDispose", "lightHouse", "getLightHouse", "lightHouse$delegate", "lightHouseRect", "objectAnimator", "Landroid/animation/ObjectAnimator;", "paint", "Landroid/graphics/Paint;", "random", "Ljava/util/Random;", "rectPools", "addFmList", "", "channelList", "", "Lcom/ixveno/light/bean/IntercomChannelsBean$DataBean$ChannelListBean;", "createAnUnIntersectRect", "createSingleRect", "rect", "onDraw", "canvas", "Landroid/graphics/Canvas;", "onMeasure", "widthMeasureSpec", "heightMeasureSpec", "onSizeChanged", "w", "h", "oldw", "oldh", "onTouchEvent", "", "event", "Landroid/view/MotionEvent;", "setCenterAlpha", "value", "startBreath", "stopBreath", "OnChannelClickListener", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class FMCircleView extends View {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FMCircleView.class), "centerBitmap",
            "getCenterBitmap()Landroid/graphics/Bitmap;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FMCircleView.class), "lightHouse",
            "getLightHouse()Landroid/graphics/Bitmap;"))};
    Rect centerRect;
    private Rect lightHouseRect;
    private ObjectAnimator objectAnimator;
    private Disposable intervalDispose;
    private Disposable fmDisposable;
    private OnChannelClickListener channelClickListener;
    private HashMap _$_findViewCache;
    private final Lazy centerBitmapLazy = LazyKt.lazy(new ShineBitmapLoader(this));
    private final Lazy lightHouseLazy = LazyKt.lazy(new LighthouseBitmapLoader(this));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerAlpha = 1.0F;
    ArrayList<WaveCircle> circleWaves = new ArrayList<>();
    final ArrayList<Rect> rectPools = new ArrayList<>();
    final ArrayList<FMPoint> fmPoints = new ArrayList<>();
    private Random random = new Random();
    private int index = -1;

    public FMCircleView(Context context) {
        super(context);
    }

    public FMCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps generating random rects until one overlaps none of rectPools. When 100 tries find no
    // free spot, the last one is used although it overlaps.
    final Rect createAnUnIntersectRect() {
        boolean found = false;
        int tries = 0;
        while (!found) {
            Rect rect = new Rect();
            createSingleRect(rect);
            ArrayList<Rect> intersecting = new ArrayList<>();
            for (Rect pooled : rectPools) {
                if (Rect.intersects(rect, pooled)) {
                    intersecting.add(pooled);
                }
            }
            found = intersecting.size() == 0 || ++tries >= 100;
            if (found) {
                return rect;
            }
        }
        return null;
    }

    public static final Rect access$getCenterRect$p(FMCircleView view) {
        return view.centerRect;
    }

    public static final void access$setCenterRect$p(FMCircleView view, Rect centerRect) {
        view.centerRect = centerRect;
    }

    public static final void access$setCircleWaves$p(FMCircleView view, ArrayList circleWaves) {
        view.circleWaves = circleWaves;
    }

    @SuppressLint("CheckResult")
    public final void addFmList(List<IntercomChannelsBean.DataBean.ChannelListBean> channelList) {
        rectPools.clear();
        fmPoints.clear();
        if (channelList != null && !channelList.isEmpty()) {
            Disposable disposable = fmDisposable;
            if (disposable != null) {
                disposable.dispose();
                fmDisposable = null;
            }
            // Emits one item per channel, 100ms apart
            fmDisposable = Observable.intervalRange(0L, channelList.size(), 0L, 100L, TimeUnit.MILLISECONDS)
                    .map(new ChannelRectMapper<>(this, channelList))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RectCollector(this));
        }
    }

    public final OnChannelClickListener getChannelClickListener() {
        return channelClickListener;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            paint.setAlpha((int) (centerAlpha * 255));
            canvas.drawBitmap(getLightHouse(), null, lightHouseRect, null);
            canvas.drawBitmap(getCenterBitmap(), null, centerRect, paint);
            Iterator<WaveCircle> waveIterator = circleWaves.iterator();
            while (waveIterator.hasNext()) {
                waveIterator.next().draw(canvas);
            }
            Iterator<FMPoint> pointIterator = fmPoints.iterator();
            while (pointIterator.hasNext()) {
                pointIterator.next().draw(canvas);
            }
        }
    }

    // Measures as a square using the smaller of the two sizes.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = widthMeasureSpec;
        if (View.MeasureSpec.getSize(widthMeasureSpec) > View.MeasureSpec.getSize(heightMeasureSpec)) {
            spec = heightMeasureSpec;
        }
        super.onMeasure(spec, spec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Rect center = new Rect();
        center.left = getWidth() / 2 - getCenterBitmap().getWidth() / 2;
        center.right = center.left + getCenterBitmap().getWidth();
        center.top = getHeight() / 2 - getCenterBitmap().getWidth() / 2;
        center.bottom = center.top + getCenterBitmap().getWidth();
        centerRect = center;
        Rect lightHouse = new Rect();
        lightHouse.left = getWidth() / 2 - getLightHouse().getWidth() / 2;
        lightHouse.right = lightHouse.left + getLightHouse().getWidth();
        lightHouse.top = getHeight() / 2;
        lightHouse.bottom = lightHouse.top + getLightHouse().getHeight();
        lightHouseRect = lightHouse;
        startBreath();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer action;
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            int size = rectPools.size();
            for (int i = 0; i < size; i++) {
                if (rectPools.get(i).contains((int) event.getX(), (int) event.getY())) {
                    index = i;
                    return true;
                }
            }
            index = -1;
            return true;
        }
        if (action != null && action == MotionEvent.ACTION_UP) {
            int size = rectPools.size();
            for (int i = 0; i < size; i++) {
                if (rectPools.get(i).contains((int) event.getX(), (int) event.getY()) && index == i) {
                    OnChannelClickListener listener = channelClickListener;
                    if (listener != null) {
                        listener.onChannelClick(fmPoints.get(i).getFm());
                    }
                    index = -1;
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    public final void setCenterAlpha(float value) {
        centerAlpha = value;
        invalidate();
    }

    public final void setChannelClickListener(OnChannelClickListener listener) {
        this.channelClickListener = listener;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @SuppressLint("CheckResult")
    public final void startBreath() {
        ObjectAnimator animator = this.objectAnimator;
        if (animator != null && animator.isRunning()) {
            return;
        }
        this.objectAnimator = ObjectAnimator.ofFloat(this, "centerAlpha", new float[]{1.0F, 0.5F, 1.0F}).setDuration(3000L);
        if (this.objectAnimator != null) {
            this.objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (this.objectAnimator != null) {
            this.objectAnimator.start();
        }
        Disposable disposable = this.intervalDispose;
        if (disposable != null) {
            disposable.dispose();
        }
        this.intervalDispose = Observable.interval(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WaveSpawner(this));
    }

    public final void stopBreath() {
        ObjectAnimator animator = this.objectAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Disposable disposable = this.intervalDispose;
        if (disposable != null) {
            disposable.dispose();
            this.intervalDispose = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.intervalDispose != null && this.intervalDispose.isDisposed()) {
            startBreath();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.intervalDispose != null) {
            if (this.objectAnimator != null) {
                this.objectAnimator.cancel();
            }
            this.intervalDispose.dispose();
        }
    }

    // Places a 60dp square at a random angle and distance from the view center.
    private final Rect createSingleRect(Rect rect) {
        double angle = random.nextDouble() * Math.PI * 2;
        double minRadius = DensityUtils.dp2px(47.5F);
        double radius = minRadius + (getWidth() * 0.8 / 2 - DensityUtils.dp2px(47.5F)) * random.nextDouble();
        int centerX = getWidth() / 2 + (int) (Math.cos(angle) * radius);
        int centerY = getHeight() / 2 + (int) (Math.sin(angle) * radius);
        rect.left = (int) (centerX - DensityUtils.dp2px(30.0F));
        rect.right = (int) (rect.left + DensityUtils.dp2px(60.0F));
        rect.top = (int) (centerY - DensityUtils.dp2px(30.0F));
        rect.bottom = (int) (rect.top + DensityUtils.dp2px(60.0F));
        return rect;
    }

    private final Bitmap getCenterBitmap() {
        return (Bitmap) centerBitmapLazy.getValue();
    }

    private final Bitmap getLightHouse() {
        return (Bitmap) lightHouseLazy.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public interface OnChannelClickListener {
        void onChannelClick(String fm);
    }
}
