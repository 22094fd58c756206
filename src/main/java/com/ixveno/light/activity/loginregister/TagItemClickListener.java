/*
 * Handles taps on tags in the tag-selection grid. Tapping a more item replaces it with the extra
 * tags it holds, re-marks every tag whose ID is already selected, and gives the groups back to the
 * adapter. Tapping a normal tag first checks the selection limit, and in single-choice mode drops
 * the previous pick. The activity then toggles the tag and refreshes the next button and check
 * states.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.light.adapter.TagAdapter;
import com.ixveno.light.bean.TagsBean;

import java.util.List;

class TagItemClickListener implements TagAdapter.OnTagClickListener {
    final TagSelectActivity activity;

    @Override
    public void onTagClick(int position, int childPosition) {
        TagsBean.TagModel item = activity.groups.get(position).getList().get(childPosition);
        if (item.isMore()) {
            // Appending before removing keeps childPosition pointing at the more item. The extra
            // tags end up at the end of the group.
            activity.groups.get(position).getList().addAll(item.getMoreList());
            activity.groups.get(position).getList().remove(childPosition);
            // 展开后恢复已选标签的选中状态
            for (int p = 0; p < activity.groups.size(); ++p) {
                List<TagsBean.TagModel> childList = activity.groups.get(p).getList();
                for (int c = 0; c < childList.size(); ++c) {
                    TagsBean.TagModel tagModel = childList.get(c);
                    for (int s = 0; s < activity.selectedList.size(); ++s) {
                        if (activity.selectedList.get(s).getID().equals(tagModel.getID())) {
                            tagModel.setChecked(true);
                        }
                    }
                }
            }

            activity.adapter.replaceData(activity.groups);
        } else {
            // Only adding a tag is limited. Unchecking a tag that is already checked always goes
            // through.
            if (!item.isChecked()) {
                // The limit applies only when it is above 1. With a limit of 5 and five tags
                // selected, a sixth is refused. With a limit of 1, the old pick is replaced
                // instead.
                if (activity.selectedList.size() >= TagSelectActivity.limitChecked && TagSelectActivity.limitChecked > 1) {
                    activity.showToast(R.string.str_select_tag_limit, false);
                    return;
                }

                if (TagSelectActivity.limitChecked == 1) {
                    if (activity.selectedList != null && activity.selectedList.size() > 0) {
                        activity.selectedTags.clear();
                        activity.toggleChecked(activity.selectedList.get(0));
                        activity.selectedList.clear();
                    }
                }
            }

            activity.onTagClicked(position, childPosition);
            activity.updateNextButton();
            activity.updateCheckState();
        }

    }

    TagItemClickListener(TagSelectActivity activity) {
        this.activity = activity;
    }
}
