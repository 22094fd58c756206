// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Thumbnail urls of pictures kept on NOS (the NIM file store); other urls are left as they are.
package com.netease.nimlib.sdk.nos.util;

import android.net.Uri;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public final class NosThumbImageUtil {
    private NosThumbImageUtil() {
    }

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        String host = Uri.parse(url).getHost();
        if (host == null || !host.contains("nos")) {
            return url;
        }
        String thumb = "imageView&thumbnail=" + width + "x" + height + (type == NosThumbParam.ThumbType.Crop ? "z" : "");
        return url + (url.contains("?") ? "&" : "?") + thumb;
    }
}
