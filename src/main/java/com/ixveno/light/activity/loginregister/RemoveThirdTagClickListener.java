/*
 * Removes the third selected tag on the domain tag screen and redraws the tag row; with a null
 * list only the redraw happens.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.bean.TagsBean;

import java.util.List;

final class RemoveThirdTagClickListener implements View.OnClickListener {
    final EditDomainTagActivity activity;

    @Override
    public final void onClick(View view) {
        List<TagsBean.TagModel> list = activity.selectedTags;
        if (list != null) {
            // remove(2) needs at least three selected tags and throws IndexOutOfBoundsException
            // with fewer; any later tag shifts down one index.
            TagsBean.TagModel tagModelRemove = list.remove(2);
        }
        activity.refreshTags();
    }

    RemoveThirdTagClickListener(EditDomainTagActivity editDomainTagActivity) {
        this.activity = editDomainTagActivity;
    }
}
