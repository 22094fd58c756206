/*
 * RectF that also carries public originX, originY, scaleX and scaleY values. These start at 0, and
 * RectF's own methods never read or change them.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import android.graphics.Rect;
import android.graphics.RectF;

public class JRectF extends RectF {
    public float originX;
    public float originY;
    public float scaleX;
    public float scaleY;

    public JRectF() {
    }

    public JRectF(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public JRectF(Rect r) {
        super(r);
    }

    public JRectF(RectF r) {
        super(r);
    }
}
