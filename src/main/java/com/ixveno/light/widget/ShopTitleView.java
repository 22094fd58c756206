/*
 * Title view for one shop tab. Selection calls the superclass setNormalTitle and deselection does
 * nothing, so these overrides replace MyPagerTitleView's own selection handling. The first
 * constructor argument is only stored.
 */
package com.ixveno.light.widget;

import android.content.Context;

import com.ixveno.lightlibrary.widget.MyPagerTitleView;

public final  class ShopTitleView extends MyPagerTitleView {
    final Context context;

    @Override
    public void onDeselected(int i, int i1) {
    }

    @Override
    public void onSelected(int i, int i1) {
        super.setNormalTitle();
    }

    ShopTitleView(Context capturedContext, Context context) {
        super(context);
        this.context = capturedContext;
    }
}
