package com.ixveno.lightlibrary.upload2;

import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Uploads files one after another with OssUploader2.upload. SequentialUploadListener moves on to
 * the next file and reports the collected ids after the last one.
 */
final class UploadMultiFileAction {
    final List<String> files;
    final MultiUploadCallback callBack;
    final Ref.LongRef totalSize;
    final Ref.IntRef index = new Ref.IntRef();
    final Ref.LongRef progressSize = new Ref.LongRef();
    final List<Integer> ids = new ArrayList<>();

    UploadMultiFileAction(List<String> files, MultiUploadCallback callBack, Ref.LongRef totalSize) {
        this.files = files;
        this.callBack = callBack;
        this.totalSize = totalSize;
    }

    void invoke(String filePath) {
        OssUploader2.INSTANCE.upload(filePath, new SequentialUploadListener(this), 0);
    }
}
