/*
 * Barcode viewfinder that draws its own frame instead of the parent's. It draws corner brackets on
 * the framing rectangle, covers everything outside that rectangle, and then either shows the
 * captured result bitmap or animates a gradient scan line and the candidate result points. While
 * scanning, it redraws only the frame area about every 16 ms. The rectangles, paint, colors and
 * point lists are fields inherited from ViewfinderView.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class ZxingViewFinderView extends ViewfinderView {

    public ZxingViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pixel distance of the scan line below the frame top, advanced by 2 per drawn frame.
     */
    public int scanLineOffset = 0;
    public LinearGradient gradient;
    public float[] gradientPositions = new float[]{0f, 0.2f, 1f};
    /**
     * The two outer colors have a zero alpha byte, so the line fades from transparent at its ends
     * to opaque at 20 % of its length.
     */
    public int[] gradientColors = new int[]{0x19AD1B, 0xFF19AD1B, 0x19AD1B};

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes updates the rectangles before they are read. If either rectangle is still
        // null, nothing is drawn.
        refreshSizes();
        Rect frame = this.framingRect;
        Rect previewFrame = this.previewFramingRect;
        if (frame != null && previewFrame != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            paint.setColor(0xFF19AD1B);
            int left = frame.left;
            int top = frame.top;
            // Eight 30 by 2 px bars, two per corner, form the brackets.
            canvas.drawRect(left, top, left + 30, top + 2, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 2, frame.top + 30, paint);
            canvas.drawRect(frame.right - 30, frame.top, frame.right, frame.top + 2, paint);
            canvas.drawRect(frame.right - 2, frame.top, frame.right, frame.top + 30, paint);
            canvas.drawRect(frame.left, frame.bottom - 2, frame.left + 30, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - 30, frame.left + 2, frame.bottom, paint);
            canvas.drawRect(frame.right - 30, frame.bottom - 2, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - 2, frame.bottom - 30, frame.right, frame.bottom, paint);


            paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);

            // Four rectangles cover the areas above, left of, right of and below the frame. They
            // use the result color once a result bitmap exists and the mask color otherwise.
            canvas.drawRect(0.0F, 0.0F, (float) width, (float) frame.top, this.paint);
            canvas.drawRect(0.0F, (float) frame.top, (float) frame.left, (float) (frame.bottom + 1), this.paint);
            canvas.drawRect((float) (frame.right + 1), (float) frame.top, (float) width, (float) (frame.bottom + 1), this.paint);
            canvas.drawRect(0.0F, (float) (frame.bottom + 1), (float) width, (float) height, this.paint);
            if (this.resultBitmap != null) {
                this.paint.setAlpha(160);
                canvas.drawBitmap(this.resultBitmap, (Rect) null, frame, this.paint);
            } else {
                int half = frame.height() / 2;
                int top1 = frame.top;
                scanLineOffset += 2;
                // With a 400 px frame the offset runs 2, 4, ..., 400, and then 402 wraps back to
                // 0.
                if (scanLineOffset > frame.height())
                    scanLineOffset = 0;

                // The gradient is rebuilt every frame because its endpoints follow scanLineOffset.
                // The shader is cleared afterwards so that the point circles use flat colors.
                gradient = new LinearGradient(frame.left + 1, frame.top + scanLineOffset, frame.right - 1, frame.top + 2 + scanLineOffset, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                canvas.drawRect(frame.left + 1,
                        frame.top + scanLineOffset,
                        frame.right - 1,
                        frame.top + 2 + scanLineOffset, paint);

                paint.setShader(null);
                // Points arrive in preview coordinates and are scaled to the frame. For example, a
                // 600 px frame over a 1200 px preview gives scaleX 0.5, so x = 400 is drawn at
                // frame.left + 200.
                float scaleX = (float) frame.width() / (float) previewFrame.width();
                float scaleY = (float) frame.height() / (float) previewFrame.height();
                List<com.google.zxing.ResultPoint> currentPossible = this.possibleResultPoints;
                List<com.google.zxing.ResultPoint> lastPossible = this.lastPossibleResultPoints;
                int frameLeft = frame.left;
                int frameTop = frame.top;
                if (currentPossible.isEmpty()) {
                    this.lastPossibleResultPoints = null;
                } else {
                    // The current points become lastPossibleResultPoints and are redrawn smaller
                    // and fainter on the next frame, while a fresh list collects new points. An
                    // empty current list drops the previous ones.
                    this.possibleResultPoints = new ArrayList<>(2);
                    this.lastPossibleResultPoints = currentPossible;
                    this.paint.setAlpha(160);
                    this.paint.setColor(this.resultPointColor);
                    for (com.google.zxing.ResultPoint point : currentPossible) {
                        float pointX = (float) ((int) ((float) point.getX() * scaleX) + frameLeft);
                        float pointY = (float) ((int) ((float) point.getY() * scaleY) + frameTop);
                        canvas.drawCircle(pointX, pointY, 6.0F, this.paint);
                    }
                }

                if (lastPossible != null) {
                    this.paint.setAlpha(80);
                    this.paint.setColor(this.resultPointColor);
                    for (com.google.zxing.ResultPoint point : lastPossible) {
                        float pointX = (float) ((int) ((float) point.getX() * scaleX) + frameLeft);
                        float pointY = (float) ((int) ((float) point.getY() * scaleY) + frameTop);
                        canvas.drawCircle(pointX, pointY, 3.0F, this.paint);
                    }
                }

                // Schedules the next animation frame and invalidates only the frame rectangle.
                postInvalidateDelayed(16L, frame.left, frame.top, frame.right, frame.bottom);
            }
        }
    }
}
