/*
 * Builds a centered dialog through BaseDialog's hooks. The constructor keeps the texts and
 * callback, and onCreateDialog binds them to the dialog_confirm views. The confirm button gets a
 * ConfirmClickListener that holds this dialog and can reach the callback through getOnClick.
 * setTitleGone must be called before the views are created, because the flag is read only in
 * onCreateDialog.
 */
package com.ixveno.light.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Centered notice with a title, a text and one confirm button, which runs onClick and closes it.
 */
public class ConfirmDialog extends BaseDialog {

    private final String title;
    private final String content;
    private final Function0<Unit> onClick;
    private boolean titleGone;

    public ConfirmDialog(String title, String content, Function0<Unit> onClick, Activity activity) {
        super(activity, true, null);
        this.title = title;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public int getWidth() {
        // Four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        return ScreenUtils.getWidth(getContext()) * 4 / 5;
    }

    @Override
    public int getHeight() {
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the text.
        return -2;
    }

    @Override
    public void preSetting() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreateDialog(View mRootView) {
        TextView titleView = mRootView.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(titleGone ? View.GONE : View.VISIBLE);
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(content);
        mRootView.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(this));
    }

    public Function0<Unit> getOnClick() {
        return onClick;
    }

    public void setTitleGone() {
        titleGone = true;
    }
}
