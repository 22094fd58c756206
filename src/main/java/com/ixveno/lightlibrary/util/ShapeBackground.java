/*
 * Builds a rectangular GradientDrawable from colour, corner radius and stroke values set on a
 * Builder, and applies it as a view's background. The instance keeps a reference to the Builder
 * itself, so changing the builder after build affects later setBackground calls. Each call makes a
 * new drawable, so views never share one.
 */
package com.ixveno.lightlibrary.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBackground {
    private final Builder config;

    public void setBackground(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(config.backgroundColor);
        // A radius of zero or less leaves sharp corners.
        if (config.cornerRadius > 0) {
            gd.setCornerRadius(config.cornerRadius);
        }
        if (config.strokeWidth > 0) {
            // The float width is cast to int, so 1.8 gives a 1-pixel stroke.
            gd.setStroke((int) config.strokeWidth, config.strokeColor);
        }
        view.setBackground(gd);
    }

    private ShapeBackground(Builder builder) {
        config = builder;
    }

    public static class Builder {
        /**
         * As an ARGB colour 0x000000 has zero alpha, so the default fill and stroke are fully
         * transparent.
         */
        private int backgroundColor = 0x000000;
        private int strokeColor = 0x000000;
        private float strokeWidth;
        private float cornerRadius;

        public ShapeBackground build() {
            return new ShapeBackground(this);

        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

    }
}
