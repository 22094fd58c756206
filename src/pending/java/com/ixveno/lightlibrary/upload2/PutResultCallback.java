package com.ixveno.lightlibrary.upload2;

import a.b.b.a.a.a.a_2;
import a.b.b.a.a.e.ba;
import a.b.b.a.a.e.ca;

public final class PutResultCallback implements a_2<ba, ca> {
   final com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback;

   PutResultCallback(com.ixveno.lightlibrary.upload.callback.SingleUploadCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onFailure(ba request, a.b.b.a.a.b_2 clientException, a.b.b.a.a.f_2 serviceException) {
      this.callback.onFail();
   }

   @Override
   public void onSuccess(ba request, ca result) {
      // 解析结果：first 是否成功，third 文件 id
      d.u parsed = OssUploader2.INSTANCE.parsePutResult(result);
      // A null parse result and a false first element both end in onFail. The id is narrowed to
      // int.
      if (parsed != null) {
         if ((Boolean) parsed.getFirst()) {
            this.callback.onSuccess(((Number) parsed.getThird()).intValue());
         } else {
            this.callback.onFail();
         }
         return;
      }
      this.callback.onFail();
   }
}
