/*
 * Timer task that reports and counts down ReplaceBindPhone3Activity.remainingSeconds, handing each
 * value to timerHandler with what = 1.
 */
package com.ixveno.light.activity;

import android.os.Message;

import java.util.TimerTask;

// 定时器任务: 倒计时
class CountdownTask extends TimerTask {
    final ReplaceBindPhone3Activity activity;

    CountdownTask(ReplaceBindPhone3Activity replaceBindPhone3Activity) {
        this.activity = replaceBindPhone3Activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        // The value is read before the decrement, so with 60 remaining the message carries 60 and
        // the field becomes 59.
        message.obj = this.activity.remainingSeconds;
        this.activity.remainingSeconds = this.activity.remainingSeconds - 1;
        // run executes on the Timer's own thread, so the value reaches the screen only through the
        // handler.
        this.activity.timerHandler.sendMessage(message);
    }
}
