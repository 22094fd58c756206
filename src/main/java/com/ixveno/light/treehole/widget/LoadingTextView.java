/*
 * Shows a fixed line of text followed by a cycling number of dots. startAnimation zips an endless
 * 0, 1, 2 sequence with a 500 ms interval, so one value comes out per tick, and hands the results
 * on the main thread to a TextPositionConsumer bound to this view. The one live subscription is
 * kept in dotsDisposable.
 */
package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A line of text whose trailing dots count up while it waits ("搜寻中.", "搜寻中..", ...).
 */
public class LoadingTextView extends AppCompatTextView {
    private String baseText = "";
    private Disposable dotsDisposable;

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setText(text, true);
    }

    /**
     * Makes text the line the dots are added to; show puts it on screen at once.
     */
    public void setText(String text, boolean show) {
        // Stored even when not shown, so the next dot frame uses the new line.
        baseText = text;
        if (show) {
            super.setText(text);
        }
    }

    public void startAnimation() {
        stopAnimation();
        dotsDisposable = Observable.<Integer, Long, Integer>zip(Observable.range(0, 3).repeat(), Observable.interval(500L, TimeUnit.MILLISECONDS), TakeFirstCombiner.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextPositionConsumer(this));
    }

    public void stopAnimation() {
        if (dotsDisposable != null) {
            dotsDisposable.dispose();
            dotsDisposable = null;
        }
    }

    public void setTextPosition(int position) {
        // Rebuilt from baseText each time, so dots never pile up: position 2 on "Wait" gives
        // "Wait..", and 0 gives "Wait".
        StringBuilder text = new StringBuilder(baseText);
        for (int i = 0; i < position; i++) {
            text.append('.');
        }
        super.setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
