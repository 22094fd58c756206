package com.ixveno.light.download;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays MediaBean items one after another as a linked chain. A background thread advances the
 * chain, and start callbacks run on the main looper.
 */
@SuppressLint({"HandlerLeak"})
public final class RenderQueue {
    private final Handler handler;
    MediaBean currentMedia;
    private final Function1<MediaBean, Unit> onRenderStart;
    volatile boolean stopped;

    private final void startLoopThread() {
        new Thread(new RenderLoopRunnable(this)).start();
    }

    public final Function1<MediaBean, Unit> getOnRenderStart() {
        return this.onRenderStart;
    }

    // If nothing is current, or the current item has finished with nothing after it, next becomes
    // current and starts at once. Otherwise next is linked after the last item of the chain, and
    // the loop starts it later. It holds the queue's lock, as the loop does while it moves on, so
    // neither sees the chain half changed.
    public final synchronized void postMessage(MediaBean next) {
        Intrinsics.checkParameterIsNotNull(next, "next");
        boolean isFinish = true;
        MediaBean current = this.currentMedia;
        if (current != null) {
            if (current != null) {
                if (current != null) {
                    isFinish = current.isFinish() && current.getNextMedia() == null;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // still rendering, or items wait after it: append to the end of the chain
            if (!isFinish) {
                current = this.currentMedia;
                if (current != null) {
                    MediaBeanUtils.getLast(current).setNextMedia(next);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        this.currentMedia = next;
        current = this.currentMedia;
        if (current != null) {
            notifyRenderStart(current);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // Only ends the loop thread. The thread is started only in the constructor, so a stopped queue
    // cannot be restarted.
    public final void stopLoop() {
        this.stopped = true;
    }

    final void notifyRenderStart(MediaBean media) {
        this.handler.post(new RenderStartRunnable(this, media));
    }

    public RenderQueue(Function1<? super MediaBean, Unit> onRenderStart) {
        Intrinsics.checkParameterIsNotNull(onRenderStart, "onRenderStart");
        this.onRenderStart = (Function1<MediaBean, Unit>) onRenderStart;
        // Start callbacks are always delivered on the main thread, whichever thread called
        // postMessage or ran the loop.
        this.handler = new Handler(Looper.getMainLooper());
        // The loop thread starts here and polls until stopLoop is called.
        startLoopThread();
    }
}
