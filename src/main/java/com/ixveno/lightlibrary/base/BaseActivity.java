/*
 * Abstract base for the library's activities, adding shared behaviour on top of
 * RxAppCompatActivity. onCreate registers with EventBus if the subclass asks for it (onDestroy
 * unregisters), applies status bar styling through the setFullScreen overloads, and can start a
 * runtime permission request whose permissions and callback come from subclass overrides. One
 * loading dialog is created lazily, then shown and dismissed, and onDestroy dismisses it if it is
 * still showing. Toast helpers post small Runnable classes to the UI thread. The static start
 * helpers store a Bundle under the target class's simple name, which getBundle reads back.
 */
package com.ixveno.lightlibrary.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.permission.rxpermissions.Permission;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;
import com.ixveno.lightlibrary.widget.TextImageDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import qiu.niorgai.StatusBarCompat;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {


    /**
     * Changed only by setFullScreen(boolean), and only on API 23+. While true, the status bar
     * color and theme setters do nothing.
     */
    private boolean fullScreen = false;

    /**
     * Created on the first showLoading call and reused after that, so the cancelable flag of that
     * first call stays in force.
     */
    private NomsgLoadingDialog loadingDialog;

    /**
     * Tag last passed to setFragmentTag. While it is null or empty, getCurrentTag falls back to
     * the subclass's getTag.
     */
    private String fragmentTag;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the Bundle that startSelf or startSelfForResult stored under the target class's simple
     * name. Pass the same class that was used to start this activity; otherwise the result is
     * null.
     */
    public Bundle getBundle(Class cls) {
        Intent intent = getIntent();
        return intent != null ? intent.getBundleExtra(cls.getSimpleName()) : null;
    }

    public String getCurrentTag() {
        return TextUtils.isEmpty(fragmentTag) ? getTag() : fragmentTag;
    }

    public abstract String getTag();

    public String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * Null or empty tags are ignored. When a different non-empty tag replaces the current one, the
     * old tag is first recorded on the application as the from page. For example, tags A then B
     * records A, while A then A records nothing.
     */
    public void setFragmentTag(String fragmentTag) {
        if (!TextUtils.isEmpty(fragmentTag)) {
            if (!TextUtils.isEmpty(this.fragmentTag) && !this.fragmentTag.equals(fragmentTag)) {
                BaseApplication.app.setFromPage(this.fragmentTag);
            }
            this.fragmentTag = fragmentTag;
        }
    }

    /**
     * Subclasses return true to be registered with EventBus in onCreate and unregistered in
     * onDestroy. Only then do the onReceive methods get events.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this);
        }
        // fullScreen is still false at this point, so the activity starts with an opaque white
        // status bar and the dark-icon theme.
        setFullScreen(fullScreen, Color.parseColor("#ffffffff"), true);
        // Runs on every onCreate, including after recreation, whenever a subclass enables it.
        if (enableRxPermissions()) {
            requestPermissions();
        }
    }

    protected void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBusHelper.unregister(this);
        }
        // Dismisses a still-showing dialog before the activity's window goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * Empty hooks for subclasses, delivered on the main thread only when isRegisteredEventBus
     * returns true. The sticky variant also gets the last sticky event that was posted before
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage<?> eventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage<?> eventMessage) {
    }

    protected void onPause() {
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStop() {
        super.onStop();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Level 20 drops Glide's whole memory cache. Every level, 20 included, is then also passed
        // to Glide's own trimming.
        if (level == 20) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    /**
     * Applies the color and then the theme. Both steps are skipped below API 23 or while
     * fullScreen is set.
     */
    public void setFullScreen(int statusBarColor, boolean statusBarDarkMode) {
        setStatusBarColor(statusBarColor);
        setStatusBarTheme(statusBarDarkMode);
    }

    /**
     * The full-screen flag must be set first, because the color and theme setters read it.
     */
    public void setFullScreen(boolean fullScreen, int statusBarColor, boolean statusBarTheme) {
        setFullScreen(fullScreen);
        setFullScreen(statusBarColor, statusBarTheme);
    }

    /**
     * Below API 23 nothing happens, so fullScreen stays false there. Passing false only clears the
     * flag; it does not undo a translucent status bar applied earlier.
     */
    public void setFullScreen(boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= 23) {
            this.fullScreen = fullScreen;
            if (fullScreen) {
                StatusBarCompat.translucentStatusBar(this, true);
            }
        }
    }

    public void setStatusBarColor(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!fullScreen) {
                StatusBarCompat.setStatusBarColor(this, statusBarColor);
            }
        }
    }

    /**
     * A new listener bound to this activity is created for each instance. Its focus callback does
     * nothing.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    /**
     * Only dark=true changes anything. With false, the current visibility flags and window
     * attributes stay as they are.
     */
    public void setStatusBarTheme(boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!fullScreen) {
                if (dark) {
                    // It replaces all other system UI visibility flags.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    // The two reflective blocks fail independently. If a device lacks one of the
                    // looked-up classes or fields, the exception is printed and the next block
                    // still runs.
                    Class cls = getWindow().getClass();
                    try {
                        Class forName = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        // The same value is passed to setExtraFlags as both the flag and its mask,
                        // so that bit is set.
                        int i = forName.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(forName);
                        cls.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(getWindow(), new Object[]{i, i});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        declaredField.setAccessible(true);
                        declaredField2.setAccessible(true);
                        // ORs the dark-icon bit into the existing flags so the other bits are
                        // kept. The attributes are then set again so the window picks up the
                        // change.
                        declaredField2.setInt(attributes, declaredField2.getInt(attributes) | declaredField.getInt(null));
                        getWindow().setAttributes(attributes);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Safe to call from any thread: each toast helper posts a Runnable to the UI thread. That
     * Runnable shows the toast with the application context, not with this activity.
     */
    public void showDarkToast(final String message) {
        runOnUiThread(new DarkToastRunnable(this, message));
    }


    public void showToast(final String message, boolean isERROR) {
        runOnUiThread(new ToastStringRunnable(this, message, isERROR));
    }

    public void showToast(final int message, boolean isERROR) {
        runOnUiThread(new ToastIntRunnable(this, message, isERROR));

    }

    public void showToast(final String msg, boolean isERROR, final boolean center) {
        runOnUiThread(new ToastStringFlagsRunnable(this, msg, isERROR, center));
    }

    public void showToast(final int msg, boolean isERROR, final boolean center) {
        runOnUiThread(new ToastIntFlagsRunnable(this, msg, isERROR, center));
    }

    public void showDarkToast(final int message) {
        runOnUiThread(new ToastIntSimpleRunnable(this, message));
    }

    /**
     * Subclasses return true to have onCreate call requestPermissions. getPermission and
     * getPermissionCallback then supply its input; both return null by default.
     */
    public boolean enableRxPermissions() {
        return false;
    }

    public String[] getPermission() {
        return null;
    }

    public PermissionCallback getPermissionCallback() {
        return null;
    }

    /**
     * Builds a new RxPermissions on each call and hands the request, callback and permission list
     * to PermissionUtils.
     */
    public void requestPermissions() {
        PermissionUtils.requestRxPermissions(this, new RxPermissions(this), getPermissionCallback(), getPermission());
    }


    public void showLoading() {
        showLoading(true);
    }

    /**
     * Does nothing once the activity is finishing. If the dialog is already showing it is left
     * alone, so repeated calls still show one dialog.
     */
    public void showLoading(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new NomsgLoadingDialog(this);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            // When the user cancels with back or an outside touch, the listener dismisses the
            // dialog.
            loadingDialog.setOnCancelListener(new DismissOnCancelListener(this));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Starts cls with no extras, so getBundle in the started activity returns null.
     */
    public static void startSelf(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        // Stored under the simple name of cls, which is the key getBundle expects.
        intent.putExtra(cls.getSimpleName(), bundle);
        context.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with requestCode. A null bundle
     * adds no extra.
     */
    public static void startSelfForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        // An existing instance of cls is reused and the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtra(cls.getSimpleName(), bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("CheckResult")
    public void permissionsCheck(RxPermissions requester, Consumer<Permission> consumer, String... permissions) {
        // A null requester is replaced by a new RxPermissions bound to this activity.
        // requestEachCombined reports all permissions to consumer as one combined Permission. The
        // returned subscription is not kept.
        if (requester == null) {
            requester = new RxPermissions(this);
        }
        requester.requestEachCombined(permissions).subscribe(consumer);
    }

    /**
     * Permission callback for screens that only act once everything is granted: permissionHasGranted
     * then runs (the combined request has no single permission name, so it gets ""). A denial shows
     * the dialog leading to the app's settings page.
     */
    public abstract static class RxPermissionCallback implements PermissionCallback {
        private final Activity activity;

        public RxPermissionCallback(Activity activity) {
            this.activity = activity;
        }

        public abstract void permissionHasGranted(String permission);

        @Override
        public void onAllPermissionsGranted() {
            permissionHasGranted("");
        }

        @Override
        public void onNextEnable(String[] permissions) {
            PermissionDialogs.showCustomPermissionDialog(activity, "权限申请", "需要授予相应权限才能继续使用，请在设置中开启");
        }

        @Override
        public void onNextDisable(String[] permissions) {
            // A denial that can still be asked again and one that cannot both lead to the same
            // settings dialog.
            onNextEnable(permissions);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    public void showLowVersionPopup(final boolean isFinish, String content) {
        // When TextImageDialog runs this callback, it finishes the activity only if isFinish is
        // true. It returns null in both branches.
        new TextImageDialog(this, DrawableResources.icon_low_version, content, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (isFinish) {
                    BaseActivity.this.finish();
                    return null;
                }
                return null;
            }
        }).show();
    }
}
