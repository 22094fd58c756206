/*
 * Forwards OSS progress for a put request to a SingleUploadCallback as the bytes sent so far,
 * dropping the request and total size. The source type, key, file, length and file type are only
 * stored by the constructor.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

final class PutProgressForwarder<T> implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> {
   final File file;
   final int fileType;
   final String objectKey;
   final long fileLength;
   final com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback;
   final int sourceType;

   @Override
   public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
      // The total is not passed on, so the receiver must hold the expected length to compute a
      // percentage.
      this.callback.onProgress(currentSize);
   }

   PutProgressForwarder(int sourceType, String objectKey, File file, long fileLength, int fileType, com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback) {
      this.sourceType = sourceType;
      this.objectKey = objectKey;
      this.file = file;
      this.fileLength = fileLength;
      this.fileType = fileType;
      this.callback = callback;
   }
}
