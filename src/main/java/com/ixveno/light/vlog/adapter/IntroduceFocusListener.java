/*
 * On every focus change, whether focus is gained or lost, stores the EditText held in a Kotlin
 * ObjectRef as the adapter's focusEditText. The ref is read when the event fires, so its element
 * may be set after this listener is built.
 */
package com.ixveno.light.vlog.adapter;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Ref.ObjectRef;

final class IntroduceFocusListener implements View.OnFocusChangeListener {
    final ObjectRef focusedEditTextRef;
    final IntroduceStepAdapter introduceAdapter;

    IntroduceFocusListener(IntroduceStepAdapter introduceAdapter, ObjectRef focusedEditTextRef) {
        super();
        this.introduceAdapter = introduceAdapter;
        this.focusedEditTextRef = focusedEditTextRef;
    }

    @Override
    public final void onFocusChange(View viewIn, boolean focused) {
        introduceAdapter.focusEditText = (EditText)this.focusedEditTextRef.element;
    }
}
