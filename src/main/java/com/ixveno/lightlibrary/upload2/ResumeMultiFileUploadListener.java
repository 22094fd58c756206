/*
 * Drives one step of a sequential multi-file upload whose state lives in a ResumeMultiFileAction.
 * It turns per-file byte progress into an overall percentage. On each success it records the id,
 * adds the finished file's length to the completed total and starts the next file, or reports all
 * ids after the last one.
 */
package com.ixveno.lightlibrary.upload2;

import java.io.File;

public final class ResumeMultiFileUploadListener implements com.ixveno.lightlibrary.upload.callback.SingleUploadCallback {
   final ResumeMultiFileAction owner;

   @Override
   public void onProgress(long currentSize) {
      // The percentage is (bytes of this file + bytes of finished files) / total bytes * 100; for
      // example, 100 + 400 of 1000 gives 50, and the value sent below uses the same formula.
      float progress = ((float)currentSize + this.owner.progressSize.element) / this.owner.totalSize.element * (float)100;
      System.out.println("UploadUtils.onProgress " + progress);
      ResumeMultiFileAction action = this.owner;
      action.onCallBack.onProgress((long)(((float)currentSize + action.progressSize.element) / action.totalSize.element * (float)100));
   }

   @Override
   public void onFail() {
      this.owner.onCallBack.onFail();
   }

   @Override
   public void onSuccess(int id) {
      this.owner.ids.add(id);
      ResumeMultiFileAction action = this.owner;
      // The file is read at the current index before the index advances, so the length added
      // belongs to the file that just finished.
      action.progressSize.element += (float)(new File(action.files.get(action.index.element))).length();
      action.index.element += 1;
      if (action.index.element < action.files.size()) {
         action.invoke(action.files.get(action.index.element));
      } else {
         action.onCallBack.onSuccess(action.ids);
      }

   }

   ResumeMultiFileUploadListener(ResumeMultiFileAction owner) {
      this.owner = owner;
   }
}
