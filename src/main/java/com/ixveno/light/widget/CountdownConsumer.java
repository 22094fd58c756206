/*
 * Receives the remaining seconds of the verification-code countdown and updates the get-code text
 * on the LoginCheckPopupWindow.
 */
package com.ixveno.light.widget;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import io.reactivex.functions.Consumer;

final class CountdownConsumer<T> implements Consumer<Long> {
    final LoginCheckPopupWindow window;

    @Override
    public final void accept(Long it) {
        TextView tvVerifyGet = (TextView) window.findViewById(ViewIds.tv_verify_get);
        if (tvVerifyGet != null) {
            // While seconds remain, for example 5, the view is disabled and shows "5s"; at 0 or
            // below, the window resets the countdown instead.
            if (it > 0) {
                tvVerifyGet.setEnabled(false);
                tvVerifyGet.setText(it + "s");
            } else {
                window.resetCountdown();
            }
        }
    }

    CountdownConsumer(LoginCheckPopupWindow window) {
        this.window = window;
    }
}
