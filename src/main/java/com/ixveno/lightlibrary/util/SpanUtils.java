/*
 * Restyles part of a TextView's text by wrapping the plain string in a SpannableStringBuilder,
 * adding one span over [startIx, endIx), and setting it back. Both methods start from toString(),
 * so any spans already on the text are dropped.
 */
package com.ixveno.lightlibrary.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpanUtils {

    public static void changeSize(TextView textView,int startIx,int endIx ,int size) {

        if (textView == null)
            return;
        String text = textView.getText().toString();
        SpannableStringBuilder builder = null;

        // Only a negative start and an end past the text are clamped; a start after the end still
        // makes setSpan throw.
        startIx = startIx < 0 ? 0 : startIx;
        endIx = endIx > text.length() ? text.length() : endIx;
        builder = new SpannableStringBuilder(text);
        // The single-argument AbsoluteSizeSpan treats size as pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(
                size);//前闭后开
        builder.setSpan(
                span,
                startIx, endIx,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        textView.setText(builder);
    }

    public static void changeTextColor(TextView textView, int startIx, int endIx, int color) {
        String text = textView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // No null check or index clamping here. The inclusive end means text inserted right after
        // the range takes the colour too.
        builder.setSpan(span, startIx, endIx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }
}
