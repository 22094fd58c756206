// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Read receipt of a P2P session; the stand-in server sends none.
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
}
