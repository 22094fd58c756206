/*
 * Places a drawable icon centred on a point, draws a circle behind it and checks touches against a
 * circle around that point.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker. Gravity 0 is left-top, 1 right-top, 2
 * left-bottom and 3 right-bottom; touches on it go to its iconEvent.
 */
public class IconSticker extends BitmapSticker {
    static final float RADIUS = 30f;

    private final int gravity;
    private StickerActionListener iconEvent;
    private float x;
    private float y;

    public IconSticker(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public StickerActionListener getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerActionListener iconEvent) {
        this.iconEvent = iconEvent;
    }

    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
        getMatrix().reset();
        // For a 120x120 drawable the scale is 60/120 = 0.5, and the box is then shifted by (x-30,
        // y-30) so that it is centred on (x, y).
        getMatrix().postScale(2 * RADIUS / getWidth(), 2 * RADIUS / getHeight());
        getMatrix().postTranslate(x - RADIUS, y - RADIUS);
    }

    void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, RADIUS, paint);
        // The circle is drawn first so the icon lands on top of it.
        draw(canvas);
    }

    boolean isTouched(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        // Comparing squared distances avoids a square root. The limit is 900*1.5 = 1350, about
        // 36.7 px from the centre, which is a little wider than the drawn 30 px circle.
        return dx * dx + dy * dy <= RADIUS * RADIUS * 1.5f;
    }
}
