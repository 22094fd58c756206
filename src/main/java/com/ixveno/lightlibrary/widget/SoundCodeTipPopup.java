package com.ixveno.lightlibrary.widget;

import android.content.Context;

import com.ixveno.lightlibrary.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user that the verification code comes by voice call; the button closes the tip and
 * runs the callback, which requests the call.
 */
public class SoundCodeTipPopup extends TipPopupWindow {
    public SoundCodeTipPopup(Context context, Function0<Unit> callback) {
        super(context, context.getString(R.string.lib_sound_code_tip), v -> callback.invoke());
    }
}
