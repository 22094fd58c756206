/*
 * Plain mutable holder for six horizontal pixel values of a clip, with no checks between them.
 * ThumbnailFlexibleBaseView.setClipRange derives its bounds from minX and maxX and its starting
 * edges from startX and endX, while the drag listeners store handle positions into leftX and
 * rightX.
 */
package com.ixveno.light.vlog.view.timeline;

public class ClipRange {
    int startX;
    int endX;
    int minX;
    int maxX;
    int leftX;
    int rightX;

    public int getEndX() {
        return endX;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinX() {
        return minX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getStartX() {
        return startX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setLeftX(int leftX) {
        this.leftX = leftX;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public void setRightX(int rightX) {
        this.rightX = rightX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }
}
