package com.ixveno.light.post.imageeditor.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.DensityUtils;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = "\u00007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003*\u0001\b\u0018\u00002\u00020\u0001:\u0001\u0017B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0015R\u0010\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\tR#\u0010\n\u001a\n \f*\u0004\u0018\u00010\u000b0\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u0018", d2 = {"Lcom/ixveno/light/post/imageeditor/popupwindow/MarkerPopupWindow;", "Landroid/widget/PopupWindow;", "context", "Landroid/content/Context;", "clickListener", "Lcom/ixveno/light/post/imageeditor/popupwindow/MarkerPopupWindow$MarkerClickListener;", "(Landroid/content/Context;Lcom/ixveno/light/post/imageeditor/popupwindow/MarkerPopupWindow$MarkerClickListener;)V", "noDoubleClickListner", "com/ixveno/light/post/imageeditor/popupwindow/MarkerPopupWindow$noDoubleClickListner$1", "Lcom/ixveno/light/post/imageeditor/popupwindow/MarkerPopupWindow$noDoubleClickListner$1;", "rootView", "Landroid/view/View;", "kotlin.jvm.PlatformType", "getRootView", "()Landroid/view/View;", "rootView$delegate", "Lkotlin/Lazy;", "show", "", "parent", "x", "", "y", "MarkerClickListener", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MarkerPopupWindow extends android.widget.PopupWindow {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MarkerPopupWindow.class), "rootView", "getRootView()Landroid/view/View;"))};
    private final kotlin.Lazy rootView$delegate;
    private final MarkerNoDoubleClickListener noDoubleClickListener;
    
    public MarkerPopupWindow(Context context, MarkerClickListener clickListener) {
        super(context);
        this.rootView$delegate = LazyKt.lazy(new MarkerViewProvider(context));
        this.noDoubleClickListener = new MarkerNoDoubleClickListener(this, clickListener);
        setContentView(getRootView());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getRootView();
        ((TextView) view.findViewById(ViewIds.tv_reverse)).setOnClickListener(noDoubleClickListener);
        View rootView = getRootView();
        ((TextView) rootView.findViewById(ViewIds.tv_delete)).setOnClickListener(noDoubleClickListener);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        setOutsideTouchable(true);
    }
    
    private final View getRootView() {
        kotlin.Lazy delegate = this.rootView$delegate;
        KProperty property = $$delegatedProperties[0];
        return (View) delegate.getValue();
    }
    
    public final void show(View parent, int x, int y) {
        getRootView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Centre the popup horizontally on x and place it just below y
        View view = getRootView();
        int left = x - view.getMeasuredWidth() / 2;
        View rootView = getRootView();
        showAtLocation(parent, Gravity.NO_GRAVITY, left, (int) (y + rootView.getMeasuredHeight() / 2 - DensityUtils.dp2px(5.0F)));
    }
    
    public static abstract interface MarkerClickListener {
        
        public abstract void onReverse();
        
        public abstract void onDelete();
    }
}
