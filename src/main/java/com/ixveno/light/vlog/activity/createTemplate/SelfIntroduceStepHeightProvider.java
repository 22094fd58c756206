/*
 * Lazily supplies the screen height of the self-introduction step activity in pixels, as reported
 * by ScreenUtils.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelfIntroduceStepHeightProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        // The generic invoke boxes the int result into an Integer.
        return getScreenHeight();
    }

    public final int getScreenHeight() {
        return ScreenUtils.getHeight(activity);
    }

    SelfIntroduceStepHeightProvider(SelfIntroduceStepActivity selfIntroduceStepActivity) {
        super(0);
        this.activity = selfIntroduceStepActivity;
    }

    final SelfIntroduceStepActivity activity;
}
