/*
 * Builds OSS upload callback parameters as a map with the keys callbackBodyType, callbackUrl and
 * callbackBody, all filled in the constructor.
 */
package com.ixveno.lightlibrary.upload2;

import java.util.HashMap;

 class SpCallbackParams extends HashMap<String, String> {
    private final OssUploader uploader;
    final String uid;
    final String fileName;
    final int fileType;
    final long fileSize;
    final int fileIntentType;
    final int voiceTimeLen;
    final long videoCoverID;
    final int videoTimeLen;

    SpCallbackParams(OssUploader uploader, String uid, String fileName, int fileType, long fileSize, int fileIntentType, int voiceTimeLen, long videoCoverID, int videoTimeLen) {
        this.uploader = uploader;
        this.uid = uid;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.fileIntentType = fileIntentType;
        this.voiceTimeLen = voiceTimeLen;
        this.videoCoverID = videoCoverID;
        this.videoTimeLen = videoTimeLen;
        put("callbackBodyType", "application/x-www-form-urlencoded");
        // The server base comes from the light.server system property, with a built-in default. It
        // must end in a slash because the path is appended directly.
        put("callbackUrl", System.getProperty("light.server", "http://203.0.113.10:8088/") + "old-app/oss/callback");
        // Caller values are concatenated without encoding. The ${...} parts are OSS system
        // variables that the OSS service replaces with the stored object's details before posting
        // to callbackUrl.
        put("callbackBody", "sp_id=" + uid + "&token=" + uploader.app.getToken() + "&sn=" + uploader.app.getSn() + "&fileName=" + fileName + "&fileType=" + fileType + "&fileSize=" + fileSize + "&fileIntentType=" + fileIntentType + "&voiceTimeLen=" + voiceTimeLen + "&videoCoverID=" + videoCoverID + "&videoTimeLen=" + videoTimeLen + "&bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&imageInfo.format=${imageInfo.format}");
    }

}
