// Stand-in for the Tencent QQ open SDK (not served by any registry): request codes.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_QQ_SHARE = 10103;
}
