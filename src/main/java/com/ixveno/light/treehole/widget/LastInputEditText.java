/*
 * Edit text that moves the caret to the end of the text whenever the selection collapses, and
 * returns no default movement method.
 */
package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        // Replaces the default movement method with null.
        return null;
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved; a selected range is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }


    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

}
