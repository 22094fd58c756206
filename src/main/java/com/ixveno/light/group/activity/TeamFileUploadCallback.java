/*
 * Result handler for the file-list upload. Both outcomes dismiss the loading view first; success
 * shows a success toast and finishes the activity.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class TeamFileUploadCallback extends BaseObserver<BaseBean> {
    final TeamFileUploadActivity activity;

    TeamFileUploadCallback(TeamFileUploadActivity teamFileUploadActivity) {
        this.activity = teamFileUploadActivity;
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.dismissLoading();
        // Error code 0 gets the upload-specific failure toast; any other code falls back to the
        // base observer's handling of code and message.
        if (errorCode == 0) {
            activity.showToast(R.string.err_upload_file_list, false);
        } else {
            super.onError(errorCode, msg);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        activity.dismissLoading();
        activity.showToast(R.string.upload_file_list_success, true);
        Iterable list = activity.mGroupList;
        if (list!=null) {
            for (GroupInfo groupInfo : (Iterable<GroupInfo>) list) {
            }
        }

        activity.finish();
    }
}
