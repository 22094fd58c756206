package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Screen sizes, dp/px conversion and small view helpers.
 */
public class ScreenUtils {

    /**
     * dp to px with the application's density, e.g. 10 dp at density 3 gives 30.0.
     */
    public static float dp2px(float dp) {
        return dp * BaseApplication.app.getResources().getDisplayMetrics().density;
    }

    /**
     * dp to px with the given context's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getSreenHeight() {
        return getHeight(BaseApplication.app);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Top offset for content drawn under a translucent status bar: the status bar height from
     * KitKat on, where the bar can be translucent, and 0 before.
     */
    public static int getStatusBarTop(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(context) : 0;
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    /** A view that is not there (null) is left alone, as callers pass views that may be absent. */
    public static void showView(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void hideView(View view) {
        setVisibility(view, View.GONE);
    }

    public static void invisibleView(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Keeps only letters, digits and underscore, the characters a password may hold.
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9_]", "");
    }

    public static void showTextNormal(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Shows text with every occurrence of keywords coloured.
     */
    public static void showTextHighlight(TextView textView, String text, String keywords) {
        if (text == null || StringUtils.isEmpty(keywords)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int index = text.indexOf(keywords);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(0xff5094f3), index, index + keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keywords, index + keywords.length());
        }
        textView.setText(spannable);
    }
}
