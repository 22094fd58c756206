/*
 * Full-screen, focusable popup that asks for a captcha sent to the current user's phone. The
 * constructor inflates the layout and wires the close button, the input watcher, the get-captcha
 * view and the confirm button to listeners that each hold this dialog. sendCaptcha stores the
 * phone before the request starts, and CaptchaSendCallback later reads it through getPhone to pick
 * its error branch.
 */
package com.ixveno.light.wallet.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeConfirmDialog extends PopupWindow {

  private final Context context;
  private String phone;

  public final Context getContext() {
    return this.context;
  }

  public SafeConfirmDialog(final Context context, final Function0<Unit> onTestSuccess) {
    super();
    this.context = context;
    // Starts as an empty string rather than null, so getPhone returns "" until sendCaptcha or
    // setPhone runs.
    this.phone = "";
    this.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_safe_confirm, null));
    this.setAnimationStyle(R.style.anim_alpha_in_out);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setClippingEnabled(true);
    this.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.transparent)));
    // Focusable so the captcha EditText can take keyboard input.
    this.setFocusable(true);

    this.getContentView().findViewById(R.id.iv_close).setOnClickListener(new CodeCancelListener(this));
    ((EditText) this.getContentView().findViewById(ViewIds.et_input_captcha)).addTextChangedListener(new CodeInputWatcher(this));
    this.getContentView().findViewById(ViewIds.tv_get_captcha).setOnClickListener(new CodeConfirmListener(this));
    this.getContentView().findViewById(ViewIds.tv_ok).setOnClickListener(new CaptchaConfirmListener(this, onTestSuccess));
  }

  final void sendCaptcha() {
    // The user is looked up by the application's current uid; with no stored user a fixed toast is
    // shown and no request is made.
    User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
    if (user != null) {
      this.phone = user.getPhone();
      if (!SystemUtils.isNetworkAvailable()) {
        ToastHelper.showToast(this.context, R.string.err_network_not_available, false);
      } else {
        UserRequestManager.obtain().sendCaptcha(this.phone, "86", new CaptchaSendCallback(this));
      }
    } else {
      ToastHelper.showToast(this.context, "请先绑定手机号", false);
    }

  }

  public final String getPhone() {
    return this.phone;
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }
}
