/*
 * Static helpers that run property animations on views: an endlessly repeating alpha pulse,
 * one-shot fades, and a two-stage flip. The fades attach listener classes to their animators, and
 * the flip chains two animator sets through FlipAnimationListener so the second view turns in only
 * after the first has turned out.
 */
package com.ixveno.lightlibrary.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixveno.lightlibrary.R;

/**
 * 属性动画工具类，需要API-11及以上
 */
public class AnimationUtils2 {

    /**
     * Delegates to the two-argument form with a 1000 ms pulse cycle.
     */
    public static void dotAnimation(final View view) {
        dotAnimation(view, 1000);
    }

    public static void dotAnimation(View view, long duration) {
        // Pulses alpha 0 to 1 to 0 and repeats indefinitely. The animator is kept in the view's
        // tag, so a later call on the same view (a rebound holder) cancels the earlier one.
        Object previous = view.getTag(R.id.dot);
        if (previous instanceof ObjectAnimator) {
            ((ObjectAnimator) previous).cancel();
        }
        // One cycle spans the whole duration, so at 1000 ms the view fades in over about 500 ms
        // and out over the next 500 ms under the linear interpolator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,"alpha",0,1,0).setDuration(duration);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // The animator is stored only after it starts, so the tag holds the running animator that
        // the next call on this view will cancel.
        view.setTag(R.id.dot, objectAnimator);
    }

    /**
     * 淡入效果
     *
     * @param view     要添加动画的 View
     * @param duration 时长
     */
    public static void fadeIn(final View view, long duration) {
        // The animation always starts from fully transparent, whatever the view's current alpha
        // is.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new FadeInAnimationListener(view));
        objectAnimator.start();
    }

    /**
     * 淡出效果
     *
     * @param view       要添加动画的View
     * @param duration   时长
     * @param disapprear 是否消失
     */
    public static void fadeOut(final View view, long duration, final boolean disapprear) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new FadeOutAnimationListener(disapprear, view));
        objectAnimator.start();
    }

    /**
     * Both sets share one duration, so a full flip takes twice that. hideView turns from 0 to 90
     * degrees about Y while dimming to half alpha. Then showView turns from -90 to 0 while
     * brightening to full alpha.
     */
    public static void flipViews(Context context, final View hideView, final View showView, final long duration) {
        ObjectAnimator animator00 = ObjectAnimator.ofFloat(hideView, "rotationY", 0, 90);
        ObjectAnimator animator01 = ObjectAnimator.ofFloat(hideView, "alpha", 1, 0.5f);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(showView, "rotationY", -90, 0);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(showView, "alpha", 0.5f, 1);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(animator10).with(animator11);
        animatorSet2.setDuration(duration);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(animator00).with(animator01);
        animatorSet1.setDuration(duration);

        // The second set is not started here. The listener starts it when the first set ends.
        animatorSet1.addListener(new FlipAnimationListener(hideView, animatorSet2, showView));
        animatorSet1.start();

    }

}
