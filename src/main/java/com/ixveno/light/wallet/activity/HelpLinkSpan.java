/*
 * A clickable text span for WalletChargeActivity that opens HelpActivity when tapped.
 */
package com.ixveno.light.wallet.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixveno.light.activity.HelpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpLinkSpan extends ClickableSpan {

    final WalletChargeActivity activity;

    @Override
    public void onClick(View view) {
        // Fails fast if the clicked view is null.
        Intrinsics.checkParameterIsNotNull(view, "widget");
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
        // The base method is not called, so neither the link colour nor the underline is applied.
        // The text keeps the paint's existing style.
        textPaint.setUnderlineText(false);
    }

    HelpLinkSpan(WalletChargeActivity walletChargeActivity) {
        super();
        activity = walletChargeActivity;
    }
}
