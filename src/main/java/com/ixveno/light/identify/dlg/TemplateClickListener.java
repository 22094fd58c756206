/*
 * Click listener that ignores the clicked view and asks the dialog it was built with to copy its
 * template.
 */
package com.ixveno.light.identify.dlg;

import android.view.View;

final class TemplateClickListener implements View.OnClickListener {
    final IdentificationTemplateDlg template;

    @Override
    public final void onClick(View ignored) {
        this.template.copyTemplate();
    }

    TemplateClickListener(IdentificationTemplateDlg dlg) {
        this.template = dlg;
    }
}
