// Stand-in for the Aliyun (ApsaraVideo) player SDK (not on any registry): the player's cache settings; only
// whether caching is on is used here.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
}
