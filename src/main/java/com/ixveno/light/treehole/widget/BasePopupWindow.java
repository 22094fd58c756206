/*
 * Full-screen popup base: the constructor inflates the layout a subclass names through
 * getLayoutRes, sets it as content, and applies match-parent size, focus, a fade animation and a
 * transparent background.
 */
package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.ixveno.light.R;

public abstract class BasePopupWindow extends PopupWindow {
    protected View contentView;

    public BasePopupWindow(Context context) {
        super(context);
        // getLayoutRes is called from this constructor, before any subclass field initializers
        // run, so it must return a constant and not depend on subclass state.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutRes(), null);
        setClippingEnabled(false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.anim_alpha_in_out);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
    }

    @LayoutRes
    public abstract int getLayoutRes();
}
