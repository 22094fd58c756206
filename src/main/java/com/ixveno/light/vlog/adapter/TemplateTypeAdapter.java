/*
 * Shows each template as a row with its picture, name and description; the picture is a drawable
 * resource id, so nothing is loaded from the network.
 */
package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.Template;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The vlog templates to choose from: picture, name and what the template is for.
 */
public final class TemplateTypeAdapter extends BaseAdapter<Template, BaseViewHolder> {
    public TemplateTypeAdapter() {
        super(R.layout.item_template_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Template item) {
        // A template whose picture id is not a valid drawable would make setImageResource fail, so
        // each Template needs one.
        helper.setImageResource(R.id.iv_cover, item.getTemplateBgResId());
        helper.setText(R.id.tv_name, item.getTemplateName());
        helper.setText(R.id.tv_desc, item.getTemplateDesc());
    }
}
