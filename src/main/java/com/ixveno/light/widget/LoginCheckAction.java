/*
 * Kotlin no-argument function object that asks its popup window to create the login click listener
 * each time it is invoked. The 0 passed to Lambda is its arity.
 */
package com.ixveno.light.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginCheckAction extends Lambda<LoginClickListener> implements Function0<LoginClickListener> {
    final LoginCheckPopupWindow popupWindow;

    @Override
    public final LoginClickListener invoke() {
        return this.popupWindow.createClickListener();
    }

    LoginCheckAction(LoginCheckPopupWindow popupWindow) {
        super(0);
        this.popupWindow = popupWindow;
    }
}
