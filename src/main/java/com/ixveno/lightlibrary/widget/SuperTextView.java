package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView used for status labels in lists.
 */
public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
