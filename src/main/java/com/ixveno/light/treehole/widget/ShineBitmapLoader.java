/*
 * Kotlin no-argument lambda that decodes the shine_light drawable with the view's resources, a new
 * bitmap per invoke.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShineBitmapLoader extends Lambda<Bitmap> implements Function0<Bitmap> {
    final FMCircleView view;

    @Override
    public final Bitmap invoke() {
        Bitmap bitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.shine_light);
        return bitmap;
    }

    ShineBitmapLoader(FMCircleView view) {
        super(0);
        this.view = view;
    }
}
