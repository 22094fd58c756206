/*
 * Popup menu that lists action texts as tappable rows and drops down from an anchor view. A
 * builder gathers the texts, the drop-down gravity and the listener. The private constructor turns
 * each text into a fixed-height row on a rounded white background. A tap dismisses the popup first
 * and then reports the row's view, text and index. Focus and outside touches are enabled so a tap
 * elsewhere closes the menu.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * Small drop-down menu of text actions under a view. Tapping an action closes the menu and tells
 * the listener which one it was.
 */
public class MoreActionWindow extends PopupWindow {

    public interface ActionListener {
        /**
         * position is the index of the text in the builder's array, starting at 0.
         */
        void onAction(View view, String text, int position);
    }

    private final int dropDownGravity;

    private MoreActionWindow(MoreActionWindowBuilder builder) {
        super(builder.context);
        this.dropDownGravity = builder.dropDownGravity;
        Context context = builder.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.lib_bg_white_r8);
        // An empty array, the builder's default, gives a popup with no rows.
        for (int i = 0; i < builder.actionTexts.length; i++) {
            final int position = i;
            final String text = builder.actionTexts[i];
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextSize(15);
            item.setTextColor(ContextCompat.getColor(context, ColorResources.c_333333));
            item.setGravity(Gravity.CENTER);
            item.setPadding(ScreenUtils.dip2px(context, 24), 0, ScreenUtils.dip2px(context, 24), 0);
            // The listener is read from the builder at tap time, so setActionListener on the same
            // builder after build still takes effect. A null listener only closes the menu.
            item.setOnClickListener(v -> {
                dismiss();
                if (builder.actionListener != null) {
                    builder.actionListener.onAction(v, text, position);
                }
            });
            // Each row is 44 dp tall and as wide as the widest row, because the popup wraps its
            // content.
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 44)));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take the back key and outside taps, and outside-touchable
        // lets those taps dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background lets the list's rounded background show through at the corners.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        // Shown at the anchor's bottom edge with no offset; the gravity decides which side of the
        // anchor it lines up with, START by default.
        showAsDropDown(anchor, 0, 0, dropDownGravity);
    }

    public static class MoreActionWindowBuilder {
        private final Context context;
        /**
         * Starts empty so build works without setActionTexts.
         */
        private String[] actionTexts = new String[0];
        private int dropDownGravity = Gravity.START;
        private ActionListener actionListener;

        public MoreActionWindowBuilder(Context context) {
            this.context = context;
        }

        public MoreActionWindowBuilder setActionTexts(String... actionTexts) {
            // Varargs, so a call with no arguments gives an empty menu.
            this.actionTexts = actionTexts;
            return this;
        }

        public MoreActionWindowBuilder setDropDownGravity(int gravity) {
            this.dropDownGravity = gravity;
            return this;
        }

        public MoreActionWindowBuilder setActionListener(ActionListener listener) {
            this.actionListener = listener;
            return this;
        }

        public MoreActionWindow build() {
            return new MoreActionWindow(this);
        }
    }
}
