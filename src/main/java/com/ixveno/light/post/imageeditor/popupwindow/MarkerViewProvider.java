/*
 * Supplies the marker popup's content view by inflating marker_popup with no parent.
 * MarkerPopupWindow holds this provider in a lazy delegate, so the layout is inflated once per
 * popup.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MarkerViewProvider extends Lambda<View> implements Function0<View> {
    final Context context;

    MarkerViewProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final View invoke() {
        return LayoutInflater.from(this.context).inflate(R.layout.marker_popup, null);
    }
}
