package com.ixveno.light.live.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * TextWatcher that passes each finished edit to a Kotlin Function1 as a String. The before-change
 * and on-change hooks do nothing.
 */
public final class TextChangeWatcher implements TextWatcher {
    private final Function1<String, Unit> textChange;

    public TextChangeWatcher(Function1<? super String, Unit> textChange) {
        // The ? super String parameter lets a function over a wider input type be passed; the cast
        // only narrows the stored declared type.
        this.textChange = (Function1<String, Unit>) textChange;
    }

    public final Function1<String, Unit> getTextChange() {
        return textChange;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        textChange.invoke(String.valueOf(s));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
