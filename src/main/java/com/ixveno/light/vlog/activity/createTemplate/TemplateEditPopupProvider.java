/*
 * Lazily creates the beauty popup for the template edit activity; each call builds a new popup
 * bound to that activity.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.popupwindow.BeautyPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateEditPopupProvider extends Lambda<BeautyPopupWindow> implements Function0<BeautyPopupWindow> {

    @Override
    public final BeautyPopupWindow invoke() {
        return new BeautyPopupWindow(activity);
    }

    TemplateEditPopupProvider(TemplateEditActivity templateEditActivity) {
        super(0);
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}
