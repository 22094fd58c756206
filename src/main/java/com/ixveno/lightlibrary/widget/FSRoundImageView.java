/*
 * Circle-cropped image view with the optional border of its parent class.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image.
 */
public class FSRoundImageView extends CircleImageView {
    public FSRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
