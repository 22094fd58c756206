/*
 * Zero-argument function that calls the pager's createPageTransformer on every invocation, so
 * nothing is cached here.
 */
package com.ixveno.light.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PageTransformerGetter extends Lambda<ViewPager.PageTransformer> implements Function0<ViewPager.PageTransformer> {
    final VariableHeightViewPager pager;

    @Override
    public final ViewPager.PageTransformer invoke() {
        return this.pager.createPageTransformer();
    }

    PageTransformerGetter(VariableHeightViewPager pager) {
        super(0);
        this.pager = pager;
    }
}
