/*
 * Receives the tag-group response for the tag screen, and both outcomes first dismiss the loading
 * indicator. On success, the groups are stored, themed and shown. Tags chosen earlier are then
 * re-selected by their IDs and names.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.bean.TagsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 加载标签组
 */

class TagsLoadCallback extends BaseObserver<TagsBean> {
    final TagSelectActivity activity;

    TagsLoadCallback(TagSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoading();
        super.onError(code, msg);
    }

    @Override
    public void onSuccess(TagsBean bean) {
        activity.dismissLoading();
        // When isNotNull is false, the loading view is dismissed but the groups and adapter stay
        // as they were.
        if (bean.isNotNull()) {
            activity.groups = bean.getList();
            activity.applyThemeColors();
            activity.adapter.setNewData(activity.groups);
            if (activity.selectedList != null) {
                // These are parallel arrays: ids[i] and names[i] both describe entry i of
                // selectedList.
                String[] ids = new String[activity.selectedList.size()];
                String[] names = new String[activity.selectedList.size()];
                for (int i = 0; i < activity.selectedList.size(); ++i) {
                    TagsBean.TagModel item = activity.selectedList.get(i);
                    ids[i] = item.getID();
                    names[i] = item.getName();
                }
                activity.selectByNames(ids, names);
            }
        }
    }
}
