/*
 * Final step of the image branch in ReportActivity.submitReport: turns the compressed files into
 * ImageBO entries and posts the report on the main thread.
 */
package com.ixveno.light.msg.activity;

import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;

import com.ixveno.light.greet.ReportModel;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ReportPostConsumer implements Consumer<List<File>> {

  final ReportActivity activity;

  final String content;
  final BaseObserver<BaseBean> callback;
  /**
   * reason, content and callback are captured when submit is tapped, so later edits to the form do
   * not change this post.
   */
  final String reason;
  ReportPostConsumer(ReportActivity reportActivity, String reportReason, String content,
      BaseObserver<BaseBean> callback) {
    this.activity = reportActivity;
    this.reason = reportReason;
    this.content = content;
    this.callback = callback;
  }

  @Override
  public void accept(List<File> files) {
    ArrayList<ImageBO> images = new ArrayList<>();
    for (File f : files) {
      String absPath = f.getAbsolutePath();
      // Width and height come from the options ImageUtils.getOptions returns for the file; each
      // entry keeps the local absolute path as its url and is marked local.
      BitmapFactory.Options opt = ImageUtils.getOptions(absPath);
      ImageBO bo = new ImageBO();
      bo.setUrl(absPath);
      bo.setLocal(true);
      bo.setWidth(opt.outWidth);
      bo.setHeight(opt.outHeight);
      images.add(bo);
    }
    ReportModel.obtain().postReport(activity.reportedUserId, reason, content, images, callback);
  }
}
