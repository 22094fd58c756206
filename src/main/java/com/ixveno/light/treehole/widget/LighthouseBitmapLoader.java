/*
 * Kotlin no-argument lambda that decodes the lighthouse drawable with the view's resources; every
 * invoke decodes a new bitmap.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LighthouseBitmapLoader extends Lambda<Bitmap> implements Function0<Bitmap> {
    final FMCircleView view;

    @Override
    public final Bitmap invoke() {
        Bitmap bitmap = BitmapFactory.decodeResource(this.view.getResources(), R.drawable.lighthouse);
        return bitmap;
    }

    LighthouseBitmapLoader(FMCircleView view) {
        // 0 is the lambda's arity.
        super(0);
        this.view = view;
    }
}
