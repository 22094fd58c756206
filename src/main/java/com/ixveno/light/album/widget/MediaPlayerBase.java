/*
 * Abstract player contract covering prepare by position, start, pause, seek, position and duration
 * queries, speed, volume and release. It has handler fields for a background HandlerThread and the
 * main thread, and a static SAVED_SURFACE shared by every subclass instance.
 */
package com.ixveno.light.album.widget;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class MediaPlayerBase {
   public static SurfaceTexture SAVED_SURFACE;
   public HandlerThread handlerThread;
   public Handler playbackHandler;
   public Handler mainHandler;

   public abstract void setVolume(float leftVolume, float rightVolume);

   public abstract void prepare(int position);

   public abstract void start();

   public abstract void release();

   public abstract void pause();

   public abstract long getCurrentPosition();

   public abstract void setSpeed(float speed);

   public abstract long getDuration();

   public abstract boolean isPlaying();

   public abstract void seekTo(long time);
}
