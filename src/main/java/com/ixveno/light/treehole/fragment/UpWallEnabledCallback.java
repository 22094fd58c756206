/*
 * Boolean callback that the video edit fragment gets through onDurationChanged; it enables or
 * disables the upload button on the MatisseFragment's root view.
 */
package com.ixveno.light.treehole.fragment;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

 final class UpWallEnabledCallback
        extends Lambda implements Function1 {
    final VideoEditFragmentProvider provider;

    /**
     * The boxed invoke unboxes its argument, so a null value throws before the button is touched.
     */
    public Object invoke(Object enabled) {
        this.invoke(((Boolean) enabled).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean enabled) {
        TextView upWallView = (TextView) this.provider.fragment.getRootView().findViewById(ViewIds.tv_up_wall);
        // A missing upload button leaves nothing to change.
        if (upWallView != null) {
            upWallView.setEnabled(enabled);
        }

    }

    UpWallEnabledCallback(VideoEditFragmentProvider provider) {
        super(1);
        this.provider = provider;
    }
}
