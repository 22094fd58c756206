package com.ixveno.lightlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.lightlibrary.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog with a picture, a message and one button. The button closes it and runs the callback;
 * back does not close it.
 */
public class TextImageDialog extends Dialog {
    public TextImageDialog(Context context, int imageRes, String content, Function0<Unit> callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_image);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        ((ImageView) findViewById(R.id.iv_text_image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tv_text_image)).setText(content);
        findViewById(R.id.tv_text_image_ok).setOnClickListener(v -> {
            dismiss();
            callback.invoke();
        });
    }
}
