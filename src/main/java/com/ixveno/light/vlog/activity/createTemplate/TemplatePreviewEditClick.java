/*
 * Opens the picture-editing screen from the preview, passing along the preview's template and the
 * launch source that came with the preview's intent.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.ixveno.light.vlog.dataInfo.Template;

final class TemplatePreviewEditClick implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        String stringExtra;
        EditVideoPictureActivity.Launcher launcher = EditVideoPictureActivity.Companion;
        TemplatePreviewActivity templatePreviewActivity = activity;
        // The template is passed as-is, so a null template reaches the launcher unchanged.
        Template template = templatePreviewActivity.templateTypeInfo;
        stringExtra = activity.getIntent().getStringExtra("fromWhere");
        // A missing extra becomes an empty string, so the launcher always receives a non-null
        // source.
        if (stringExtra == null) {
            stringExtra = "";
        }
        launcher.launch(templatePreviewActivity, template, stringExtra);
    }

    TemplatePreviewEditClick(TemplatePreviewActivity templatePreviewActivity) {
        this.activity = templatePreviewActivity;
    }

    final TemplatePreviewActivity activity;
}
