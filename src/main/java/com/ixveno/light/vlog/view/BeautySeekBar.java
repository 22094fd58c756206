package com.ixveno.light.vlog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/**
 * A slider for a beauty strength from 0 to 1. Every move is reported to onProgressChange as that
 * fraction.
 */
public class BeautySeekBar extends FrameLayout {
    private static final int STEPS = 100;

    private final SeekBar seekBar;
    /** Called with the new strength (0 to 1) on every move of the slider. */
    Function1<? super Double, ?> onProgressChange = value -> null;

    public BeautySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(STEPS);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_VERTICAL));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public void onProgressChanged(Function1<? super Double, ?> onProgressChange) {
        this.onProgressChange = onProgressChange;
    }

    public double getProgress() {
        return (double) seekBar.getProgress() / seekBar.getMax();
    }

    public void setProgress(double progress) {
        seekBar.setProgress((int) Math.round(progress * seekBar.getMax()));
    }
}
