/*
 * Vibration reminders and their teardown. notificationRemind vibrates once. cancel disposes the
 * stored Rx subscription, then release frees the SoundPool and stops any vibration.
 */
package com.ixveno.light.im;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

public class RemindHelper {
    private static io.reactivex.disposables.Disposable disposable;
    private static SoundPool soundPool;

    public static void cancel(Context context) {
        if (disposable != null) {
            disposable.dispose();
        }
        release(context);
    }

    public static void notificationRemind(Context context) {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().
                getSystemService(Context.VIBRATOR_SERVICE);

        // Pattern {0, 1500} starts at once and vibrates for 1500 ms; repeat index -1 plays it one
        // time.
        long[] pattern = {0, 1500};
        vibrator.vibrate(pattern, -1);
    }

    public static void release(Context context) {
        if (soundPool != null) {
            soundPool.release();
            // Nulling the field lets release be called again without releasing the pool twice.
            soundPool = null;
        }
        Vibrator vibrator = (Vibrator) context.getApplicationContext().
                getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator.hasVibrator()) {
            Log.e("RemindUtils", "hasVibrator:" + "cancel");
            vibrator.cancel();
        }
    }
}
