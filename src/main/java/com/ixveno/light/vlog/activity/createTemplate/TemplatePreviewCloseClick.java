/*
 * Click handler that finishes the template preview activity for any click.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

final class TemplatePreviewCloseClick implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    TemplatePreviewCloseClick(TemplatePreviewActivity templatePreviewActivity) {
        this.activity = templatePreviewActivity;
    }

    final TemplatePreviewActivity activity;
}
