package com.ixveno.lightlibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog built from getLayoutResId and sized by getWidth and getHeight. By default it has no title,
 * a transparent window background and sits at the bottom of the screen; preSetting may change the
 * window before the content is set, onCreateDialog binds the inflated views.
 */
public abstract class BaseDialog extends Dialog {
    protected View mRootView;
    private final int animStyle;

    /**
     * themeResId null or 0 uses the default dialog theme; animStyle 0 keeps the theme's window
     * animations.
     */
    public BaseDialog(Context context, boolean cancelable, Integer themeResId, int animStyle) {
        super(context, themeResId == null ? 0 : themeResId);
        this.animStyle = animStyle;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public BaseDialog(Context context, boolean cancelable, Integer themeResId) {
        this(context, cancelable, themeResId, 0);
    }

    public abstract int getLayoutResId();

    public abstract int getWidth();

    public abstract int getHeight();

    public void preSetting() {
    }

    public void onCreateDialog(View mRootView) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setGravity(Gravity.BOTTOM);
        if (animStyle != 0) {
            getWindow().setWindowAnimations(animStyle);
        }
        preSetting();
        mRootView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        setContentView(mRootView);
        getWindow().setLayout(getWidth(), getHeight());
        onCreateDialog(mRootView);
    }

    public View getRootView() {
        return mRootView;
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        getWindow().setBackgroundDrawable(drawable);
    }
}
