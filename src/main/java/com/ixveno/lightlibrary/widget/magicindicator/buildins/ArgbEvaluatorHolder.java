/*
 * Linear interpolation between two packed ARGB colours, done separately on each of the four
 * channels.
 */
package com.ixveno.lightlibrary.widget.magicindicator.buildins;

/**
 * Blends two ARGB colours channel by channel.
 */
public final class ArgbEvaluatorHolder {
    private ArgbEvaluatorHolder() {
    }

    public static int eval(float fraction, int startValue, int endValue) {
        // The unsigned shift keeps alpha within 0..255 even when the colour's top bit is set; the
        // other channels are masked instead.
        int a = channel(fraction, startValue >>> 24, endValue >>> 24);
        int r = channel(fraction, (startValue >> 16) & 0xff, (endValue >> 16) & 0xff);
        int g = channel(fraction, (startValue >> 8) & 0xff, (endValue >> 8) & 0xff);
        int b = channel(fraction, startValue & 0xff, endValue & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(float fraction, int start, int end) {
        // Example: fraction 0.5 from 0 to 255 gives 0 + round(127.5) = 128; fraction 0 returns
        // start exactly and fraction 1 returns end.
        return start + Math.round(fraction * (end - start));
    }
}
