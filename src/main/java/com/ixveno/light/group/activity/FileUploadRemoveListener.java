/*
 * Child-click handler for the upload list that deletes the clicked row.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.group.adapter.FileUploadAdapter;

final class FileUploadRemoveListener implements OnItemChildClickListener {

    final FileUploadAdapter adapter;

    FileUploadRemoveListener(FileUploadAdapter fileUploadAdapter) {
        this.adapter = fileUploadAdapter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter,
                                       View view,
                                       int position) {
        // Removal goes through the adapter captured at construction, not the one passed in. The
        // clicked view is not checked, so any registered child click removes the row at that
        // position.
        this.adapter.remove(position);
    }
}
