/*
 * Consumes rect and name pairs, appending the rect to view.rectPools and an FMPoint of both to
 * view.fmPoints, so the two lists grow together.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.Rect;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class RectCollector<T> implements Consumer {
    final FMCircleView view;

    @Override
    public void accept(Object pair) {
        accept((Pair) pair);
    }

    public final void accept(Pair<Rect, String> pair) {
        ArrayList rects = this.view.rectPools;
        Rect first = pair != null?pair.getFirst():null;
        // A null pair or null rect throws through Intrinsics.throwNpe before either list is
        // changed.
        if(first == null) {
            Intrinsics.throwNpe();
        }

        rects.add(first);
        ArrayList points = this.view.fmPoints;
        first = pair.getFirst();
        if(first == null) {
            Intrinsics.throwNpe();
        }

        Rect rect = first;
        String second = pair.getSecond();
        points.add(new FMPoint(rect, second));
    }

    RectCollector(FMCircleView view) {
        this.view = view;
    }
}
