/*
 * Timer task that, on each tick, sends CaptchaPage.handler a message carrying the shared static
 * count, then decrements that count.
 */
package com.ixveno.lightlibrary.util;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    /**
     * 倒计时
     */
    public void run() {
        Message message = new Message();
        message.what = CaptchaPage.count--;
        CaptchaPage.handler.sendMessage(message);
    }

}
