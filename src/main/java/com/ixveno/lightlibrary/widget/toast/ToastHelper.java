/*
 * Builds a toast view from a layout, fills in its text and an optional icon, and hands it to
 * whichever IToast ToastProvider returns. Both entry points share one timestamp and drop any call
 * made within 2000 ms of the last shown toast. A CustomToast receives the view through show(View).
 * Any other IToast gets the view, full-screen gravity and a short or long duration before show().
 */
package com.ixveno.lightlibrary.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.LayoutIds;

import java.util.Calendar;

public class ToastHelper {
    //避免短时间内多次触发 Toast 时重复弹出
    private static long lastToastTime;

    /**
     * Example: a toast shown at 10000 ms blocks a call at 11500 ms (difference 1500) and allows
     * one at 12100 ms, which becomes the new timestamp. Because the difference is taken as an
     * absolute value, calls are also blocked when the clock has moved back by less than 2000 ms.
     */
    public static void showCustomToast(Context context, Object obj, int layoutId){
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        if (Math.abs(millis - lastToastTime) > 2000){
            lastToastTime = millis;

            IToast toast = ToastProvider.getInstance(context);
            View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
            ImageView view = inflate.findViewById(ResourceIds.toast_img);
            TextView textView = inflate.findViewById(ResourceIds.tv_toast);
            // A String is shown as it is. Anything else is cast to Integer and used as a string
            // resource id, so any other type throws ClassCastException.
            if (obj instanceof String) {
                textView.setText((String) obj);
            }else {
                textView.setText((Integer) obj);
            }

            if (toast instanceof CustomToast){
                ((CustomToast) toast).show(inflate);
            }else {
                toast.setView(inflate);
                toast.setGravity(Gravity.FILL, 0, 0);
                toast.setDuration(0L);
                toast.show();
            }
        }

    }

    public static void showDarkToast(Context context, Object obj, boolean longDuration){
        // Type 1 is passed but has no effect, because the dark layout skips the icon lookup.
        showToast(context, obj, 1, longDuration, true);
    }

    public static void showToast(Context context, Object obj, boolean success){
        showToast(context, obj, success, false);
    }

    public static void showToast(Context context, Object obj, boolean success, boolean longDuration){
        if (success){
            showToast(context, obj, 1, longDuration, false);
        }else {
            showToast(context, obj, 2, longDuration, false);
        }
    }

    public static void showToast(Context context, Object obj, int type){
        showToast(context, obj, type, false, false);
    }

    public static void showToast(Context context, Object obj, int type, boolean longDuration, boolean dark){
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        if (Math.abs(millis - lastToastTime) > 2000){
            lastToastTime = millis;

            IToast toast = ToastProvider.getInstance(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view;
            if (!dark){
                view = inflater.inflate(LayoutIds.toast_custom_layout, null);
                ImageView icon = view.findViewById(ResourceIds.toast_img);
                // Type 1 sets the success icon and type 2 the fail icon. Any other type keeps
                // whatever the layout itself defines.
                if (type == 1){
                    icon.setImageResource(DrawableResources.toast_success_icon);
                }else if (type == 2){
                    icon.setImageResource(DrawableResources.toast_fail_icon);
                }
            }else {
                view = inflater.inflate(LayoutIds.toast_custom_dark_layout, null);
            }

            TextView textView = view.findViewById(ResourceIds.toast_tv);
            if (obj instanceof String){
                textView.setText((String) obj);
            }else {
                textView.setText((Integer) obj);
            }

            // The CustomToast path ignores longDuration and keeps the delay that instance was
            // created with.
            if (toast instanceof CustomToast){
                ((CustomToast) toast).show(view);
            }else {
                toast.setView(view);
                toast.setGravity(Gravity.FILL, 0, 0);
                toast.setDuration(longDuration ? 1L : 0L);
                toast.show();
            }
        }
    }
}
