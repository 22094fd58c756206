/*
 * Mutable pair of float x and y coordinates, both starting at 0; only this package can construct
 * one.
 */
package com.ixveno.light.widget.viewpager;

public final class PositionPoint {
    private float xPosition;
    private float yPosition;

    PositionPoint() {
    }

    public final float getX() {
        return this.xPosition;
    }

    public final float getY() {
        return this.yPosition;
    }

    public final void setX(float x) {
        this.xPosition = x;
    }

    public final void setY(float y) {
        this.yPosition = y;
    }
}
