package com.ixveno.light.group.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// 自定义EditText
public class SelectEditText extends AppCompatEditText {
    /**
     * 监听 EditText 选中位置（光标）的改变
     */
    private SelectChangeListener changeListener;
    /**
     * 构造方法
     * @param context context
     */
    public SelectEditText(Context context) {
        // Each constructor only passes its arguments to the superclass; the listener starts unset.
        super(context);
    }

    /**
     * 构造方法
     * @param context context
     *  @param attrs AttributeSet
     */
    public SelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 构造方法
     * @param context context
     *  @param attrs AttributeSet
     *  @param defStyleAttr defStyleAttr
     */
    public SelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Fires on every cursor move, not only text edits. The listener is optional and unset
        // during superclass construction, hence the null check.
        if (changeListener != null)
            changeListener.change();
    }

    /**
     *设置 SelectChangeListener
     * @param changeListener changeListener
     */
    public void setEditTextSelectChange(SelectChangeListener changeListener) {
        // One listener at a time; passing null stops notifications.
        this.changeListener = changeListener;
    }

    public interface SelectChangeListener {
        void change();
    }

}
