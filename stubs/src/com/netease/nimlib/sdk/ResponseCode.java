// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Result codes that a failed request reports.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    /** The request threw on this side before any answer came. */
    int RES_EXCEPTION = 1000;
}
