/*
 * Serves as the first-stage callback of a two-step upload. When the first step succeeds with an
 * id, it starts a second upload of the same key through OssUploader2, using the resumable or plain
 * path according to the resume flag. The wrapped callback is handed over and receives the final
 * outcome.
 */
package com.ixveno.lightlibrary.upload2;

public final class ConditionalUploadListener implements com.ixveno.lightlibrary.upload.callback.SingleUploadCallback {
   final com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback;
   final String fileKey;
   final boolean resume;
   final long fileLength;

   @Override
   public void onProgress(long currentSize) {
   }

   @Override
   public void onFail() {
      // A failure in the first step ends the chain here, and no second upload is started.
      this.callback.onFail();
   }

   @Override
   public void onSuccess(int id) {
      if (this.resume) {
         OssUploader2.INSTANCE.resumeUpload(this.fileKey, 3, this.callback, this.fileLength, id);
      } else {
         OssUploader2.INSTANCE.upload(this.fileKey, 3, this.callback, this.fileLength, id);
      }

   }

   ConditionalUploadListener(boolean resume, String fileKey, com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback, long fileLength) {
      this.resume = resume;
      this.fileKey = fileKey;
      this.callback = callback;
      this.fileLength = fileLength;
   }
}
