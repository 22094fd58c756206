/*
 * Vertical, centred entry tile made of an icon above a label. The child view comes from a lazily
 * created value that the constructor forces at once. The constructor then fills the icon and label
 * from the entranceIcon and entranceText attributes. It finally installs its own click listener,
 * which the class doc ties to the click callback that getClick and setClick hold.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Workbench entry: an icon (entranceIcon) above a label (entranceText). A tap runs the click
 * callback unless another click listener is set.
 */
public class EntranceLayout extends LinearLayout {
    /**
     * The first getValue runs the initializer; later reads return the same view.
     */
    private final Lazy<View> view = LazyKt.lazy(new EntranceViewInflater(this));
    private Function0<Unit> click;

    public EntranceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Forced here because the attributes below are applied to children of this view.
        View root = view.getValue();
        // A missing entranceIcon gives a null drawable and a missing entranceText gives null text,
        // so that part stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EntranceLayout);
        ((ImageView) root.findViewById(R.id.iv_entrance_icon)).setImageDrawable(a.getDrawable(R.styleable.EntranceLayout_entranceIcon));
        ((TextView) root.findViewById(R.id.tv_entrance_text)).setText(a.getString(R.styleable.EntranceLayout_entranceText));
        a.recycle();
        // A later setOnClickListener on this view replaces this listener, and the click callback
        // is then no longer reached through it.
        setOnClickListener(new EntranceClickListener(this));
    }

    /**
     * May be null when setClick was never called.
     */
    public final Function0<Unit> getClick() {
        return click;
    }

    public final void setClick(Function0<Unit> click) {
        this.click = click;
    }
}
