/*
 * Handles the server reply to adding a custom tag and dismisses the loading indicator on both
 * success and error. If a returned tag's id is already selected, it shows a duplicate toast.
 * Otherwise it flips each returned tag's checked flag, appends the tags to selectedTags and
 * refreshes the selected view.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.R;
import com.ixveno.light.bean.CustomTagBean;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class CustomTagCallback extends BaseObserver<CustomTagBean> {
    final SelectedRecommendTagActivity activity;

    CustomTagCallback(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Base error handling runs first, then loading is dismissed, so the indicator does not
        // stay on after a failure.
        super.onError(code, errorMsg);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(CustomTagBean customTagBean) {
        activity.dismissLoading();
        List<TagsBean.TagModel> list = customTagBean.getList();
        if (list != null && list.size() > 0) {
            boolean isAdd = true;
            // Only the first returned tag's id is compared. For example, if selectedTags holds id
            // "12" and list.get(0) has id "12", a toast is shown and nothing is added.
            for (TagsBean.TagModel tag : activity.selectedTags) {
                if (list.get(0).getID().equals(tag.getID())) {
                    isAdd = false;
                    activity.showToast(R.string.str_edit_tag_tip4, false);
                    activity.hideKeyBoard();
                    break;
                }
            }
            if (isAdd) {
                for (TagsBean.TagModel tagModel : list) {
                    tagModel.reverseChecked();
                }
                activity.selectedTags.addAll(list);
                activity.updateSelectedView();
            }
            activity.hideKeyBoard();
        } else {
            // A null or empty list shows the generic data error instead.
            activity.showToast(R.string.err_get_data, false);
        }

    }
}
