/*
 * Animator listener that sets a view to VISIBLE when its animation starts, so a hidden view can
 * fade in instead of staying invisible throughout.
 */
package com.ixveno.lightlibrary.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view as its fade-in starts.
 */
final class FadeInAnimationListener extends AnimatorListenerAdapter {

    private final View view;

    FadeInAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
