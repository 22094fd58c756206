/*
 * Turns the outcome of a plain OSS put into a SingleUploadCallback result. A client or service
 * failure becomes onFail, and a completed request counts as success only when OssUploader2 parses
 * the response, flags it successful and yields an id.
 */
package com.ixveno.lightlibrary.upload2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class PutResultCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
   final com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback;

   PutResultCallback(com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
      this.callback.onFail();
   }

   @Override
   public void onSuccess(PutObjectRequest request, PutObjectResult result) {
      // 解析结果：first 是否成功，third 文件 id
      kotlin.Triple parsed = OssUploader2.INSTANCE.parseResponse(result);
      // A null parse result and a false flag both end in onFail, so each completed request gives
      // exactly one onSuccess or onFail.
      if (parsed != null) {
         if ((Boolean) parsed.getFirst()) {
            // The id may be any Number and is narrowed to int here; the second element of the
            // triple is not used.
            this.callback.onSuccess(((Number) parsed.getThird()).intValue());
         } else {
            this.callback.onFail();
         }
         return;
      }
      this.callback.onFail();
   }
}
