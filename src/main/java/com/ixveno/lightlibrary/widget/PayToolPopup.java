/*
 * Full-screen, focusable popup offering two payment buttons and a cancel button. Both payment
 * buttons report to the one listener the caller passes in, which must tell them apart by view id.
 * Cancel clicks go to PopupDismissClickListener and touches on the root view go to
 * PopupOutsideTouchListener, each given this popup. The constructor only builds and wires the
 * window; the caller shows it through PopupWindow's show methods.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.AnimRes;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;

public class PayToolPopup extends PopupWindow {

    View contentView;
    private View weixinButton;
    private View alipayButton;
    private View cancelButton;

    public PayToolPopup(Context context,  View.OnClickListener listener) {
        super(context);

        LayoutInflater  mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the window size comes from setWidth and setHeight below
        // rather than from the layout root's own attributes.
        contentView=  mLayoutInflater.inflate(LayoutIds.popupwindow_paytool, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key input, such as back presses, while shown.
        setFocusable(true);
        setAnimationStyle(AnimRes.anim_bottom_in_out);
        // A transparent background, so any area the layout leaves undrawn shows the screen
        // beneath.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new PopupOutsideTouchListener(this));

        weixinButton =contentView.findViewById(ResourceIds.pay_tool_weixin);
        alipayButton = contentView.findViewById(ResourceIds.pay_tool_alipay);

        // The same listener is set on both buttons; it distinguishes them by the pay_tool_weixin
        // and pay_tool_alipay ids.
        weixinButton.setOnClickListener(listener);
        alipayButton.setOnClickListener(listener);

        cancelButton=contentView.findViewById(ResourceIds.popupwindow_cancel_tv);
        cancelButton.setOnClickListener(new PopupDismissClickListener(this));

    }

}
