/*
 * FrameLayout wrapping an inflated edit text, a character counter and a bottom line. Every
 * constructor calls init, which inflates the layout and routes the default limit through
 * setMaxLength so the counter starts at 0/15. It then attaches an InputTextWatcher and an
 * InputFocusListener. Later setMaxLength calls rebuild both the length filter and the counter
 * text.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixveno.light.R;

public class TextInputContrLayout extends FrameLayout {
    private EditText editText;
    TextView counterView;
    private View bottomLine;
    /**
     * Default limit of 15 characters, applied during init.
     */
    private int maxLength = 15;
    private View inflatedView;

    public TextInputContrLayout(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Returns the raw text, or an empty string when nothing has been typed.
     */
    public String getInputNameString() {
        return editText.getText().toString();
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setEditHit(String hit) {
        if (editText != null) {
            // String concatenation turns a null hit into the literal text null.
            editText.setHint("" + hit);
        }
    }

    public void setInputTextSize(float f) {
        editText.setTextSize(f);
    }

    /**
     * The counter is reset to 0 whatever the field currently holds.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // setFilters replaces every existing filter on the field with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // 更新计数器
        counterView.setText("0/" + maxLength);
    }

    public void setMaxLines(int max) {
        // Values of 1 or less make the field single-line. setMaxLines is still applied with the
        // given value.
        if (max <= 1) {
            editText.setSingleLine(true);
        } else {
            editText.setSingleLine(false);
        }
        editText.setMaxLines(max);
    }

    private void init() {
        // Removes existing children so a repeated init does not stack a second copy of the layout.
        if (getChildCount() != 0) {
            removeAllViews();
        }
        // Passing this as root attaches the layout and returns this view, so the lookups below
        // search the attached tree.
        inflatedView = inflate(getContext(), R.layout.view_common_edit_text, this);
        editText = inflatedView.findViewById(R.id.edit_layout_et);
        counterView = inflatedView.findViewById(R.id.counter_tv);
        bottomLine = inflatedView.findViewById(R.id.bottom_line_v);

        // 初始化计数器显示
        setMaxLength(getMaxLength());

        // 监听文本变化
        editText.addTextChangedListener(new InputTextWatcher(this));

        // 监听焦点变化
        editText.setOnFocusChangeListener(new InputFocusListener(this));
    }

    public TextInputContrLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextInputContrLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
