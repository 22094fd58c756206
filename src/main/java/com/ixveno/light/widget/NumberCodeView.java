/*
 * Builds a row of six equal bordered boxes and lays a full-size EditText over them with
 * transparent text, no background and no cursor. Touches and typing reach the EditText, while only
 * the boxes show the digits. After each edit the watcher copies character i into box i, clears the
 * remaining boxes, then calls onInputFinish at exactly six characters and onInputIng otherwise.
 * getInputCode reads the EditText's text, which the length filter caps at six characters.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a numeric verify code. A transparent EditText over the boxes takes the typing;
 * each change is shown in the boxes and reported to the listener, onInputFinish once all six
 * digits are in.
 */
public class NumberCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnInputListener onInputListener;

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp in pixels, the base unit for the margins, the corner radius and the box height;
        // e.g. 24 px at density 3.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(gap / 2f);
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the six boxes; the height is six
            // gaps, i.e. 48 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, gap * 6, 1);
            // Half a gap on each side gives one full gap between neighbouring boxes and half a gap
            // at both ends of the row.
            params.setMargins(gap / 2, 0, gap / 2, 0);
            boxRow.addView(box, params);
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at six characters, so it never needs more slots than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also empties the boxes past the current length, so deleting a digit clears its
                // box.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (onInputListener != null) {
                    // Every change is reported; a deletion from six digits back to five calls
                    // onInputIng.
                    if (s.length() == CODE_LENGTH) {
                        onInputListener.onInputFinish();
                    } else {
                        onInputListener.onInputIng();
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getInputCode() {
        return editText.getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInputFinish();

        void onInputIng();
    }
}
