/*
 * Removes the first selected tag on the domain tag screen and redraws the tag row; with a null
 * list only the redraw happens.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.bean.TagsBean;

import java.util.List;

final class RemoveFirstTagClickListener implements View.OnClickListener {
    final EditDomainTagActivity activity;

    @Override
    public final void onClick(View view) {
        List<TagsBean.TagModel> list = activity.selectedTags;
        if (list != null) {
            // remove(0) throws IndexOutOfBoundsException on an empty list, and the remaining tags
            // shift down one index.
            TagsBean.TagModel tagModelRemvoe = list.remove(0);
        }
        activity.refreshTags();
    }

    RemoveFirstTagClickListener(EditDomainTagActivity editDomainTagActivity) {
        this.activity = editDomainTagActivity;
    }
}
