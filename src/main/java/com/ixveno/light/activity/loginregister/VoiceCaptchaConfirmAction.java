/*
 * Confirm listener of the dialog built by VoiceCaptchaDialogProvider; invoking it calls
 * requestVoiceCaptcha on the code entry screen and returns Unit.
 */
package com.ixveno.light.activity.loginregister;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoiceCaptchaConfirmAction extends Lambda implements Function0 {
    final VoiceCaptchaDialogProvider provider;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        provider.activity.requestVoiceCaptcha();
    }

    VoiceCaptchaConfirmAction(VoiceCaptchaDialogProvider voiceCaptchaDialogProvider) {
        super(0);
        this.provider = voiceCaptchaDialogProvider;
    }
}
