/*
 * Clickable span that runs a no-argument callback when its text is tapped and draws that text
 * underlined or not according to the options it was built with; whatever the callback returns is
 * ignored.
 */
package com.ixveno.lightlibrary.util;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickableSpan extends ClickableSpan {
    final Function0 callback;
    final SpanTextBuilder.SpannerOptions style;
    final SpannableStringBuilder text;

    ActionClickableSpan(Function0 callback, SpanTextBuilder.SpannerOptions options, SpannableStringBuilder text) {
        this.callback = callback;
        this.style = options;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "widget");
        this.callback.invoke();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
        // Because super is not called, the default link colour is not applied to the paint; only
        // the underline flag changes.
        textPaint.setUnderlineText(this.style.isUnderlineText());
    }
}
