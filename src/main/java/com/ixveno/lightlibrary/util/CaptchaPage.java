package com.ixveno.lightlibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * The resend countdown of a captcha button, shared by every page that sends captchas: the button
 * is disabled and shows the seconds left, then gets its text back after 60 seconds.
 */
public class CaptchaPage {

    private static final int SECONDS = 60;

    /**
     * Seconds left; CountdownTask hands each value to handler and counts down.
     */
    static int count;

    private static int page;
    private static Timer timer;
    private static WeakReference<TextView> buttonRef;
    private static CharSequence buttonText;

    static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TextView button = buttonRef != null ? buttonRef.get() : null;
            if (msg.what > 0) {
                if (button != null) {
                    button.setText(msg.what + "s");
                }
            } else {
                stop();
            }
        }
    };

    /**
     * Records which page now asks for a captcha. A countdown started for another page, or any
     * running countdown when keepRunning is false, is stopped first.
     */
    public static void check(int page, boolean keepRunning) {
        if (CaptchaPage.page != page || !keepRunning) {
            stop();
        }
        CaptchaPage.page = page;
    }

    public static void startCountdown(TextView button) {
        stop();
        buttonRef = new WeakReference<>(button);
        buttonText = button.getText();
        button.setEnabled(false);
        count = SECONDS;
        timer = new Timer(true);
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    private static void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        TextView button = buttonRef != null ? buttonRef.get() : null;
        if (button != null) {
            button.setText(buttonText);
            button.setEnabled(true);
        }
        buttonRef = null;
    }
}
