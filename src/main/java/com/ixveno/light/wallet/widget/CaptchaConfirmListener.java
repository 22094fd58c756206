/*
 * Reads the captcha typed into the dialog and, when the network is up, submits it for verification
 * through the wallet repository, handing this listener to both result handlers; with no network it
 * shows a toast instead.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.jvm.functions.Function0;

public final class CaptchaConfirmListener extends DebouncedClickListener {

  final SafeConfirmDialog dialog;
  final Function0         onSuccess;

  CaptchaConfirmListener(final SafeConfirmDialog dialog, final Function0 onSuccess) {
    this.dialog = dialog;
    this.onSuccess = onSuccess;
  }

  @Override
  public void onNoDoubleClick(final View v) {
    if (SystemUtils.isNetworkAvailable()) {
      final int captcha;
      try {
        // Integer.parseInt drops leading zeros, so "0123" is sent as 123; an empty or non-numeric
        // field ends the click silently with no toast.
        captcha = Integer.parseInt(((EditText) dialog.getContentView().findViewById(ViewIds.et_input_captcha)).getText().toString());
      } catch (NumberFormatException e) {
        return;
      }
      WalletRepository.INSTANCE.getSafeCaptcha(
          captcha,
          "wallet_card",
          new CodeVerifySuccessHandler(this),
          new CodeVerifyErrorHandler(this)
      );
    } else {
      ToastHelper.showToast(dialog.getContext(), R.string.net_error, false);
    }
  }

}
