/*
 * Tracks whether playback is near its end. nearEnd turns true once progress reaches a threshold
 * and false again whenever progress drops below it.
 */
package com.ixveno.light.fragment.vlogdetails;

import cn.jzvd.OnProgressListener;

class VideoProgressListener implements OnProgressListener {
    final VlogDetailsFragment fragment;
    boolean nearEnd;

    VideoProgressListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
        this.nearEnd = false;
    }

    public void onProgress(int progress, long position) {
        // Positions below 12000 use 95, others 98; e.g. progress 96 sets nearEnd at position 10000
        // but clears it at 20000.
        int threshold = position < 12000L ? 95 : 98;
        if (progress >= threshold) {
            if (!this.nearEnd) {
                this.nearEnd = true;
            }
        } else {
            this.nearEnd = false;
        }
    }
}
