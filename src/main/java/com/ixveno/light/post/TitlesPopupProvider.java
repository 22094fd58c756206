/*
 * Wraps the cover activity's text edit popup builder as a zero-argument Kotlin function, so each
 * invoke call asks the activity to build it through initTextEditPop.
 */
package com.ixveno.light.post;

import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitlesPopupProvider extends Lambda<TitlesPopupWindow> implements Function0<TitlesPopupWindow> {
    final PostTextAddCoverActivity activity;

    TitlesPopupProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final TitlesPopupWindow invoke() {
        // Nothing is stored here; every call goes to initTextEditPop.
        return activity.initTextEditPop();
    }
}
