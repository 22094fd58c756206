/*
 * Result callback for the upload notice request. Both outcomes clear the upload state for the
 * parent listener's media type, set a success or failure text on the indicator and then fade the
 * indicator out.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.util.AnimationUtils2;

class UploadCallbackAdapter implements IntercomActivity.UploadCallback {
    final UploadProgressListener parent;

    @Override
    public void onSuccess() {
        // The upload flag is cleared first, so the view model stops reporting an upload in
        // progress before the indicator changes.
        parent.activity.viewModel.setUploadState(false, parent.mediaType);
        parent.activity.indicatorView.setText("上传成功");
        AnimationUtils2.fadeOut(parent.activity.indicatorView, 1000L, true);
    }

    @Override
    public void onError() {
        parent.activity.viewModel.setUploadState(false, parent.mediaType);
        parent.activity.indicatorView.setText("上传失败");
        AnimationUtils2.fadeOut(parent.activity.indicatorView, 1000L, true);
    }

    UploadCallbackAdapter(UploadProgressListener outer){
        parent = outer;
    }
}
