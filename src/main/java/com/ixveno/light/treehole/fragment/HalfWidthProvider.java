/*
 * Kotlin no-argument function giving half the screen width, measured from the edit fragment's
 * activity. The boxed invoke delegates to getHalfWidth, and integer division rounds down, so a
 * width of 1081 gives 540.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class HalfWidthProvider
        extends Lambda implements Function0 {
    final VideoEditFragment fragment;

    public Object invoke() {
        return this.getHalfWidth();
    }

    public final int getHalfWidth() {
        return ScreenUtils.getWidth(this.fragment.activity) / 2;
    }

    HalfWidthProvider(VideoEditFragment editFragment) {
        super(0);
        this.fragment = editFragment;
    }
}
