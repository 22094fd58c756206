/*
 * Adapts an OSS progress callback for any request type to a SingleUploadCallback by forwarding
 * only the bytes sent so far. The request and total size are dropped, and the source type, file,
 * key, length and file type are only stored by the constructor.
 */
package com.ixveno.lightlibrary.upload2;

import java.io.File;

final class ObjectProgressForwarder<T> implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<T> {
   final String objectKey;
   final int sourceType;
   final com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback;
   final int fileType;
   final long fileLength;
   final File file;

   @Override
   public final void onProgress(T request, long currentSize, long totalSize) {
      // The receiver gets raw bytes, not a percentage, so it must know the expected length itself.
      this.callback.onProgress(currentSize);
   }

   ObjectProgressForwarder(int sourceType, File file, String objectKey, long fileLength, int fileType, com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback) {
      this.sourceType = sourceType;
      this.file = file;
      this.objectKey = objectKey;
      this.fileLength = fileLength;
      this.fileType = fileType;
      this.callback = callback;
   }
}
