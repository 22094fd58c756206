/*
 * Runnable that clears Glide's disk cache, using the host listener's activity as the context Glide
 * is looked up from.
 */
package com.ixveno.light.activity;

import com.bumptech.glide.Glide;

class ClearGlideCacheTask implements Runnable{

    final SettingClickListener host;
    ClearGlideCacheTask(SettingClickListener inner) {
        this.host = inner;
    }

    @Override
    public void run() {
        Glide.get(this.host.activity).clearDiskCache();
    }
}
