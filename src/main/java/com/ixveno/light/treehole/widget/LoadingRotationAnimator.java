/*
 * No-argument factory for IntercomWallView that builds a rotation animator for its loading image
 * view.
 */
package com.ixveno.light.treehole.widget;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingRotationAnimator extends Lambda<ObjectAnimator> implements Function0<ObjectAnimator> {
    final IntercomWallView outer;

    LoadingRotationAnimator(IntercomWallView intercomWallView) {
        super(0);
        this.outer = intercomWallView;
    }

    @Override
    public final ObjectAnimator invoke() {
        ImageView imageView = (ImageView) this.outer._$_findCachedViewById(ViewIds.iv_loading);
        float[] fArr = new float[]{0.0f, 360.0f};
        // Spins the view one full turn over 2000 ms. Each call returns a new animator with no
        // repeat set, so looping is left to the caller.
        return ObjectAnimator.ofFloat(imageView, "rotation", fArr).setDuration(2000);
    }
}
