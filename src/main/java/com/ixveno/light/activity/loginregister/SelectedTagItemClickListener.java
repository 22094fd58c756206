/*
 * Tap handler for the recommended-tag grid. Position 0 opens TagSelectActivity for a result under
 * request code 1, passing the edit flag and the current selection. Other positions add an
 * unchecked tag when fewer than 3 are chosen and mark it checked. A tag that is already checked,
 * or a fourth pick, shows a toast.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.TagsBean;

import java.io.Serializable;

class SelectedTagItemClickListener implements OnItemClickListener {
    final SelectedRecommendTagActivity activity;

    SelectedTagItemClickListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Position 0 never reaches the tag logic below.
        if (position == 0) {
            Intent intent = new Intent(activity, TagSelectActivity.class);
            intent.putExtra("TAG_EDITT_JUDGE", activity.isEditMode);
            intent.putExtra("selectedList", (Serializable) activity.selectedTags);
            intent.putExtra("title", "编辑学习标签");
            intent.putExtra("rightText", "添加");
            activity.startActivityForResult(intent, 1);
            return;
        }
        // The adapter data must hold TagsBean.TagModel at every other position.
        TagsBean.TagModel tagModel = (TagsBean.TagModel) baseQuickAdapter.getData().get(position);
        GradientDrawable containerDrawable = (GradientDrawable) view.getBackground();
        // A checked tag is not unchecked here; removal goes through SelectedTagCloudClickListener.
        if (tagModel.isChecked()) {
            //点击之后再取消选中的话
            activity.showToast(R.string.str_edit_tag_tip4, false);
        } else if (activity.selectedTags == null || activity.selectedTags.size() < 3) {
            // Limit of three: with 2 chosen a third is added; with 3 the else branch shows the
            // limit toast.
            activity.selectedTags.add(tagModel);
            tagModel.reverseChecked();
        }else {
            activity.showToast(R.string.str_select_tag_limit, false);
            // Returns before updateSelectedView, since nothing was added.
            return;
        }

        activity.updateSelectedView();
    }
}
