/*
 * Receives OssUploader results for ReportModel's images and drives its upload loop. A success
 * whose SN matches the model's sn adds the file id and calls uploadFile for the next image. A
 * matching failure instead shows a toast, posts an EventMessage with code 150002 and does not
 * continue the loop. Results carrying any other SN are ignored.
 */
package com.ixveno.light.greet;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ReportUploadListener implements UploadListener {
    final ReportModel report;

    ReportUploadListener(ReportModel report) {
        this.report = report;
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        long sn = bean.getSN();
        int key = bean.getFileId();
        if (sn == report.sn) {
            report.fileIds.add(key);
            report.uploadFile();
        }
    }

    @Override
    public void onProgress(long sn, int percent) {

    }

    @Override
    public void uploadFail(UploadBean bean) {
        long sn = bean.getSN();
        if (report.sn == sn) {
            BaseApplication.app.showToast(R.string.error_post_feedback_failed, false);
            EventBusHelper.post(new EventMessage(150002));
        }
    }
}
