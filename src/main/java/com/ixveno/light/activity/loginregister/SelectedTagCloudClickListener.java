/*
 * Tap handler for the cloud of chosen tags. A tap on a chosen tag removes it from selectedTags,
 * unchecks the matching entry in recommendAdapter, and refreshes the selected view. In edit mode
 * the last remaining tag cannot be removed.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.widget.TagCloudView;

class SelectedTagCloudClickListener implements TagCloudView.TagCloudClickListener {
    final SelectedRecommendTagActivity activity;

    SelectedTagCloudClickListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(int pos) {
        // Positions past the end of selectedTags are ignored.
        if (pos < activity.selectedTags.size()) {
            // Edit mode keeps at least one tag: with one left, a toast is shown and nothing
            // changes.
            if (activity.isEditMode && activity.selectedTags != null && activity.selectedTags.size() == 1) {
                activity.showToast(R.string.tags_tips2, false);
                return;
            }
            //说明是已经选中的
            //需要遍历一下recommend
            for (int i = 0; i < activity.recommendAdapter.getData().size(); i++) {
                // Matching is by ID, so the recommend entry is found even when it is a different
                // object.
                TagsBean.TagModel model = (TagsBean.TagModel) activity.recommendAdapter.getData().get(i);
                if (((TagsBean.TagModel) activity.selectedTags.get(pos)).getID().equals(model.getID())) {
                    //相等的时候
                    if (model.isChecked()) {
                        //有选中的
                        model.reverseChecked();
                        // Only a checked match is toggled, so reverseChecked always leaves the
                        // entry unchecked.
                        activity.recommendAdapter.notifyItemChanged(i);
                    }
                    // Stops at the first ID match; later entries with the same ID are not touched.
                    break;
                }
            }
            // Removal comes after the loop because the loop reads selectedTags.get(pos).
            activity.selectedTags.remove(pos);
            activity.updateSelectedView();
        }
    }
}
