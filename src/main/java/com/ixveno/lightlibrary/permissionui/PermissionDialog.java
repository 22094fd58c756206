/*
 * Builds and shows a permission prompt with a title, a message, a cancel button and a settings
 * button, which neither back presses nor outside touches can close. Builder collects the texts and
 * an optional cancel listener, create() builds the dialog through the private constructor and
 * fills the views, and show() displays it at a fixed width. The button handlers read this object's
 * fields: the cancel handler runs cancelListener and then dismisses, and the settings handler
 * dismisses and opens settings.
 */
package com.ixveno.lightlibrary.permissionui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.util.DensityUtils;

import java.util.Objects;

public class PermissionDialog {

    Context context;

    TextView titleView;

    TextView contentView;

    Button cancelButton;

    Button settingButton;

    AlertDialog dialog;

    /**
     * Read by CancelClickListener at click time, so assigning it in create() after the constructor
     * has wired the buttons still takes effect; null means cancel only dismisses.
     */
    View.OnClickListener cancelListener;

    /**
     * The width is set on the window after show(); 280 dp is converted to pixels for the current
     * density, and the height wraps the content.
     */
    public void show() {
        dialog.show();
        //设置宽度
        Objects.requireNonNull(dialog.getWindow()).setLayout(DensityUtils.dip2px(context, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only Builder.create() calls this. The empty BitmapDrawable makes the window background draw
     * nothing, and disabling both cancel paths leaves the two buttons as the only way to close the
     * dialog.
     */
    private PermissionDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(LayoutIds.permission_dialog, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new BitmapDrawable());
        titleView = view.findViewById(ResourceIds.tv_title);
        contentView = view.findViewById(ResourceIds.tv_content);
        cancelButton = view.findViewById(ResourceIds.btn_cancel);
        settingButton = view.findViewById(ResourceIds.btn_setting);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        settingButton.setOnClickListener(new SettingClickListener(this, context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    public static class Builder {
        Context context;
        String title;
        String content;
        String cancelText;
        String settingText;
        View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Title and content are set as given, so an unset one leaves its view empty; a null or
         * empty button text keeps the label from the layout.
         */
        public PermissionDialog create() {
            PermissionDialog dialog = new PermissionDialog(context);
            dialog.titleView.setText(title);
            dialog.contentView.setText(content);
            if (!TextUtils.isEmpty(cancelText)) {
                dialog.cancelButton.setText(cancelText);
            }
            if (!TextUtils.isEmpty(settingText)) {
                dialog.settingButton.setText(settingText);
            }
            dialog.cancelListener = cancelListener;
            return dialog;
        }


        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelStr(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSettingStr(String settingText) {
            this.settingText = settingText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The int overloads resolve the string resource immediately through the builder's context.
         */
        public Builder setContent(int content) {
            this.content = context.getResources().getString(content);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getResources().getString(title);
            return this;
        }

    }
}
