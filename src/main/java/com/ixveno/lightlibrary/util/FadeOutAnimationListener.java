package com.ixveno.lightlibrary.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Removes the view from the layout once its fade-out ends, when disappear is set.
 */
final class FadeOutAnimationListener extends AnimatorListenerAdapter {

    private final boolean disappear;
    private final View view;

    FadeOutAnimationListener(boolean disappear, View view) {
        this.disappear = disappear;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (disappear) {
            view.setVisibility(View.GONE);
        }
    }
}
