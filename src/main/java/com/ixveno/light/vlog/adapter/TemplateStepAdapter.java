/*
 * Draws one row per template step with its name and description. A cover from the first media item
 * is shown when there is one; otherwise an add icon is shown. For the step with id
 * main_step_self_introduce, the cover comes from the first data item of its first sub step, not
 * from the step's own data list.
 */
package com.ixveno.light.vlog.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.TemplateStep;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public final class TemplateStepAdapter extends BaseAdapter<TemplateStep, BaseViewHolder> {

    public TemplateStepAdapter() {
        super(R.layout.item_edit_video_picture, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TemplateStep item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_main_title, item.getStepName());
        helper.setText(R.id.tv_sub_title, item.getStepDesc());
        if ("main_step_self_introduce".equals(item.getStepId())) {
            // Each check guards the next get, so a null or empty sub step list or data list shows
            // the add icon instead of throwing.
            if (item.getSubStepList() != null && item.getSubStepList().size() > 0 && item.getSubStepList().get(0) != null && item.getSubStepList().get(0).getDataList() != null && item.getSubStepList().get(0).getDataList().size() > 0) {
                ImageLoadUtils.loadImageView(this.getContext(), item.getSubStepList().get(0).getDataList().get(0).getFilePath(), helper.getView(R.id.iv_cover));
                helper.setVisible(R.id.iv_cover, true);
                helper.setVisible(R.id.iv_add, false);
            } else {
                helper.setVisible(R.id.iv_cover, false);
                helper.setVisible(R.id.iv_add, true);
            }
        } else if (item.getDataList() != null && item.getDataList().size() > 0) {
            ImageLoadUtils.loadImageView(this.getContext(), item.getDataList().get(0).getFilePath(), helper.getView(R.id.iv_cover));
            helper.setVisible(R.id.iv_cover, true);
            helper.setVisible(R.id.iv_add, false);
        } else {
            helper.setVisible(R.id.iv_cover, false);
            helper.setVisible(R.id.iv_add, true);
        }
    }
}
