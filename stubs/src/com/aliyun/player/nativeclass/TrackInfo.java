// Stand-in for the Aliyun (ApsaraVideo) player SDK (not on any registry): TrackInfo is only passed around here; no
// caller reads a member of it.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
