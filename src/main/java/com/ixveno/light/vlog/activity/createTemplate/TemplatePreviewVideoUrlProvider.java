/*
 * Chooses the preview video address for the template shown in the preview activity.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.dataInfo.Template;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TemplatePreviewVideoUrlProvider extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        String templateId;
        Template template = activity.templateTypeInfo;
        if (template != null) {
            templateId = template.getTemplateId();
        } else {
            templateId = null;
        }
        // areEqual tolerates null, so a missing template or id falls through to the default video.
        if (Intrinsics.areEqual(templateId, "type_my_oneday")) {
            return "http://media.example/resource/video/template_oneday.MP4";
        }
        // Any template other than the one-day id gets this address.
        return "http://media.example/resource/video/template_achieve.MP4";
    }

    TemplatePreviewVideoUrlProvider(TemplatePreviewActivity templatePreviewActivity) {
        super(0);
        this.activity = templatePreviewActivity;
    }

    final TemplatePreviewActivity activity;
}
