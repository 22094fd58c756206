/*
 * A full-screen dimmed popup for entering a new folder name. Cancelling goes through
 * PopupCancelClickListener, and confirming goes through the caller's listener, which reads the
 * name through getEditText. InvalidCharWatcher turns the confirm text on and off as the name
 * changes, and PopupTouchListener dismisses the popup when a touch ends outside the inner panel.
 * contentView and confirmRightText are package-visible so these helpers can reach them. One Timer
 * fires once, 500 ms after construction, to force the soft keyboard open.
 */
package com.ixveno.light.pan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;

import java.util.Timer;
import java.util.TimerTask;

public class NewDirPopup extends PopupWindow {

    View contentView;
    private EditText editText;
    private View confirmLeftView;
    TextView confirmRightText;


    public NewDirPopup(Context context, View.OnClickListener clickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_new_dir, null);
        setClippingEnabled(false);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置响应点击事件
        this.setFocusable(true);
        setAnimationStyle(R.style.anim_alpha_in_out);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_transparent)));

        // The listener covers the whole full-screen content, so it sees touches both inside and
        // outside the panel.
        contentView.setOnTouchListener(new PopupTouchListener(this));

        editText = contentView.findViewById(R.id.edit_text);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested so the soft keyboard, once shown, types into this field.
        editText.requestFocus();

        confirmLeftView = contentView.findViewById(R.id.popupwindow_confirm_left_fl);
        confirmLeftView.setOnClickListener(new PopupCancelClickListener(this));

        confirmRightText = contentView.findViewById(R.id.popupwindow_confirm_right_tv);
        // The watcher acts only on text changes, so before anything is typed the confirm text
        // keeps whatever enabled state the layout gives it.
        confirmRightText.setOnClickListener(clickListener);

        editText.addTextChangedListener(new InvalidCharWatcher(this));

        // The keyboard task runs on the Timer's own thread. Cancelling in finally ends that thread
        // after the single run, even if showing the keyboard throws.
        final Timer timer = new Timer();
        final TimerTask showKeyboardTask = new ShowKeyboardTask(this, context);
        // 延迟500毫秒后弹出软键盘
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    showKeyboardTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 500);

    }

    public EditText getEditText() {
        return editText;
    }

}
