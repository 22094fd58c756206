/*
 * Lazily creates the filter popup for the template edit activity, passing false as the popup's
 * second constructor argument.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.popupwindow.FilterPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateEditOptionsPopupProvider extends Lambda<FilterPopupWindow> implements Function0<FilterPopupWindow> {

    @Override
    public final FilterPopupWindow invoke() {
        // A new popup is built on each call; caching, if any, is left to the caller.
        return new FilterPopupWindow(activity, false);
    }

    TemplateEditOptionsPopupProvider(TemplateEditActivity templateEditActivity) {
        super(0);
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}
