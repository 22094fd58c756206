/*
 * A text view that sets a DIN Condensed typeface, loaded through TypefaceCache, from every
 * constructor.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.util.TypefaceCache;

public class DINCondensedCTextView extends AppCompatTextView {

    public DINCondensedCTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public DINCondensedCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public DINCondensedCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }

    /**
     * Applies the TTF typeface.
     */
    private void applyTypeface(Context context) {
        // The font is looked up by file name, and the application context is passed rather than
        // the view's context.
        final Typeface typeface = TypefaceCache.getTypeface("DINCondensedC-2.ttf" , context.getApplicationContext());
        setTypeface(typeface);
    }
}
