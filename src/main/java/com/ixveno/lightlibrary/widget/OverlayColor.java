/*
 * Named overlay colors, each holding a ColorDrawable created once when the enum loads. The three
 * partly transparent black entries are parsed from ARGB hex strings.
 */
package com.ixveno.lightlibrary.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public enum OverlayColor {
    BLACK(
            new ColorDrawable(Color.BLACK)),
    TRANSPARENT(
            new ColorDrawable(Color.TRANSPARENT)),
    WHITE(
            new ColorDrawable(Color.WHITE)),
    BLACK50(
            new ColorDrawable(Color.parseColor("#80000000"))),
    BLACK60(
            new ColorDrawable(Color.parseColor("#99000000"))),
    BLACK80(
            new ColorDrawable(Color.parseColor("#B3000000")));
    /**
     * The drawable is mutable and shared by every user of the constant, so setDrawable changes it
     * for all of them. The Kotlin parameter check throws if the new drawable is null.
     */
    private Drawable drawable;

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final void setDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "<set-?>");
        this.drawable = drawable;
    }


    OverlayColor(Drawable drawable) {
        this.drawable = drawable;
    }
}
