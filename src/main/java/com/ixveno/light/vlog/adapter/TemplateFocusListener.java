/*
 * Stores its EditText as the template adapter's focusEditText on every focus change, gained or
 * lost, so the adapter points at the field whose focus changed most recently.
 */
package com.ixveno.light.vlog.adapter;

import android.view.View;
import android.widget.EditText;

final class TemplateFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final TemplateDataAdapter templateAdapter;

    @Override
    public final void onFocusChange(View viewIn, boolean focused) {
        this.templateAdapter.focusEditText =  editText;

    }

    TemplateFocusListener(TemplateDataAdapter templateAdapter, EditText editText) {
        super();
        this.templateAdapter = templateAdapter;
        this.editText = editText;
    }
}
