/*
 * Advances a sequential multi-file upload held in UploadMultiFileAction. Each file's progress
 * becomes an overall percentage of all bytes, and each success stores the returned id. It then
 * starts the next file or hands the full id list to the caller.
 */
package com.ixveno.lightlibrary.upload2;

import java.io.File;

public final class SequentialUploadListener implements com.ixveno.lightlibrary.upload.callback.SingleUploadCallback {
   final UploadMultiFileAction owner;


   @Override
   public void onFail() {
      this.owner.callBack.onFail();
   }

   SequentialUploadListener(UploadMultiFileAction owner) {
      this.owner = owner;
   }

   @Override
   public void onProgress(long currentSize) {
      UploadMultiFileAction action = this.owner;
      // For example, 300 bytes from finished files plus 200 of the current one, out of 1000 in
      // total, reports (300 + 200) * 100 / 1000 = 50.
      action.callBack.onProgress((action.progressSize.element + currentSize) * 100 / action.totalSize.element);
   }

   @Override
   public void onSuccess(int id) {
      this.owner.ids.add(id);
      UploadMultiFileAction action = this.owner;
      // The index advances before the length lookup, which is why the next step reads the file at
      // index minus one.
      action.index.element += 1;
      if (action.index.element < action.files.size()) {
         // Adds the length of the file just finished, so progressSize counts completed files only.
         action.progressSize.element += new File(action.files.get(action.index.element - 1)).length();
         action.invoke(action.files.get(action.index.element));
      } else {
         // After the last file no length is added, since no further progress is reported.
         action.callBack.onSuccess(action.ids);
      }

   }
}
