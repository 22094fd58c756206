// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Status-bar notification settings of the SDK (sound and vibration).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public boolean ring = true;
    public boolean vibrate = true;
}
