/*
 * Click handler that finishes the template-creation activity no matter which view was clicked.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

final class CreateTemplateCloseClick implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    CreateTemplateCloseClick(CreateTemplateActivity createTemplateActivity) {
        this.activity = createTemplateActivity;
    }

    final CreateTemplateActivity activity;
}
