// Stand-in for the Aliyun (ApsaraVideo) player SDK's thumbnail helper (not on any registry): held by the player
// but never called.
package com.aliyun.thumbnail;

public class ThumbnailHelper {
}
