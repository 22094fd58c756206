// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// File storage service; the stand-in stores no files and keeps no short urls.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

public interface NosService {
    AbortableFuture<String> getOriginUrlFromShortUrl(String shortUrl);
}
