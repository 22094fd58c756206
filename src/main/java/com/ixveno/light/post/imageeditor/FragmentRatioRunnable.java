/*
 * Reapplies the fragment's previous ratio and then resets it. The image load listener posts it to
 * the image view after an image arrives.
 */
package com.ixveno.light.post.imageeditor;

final class FragmentRatioRunnable implements Runnable {

    FragmentRatioRunnable(com.ixveno.light.post.imageeditor.ImageLoadListener listener) {
        this.listener = listener;
    }

    final com.ixveno.light.post.imageeditor.ImageLoadListener listener;
    public final void run() {
        this.listener.fragment.setRation(this.listener.fragment.getMPreRation());
        this.listener.fragment.reset();
    }
}
