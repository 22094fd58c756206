/*
 * Removes the second selected tag on the domain tag screen and redraws the tag row; with a null
 * list only the redraw happens.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.bean.TagsBean;

import java.util.List;

final class RemoveSecondTagClickListener implements View.OnClickListener {
    final EditDomainTagActivity activity;

    @Override
    public final void onClick(View view) {
        List<TagsBean.TagModel> list = activity.selectedTags;
        if (list != null) {
            // remove(1) needs at least two selected tags and throws IndexOutOfBoundsException with
            // fewer; a third tag moves into slot 1.
            TagsBean.TagModel tagModelRemove = list.remove(1);
        }
        activity.refreshTags();
    }

    RemoveSecondTagClickListener(EditDomainTagActivity editDomainTagActivity) {
        this.activity = editDomainTagActivity;
    }
}
