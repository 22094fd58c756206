/*
 * Builds OSS upload callback parameters for a user upload. It takes the uid, dynamic key and sn
 * from uploader.app, and the file type, cover ID and time length from the bean.
 */
package com.ixveno.lightlibrary.upload2;

import com.ixveno.lightlibrary.bean.UploadBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

 class UserCallbackParams extends HashMap<String, String> {
    private final OssUploader uploader;
    final String fileName;
    final UploadBean uploadBean;
    final long fileSize;
    final int fileIntentType;

    UserCallbackParams(OssUploader uploader, String fileName, UploadBean uploadBean, long fileSize, int fileIntentType) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.uploadBean = uploadBean;
        this.fileSize = fileSize;
        this.fileIntentType = fileIntentType;
        put("callbackBodyType", "application/json");
        put("callbackUrl", System.getProperty("light.server", "http://203.0.113.10:8088/") + "old-app/oss/callback");
        // Only fileName is URL-encoded. voiceTimeLen is always 0, and OSS fills in the ${...}
        // placeholders.
        put("callbackBody", "userID=" + uploader.app.getUid() + "&userKey=" + uploader.app.getDynamicKey() + "&sn=" + uploader.app.getSn() + "&fileName=" + formEncode(fileName) + "&fileType=" + uploadBean.getFileType() + "&fileSize=" + fileSize + "&fileIntentType=" + fileIntentType + "&voiceTimeLen=0&videoCoverID=" + uploadBean.getFileSourceID() + "&videoTimeLen=" + uploadBean.getTimeLength() + "&bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&imageInfo.format=${imageInfo.format}");
    }

    private static String formEncode(String value) {
        try {
            // String.valueOf turns a null name into the text null, and a space becomes +, so a
            // b.jpg is sent as a+b.jpg.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

}
