// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// A robot account; the stand-in server has no robots.
package com.netease.nimlib.sdk.robot.model;

import java.io.Serializable;

public class NimRobotInfo implements Serializable {
}
