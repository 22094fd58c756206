/*
 * Runs the code-check dialog. show(password, uid) stores the credentials and the country code,
 * then opens the dialog, and onCreateDialog wires the close, get-code and commit views to one
 * shared click listener. requestVerifyCode asks the server for a code and, on success, starts a
 * once-a-second countdown that resetCountdown disposes. submitCode sends the typed code, and the
 * callbacks built with this dialog are handed to the request and session calls. show(password,
 * uid) must come before any request, because uid, loginType and password are set only there.
 */
package com.ixveno.light.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Extra check asked for by a password login from an unusual place: a code is sent to the account's
 * phone, and once the server accepts the code the password login runs again and goes on as usual.
 */
public class LoginCheckPopupWindow extends BaseDialog {

    private final BaseActivity mContext;
    /**
     * A single listener instance serves all three clickable views; it is built on the first
     * getValue in onCreateDialog.
     */
    private final Lazy<LoginClickListener> clickListener = LazyKt.lazy(new LoginCheckAction(this));
    /**
     * Holds the running countdown subscription, or null when none runs, so that a new countdown or
     * a reset can dispose it.
     */
    private Disposable countdown;
    private String password;

    /**
     * The account (phone) that is logging in.
     */
    String uid;
    /**
     * Country code of the account, saved with the login info.
     */
    String loginType;
    /**
     * Seconds before another code may be asked for.
     */
    long deadline = 60;

    public LoginCheckPopupWindow(BaseActivity context) {
        super(context, false, null);
        this.mContext = context;
        setOnDismissListener(new LoginDismissListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_login_check;
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getWidth(mContext) * 4 / 5;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public void preSetting() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreateDialog(View mRootView) {
        mRootView.findViewById(R.id.iv_close).setOnClickListener(clickListener.getValue());
        mRootView.findViewById(R.id.tv_verify_get).setOnClickListener(clickListener.getValue());
        TextView commit = mRootView.findViewById(R.id.tv_commit);
        // Commit starts disabled; the code field's watcher, which holds this dialog, is attached
        // next.
        commit.setEnabled(false);
        commit.setOnClickListener(clickListener.getValue());
        ((EditText) mRootView.findViewById(R.id.et_verify_code)).addTextChangedListener(new VerifyCodeWatcher(this));
        // The task is posted 300 ms later on the root view instead of running now, so the keyboard
        // request comes after the dialog is on screen.
        mRootView.postDelayed(new PopupDelayRunnable(this), 300L);
    }

    public void show(String password, String uid) {
        this.password = password;
        this.uid = uid;
        // The country code is read again on each show, so it follows the app's current setting.
        this.loginType = BaseApplication.app.getCountryCode();
        show();
    }

    public BaseActivity getMContext() {
        return mContext;
    }

    final LoginClickListener createClickListener() {
        return new LoginClickListener(this);
    }

    /**
     * Brings up the keyboard on the code field once the dialog is on screen.
     */
    final void runDelayedTask() {
        KeyboardUtils.showKeyboard(mContext, findViewById(R.id.et_verify_code), 0);
    }

    final void requestVerifyCode() {
        // Loading is dismissed on both the success and the error path, so the spinner is not left
        // up after a reply.
        mContext.showLoading();
        UserRequestManager.obtain().sendCaptcha(uid, loginType, new BaseObserver<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                mContext.dismissLoading();
                startCountdown();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                mContext.dismissLoading();
                // super.onError keeps BaseObserver's default error handling once the spinner is
                // hidden; no countdown starts on this path.
                super.onError(errorCode, errorMsg);
            }
        });
    }

    private void startCountdown() {
        // Disposes any earlier countdown first, so two intervals never tick the same button at
        // once.
        if (countdown != null) {
            countdown.dispose();
        }
        // interval(0, 1, SECONDS) emits 0, 1, 2, … starting at once on a background scheduler.
        // CountdownMapper and CountdownConsumer, both holding this dialog, turn the ticks into the
        // button state, and observeOn moves that work to the main thread, where views may be
        // touched.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new CountdownMapper<Long, Long>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownConsumer<Long>(this));
    }

    final void resetCountdown() {
        if (countdown != null) {
            countdown.dispose();
            // Null marks that no countdown is running.
            countdown = null;
        }
        TextView getCode = findViewById(R.id.tv_verify_get);
        // Null-checked because the view may not exist yet, for example when a reset runs before
        // onCreateDialog.
        if (getCode != null) {
            getCode.setEnabled(true);
            getCode.setText(R.string.login_check_get_code);
        }
    }

    final void submitCode(String code) {
        mContext.showLoading();
        UserRequestManager.obtain().loginCheck(uid, code, loginType, new LoginCheckResultCallback(this));
    }

    final void onLoginSuccess() {
        // Dismissing comes before the session lookup, and it also fires the LoginDismissListener
        // set in the constructor.
        dismiss();
        SessionManager.getSessionId(mContext, new LoginSessionListener(this));
    }

    final void loginWithUid(String uid) {
        mContext.showLoading();
        // Repeats the password login with the password stored by show(password, uid).
        UserRequestManager.obtain().loginByPhonePwd(uid, password, loginType, new LoginInfoCallback(this));
    }
}
