/*
 * Badge title view for the shop tabs. The first constructor argument is stored in the context
 * field and the second goes to the superclass; ShopNavigatorAdapter passes the same context for
 * both. onEnter and onLeave only delegate.
 */
package com.ixveno.light.widget;

import android.content.Context;

import com.ixveno.lightlibrary.widget.MyBadgePagerTitleView;

public final class ShopBadgeTitleView extends MyBadgePagerTitleView {
    final Context context;

    ShopBadgeTitleView(Context capturedContext, Context context) {
        super(context);
        this.context = capturedContext;
    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {
        super.onEnter(i, i1, v, b);
    }

    @Override
    public void onLeave(int i, int i1, float v, boolean b) {
        super.onLeave(i, i1, v, b);
    }
}
