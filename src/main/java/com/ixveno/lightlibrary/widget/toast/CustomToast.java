/*
 * Shows a toast-like view by adding a platform Toast's view directly into a full-screen,
 * non-touchable window through WindowManager, rather than letting the system display it. Static
 * fields describe the one toast on screen. show adds its view and arms a Timer, a repeat call
 * while it is visible only restarts the timer, and cancel removes the view and clears the fields.
 * Timer tasks run on the timer thread and reach cancel by sending a message to the shared
 * CancelHandler.
 */
package com.ixveno.lightlibrary.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixveno.lightlibrary.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Timer;

public class CustomToast implements IToast {
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    /**
     * activeView, hideTimer and activeToast are set together by show and cleared together by
     * cancel, so hideTimer is non-null whenever activeToast is.
     */
    private static View activeView = null;
    private static Timer hideTimer = null;
    private static Toast activeToast = null;
    /**
     * Created once, by the first instance built, and shared by all later ones. It belongs to the
     * looper of the thread that built that instance, so timer callbacks run cancel on that thread.
     */
    static Handler cancelHandler = null;
    private Long durationMs = 2000L;
    private CharSequence message = null;
    private Toast toast = null;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    private CustomToast(Context context, CharSequence text, int duration) {
        if (context != null) {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            Activity activity = BaseApplication.app.getTopActivity();
            this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            context = activity;
        }
        this.message = text;
        // Only the two constants change the delay: LENGTH_SHORT gives 2000 ms and LENGTH_LONG
        // gives 3500 ms. Any other value keeps the 2000 ms default.
        if (duration == LENGTH_SHORT) {
            this.durationMs = 2000L;
        } else if (duration == LENGTH_LONG) {
            this.durationMs = 3500L;
        }
        // The platform toast and window params are built for every instance, so show() can add this
        // toast once an earlier one has hidden; while one is showing, show() reuses activeToast.
        {
            // The platform duration is never used here, because this class adds and removes the
            // view itself. Gravity.FILL lets the toast content fill the full-screen window.
            this.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            this.toast.setGravity(Gravity.FILL, 0, 0);
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            this.layoutParams.windowAnimations = -1;
            // Not focusable and not touchable, so key input and touches reach the windows
            // underneath while the screen is kept on.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            // The window type depends on the API level and the device ROM
            if (Build.VERSION.SDK_INT <= 23) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else if (RomUtils.isMiui() || RomUtils.isFlyme()) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else if (Build.VERSION.SDK_INT >= 26) {
                if (RomUtils.isVivo()) {
                    this.toast = hookToastService(this.toast);
                } else {
                    this.layoutParams.type = WindowManager.LayoutParams.TYPE_PRESENTATION;
                }
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
        if (cancelHandler == null) {
            this.cancelHandler = new CancelHandler(this);
        }

    }

    public static CustomToast makeText(Context context, CharSequence charSequence, int duration) {
        return new CustomToast(context, charSequence, duration);
    }

    public static CustomToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId).toString(), duration);
    }

    /**
     * Also safe when no toast is showing; a view that is already gone throws
     * IllegalArgumentException, which is ignored so the static state still resets.
     */
    @Override
    public void cancel() {
        try {
            this.windowManager.removeView(activeView);
        } catch (IllegalArgumentException e) {
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (activeToast != null) {
            activeToast.cancel();
        }
        activeToast = null;
        activeView = null;
        hideTimer = null;
    }

    public void makeTextShow(String message, long durationMs) {
    }

    public IToast setDuration(long duration) {
        return null;
    }

    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        return null;
    }

    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        return null;
    }

    public void setText(CharSequence text) {
        this.toast.setText(text);
    }

    @Override
    public IToast setText(String text) {
        return null;
    }

    public void show() {
        Log.v("ToastDebug", "调用自定义toast");
        // Example: with LENGTH_LONG, the view is removed 3500 ms after the last show call, because
        // each call replaces hideTimer with a fresh one.
        if (activeToast == null) {
            activeView = this.toast.getView();
            activeToast = this.toast;
            this.windowManager.addView(activeView, this.layoutParams);
        } else {
            hideTimer.cancel();
            activeToast.setText(this.message);
        }
        // A new Timer is needed each time, because a cancelled java.util.Timer cannot schedule
        // further tasks.
        hideTimer = new Timer();
        hideTimer.schedule(new ToastDismissTask(this), this.durationMs);
    }

    // Replaces Toast's static notification service with a proxy that forwards every call to the original
    private static Toast hookToastService(Toast toast) {
        try {
            // Reads the hidden getService and sService members by reflection. Any failure is
            // printed and the toast is returned with the static service left unchanged.
            Method declaredMethod = Toast.class.getDeclaredMethod("getService");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Object newProxyInstance = Proxy.newProxyInstance(toast.getClass().getClassLoader(), new Class[]{Class.forName("android.app.INotificationManager")}, new ServiceProxyHandler(invoke));
            Field declaredField = Toast.class.getDeclaredField("sService");
            declaredField.setAccessible(true);
            declaredField.set(null, newProxyInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toast;
    }

    @Override
    public IToast setView(View view) {
        return null;
    }

    public void show(View view) {
        Log.v("ToastDebug", "调用自定义toast");
        if (activeToast == null) {
            // The first view passed fades in from fully transparent over 300 ms. While a toast is
            // showing, later calls ignore their view and only restart the hide timer.
            this.toast.setView(view);
            activeView = this.toast.getView();
            activeView.setAlpha(0F);
            activeView.animate().alpha(1).setDuration(300L).start();
            activeToast = this.toast;
            this.windowManager.addView(activeView, this.layoutParams);
        } else {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        hideTimer.schedule(new ToastHideTask(this), this.durationMs);
    }
}
