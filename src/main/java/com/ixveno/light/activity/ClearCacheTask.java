/*
 * Runs after the cache is cleared: hides the owner's loading indicator, puts the recomputed cache
 * size into cacheTv and shows a success toast.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.CacheUtils;

class ClearCacheTask implements Runnable {
    final SettingClickListener owner;

    @Override
    public void run() {
        this.owner.activity.dismissLoading();
        this.owner.activity.cacheTv.setText(CacheUtils.getCacheSize());
        this.owner.activity.showToast(R.string.clear_cache_success, true);
    }

    ClearCacheTask(SettingClickListener owner) {
        this.owner = owner;
    }
}
