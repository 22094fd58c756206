/*
 * Zero-argument Kotlin function that inflates image_selector_layout into the ImageSelector itself.
 * Because the selector is passed as the root, inflate attaches the layout to it and returns the
 * selector, not the inflated child.
 */
package com.ixveno.light.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageSelectorViewFactory extends Lambda<View> implements Function0<View> {
    final ImageSelector selector;

    @Override
    public final View invoke() {
        return LayoutInflater.from(this.selector.getContext()).inflate(R.layout.image_selector_layout, this.selector);
    }

    ImageSelectorViewFactory(ImageSelector selector) {
        super(0);
        this.selector = selector;
    }
}
