/*
 * Builds the agreement line under the login buttons as spannable text: a lead-in, the
 * user-agreement title, a joining character, then the privacy-policy title. appendLink attaches a
 * click span to each title that opens the web view activity with that page's address and a title
 * from string resources.
 */
package com.ixveno.light.im;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixveno.light.R;
import com.ixveno.light.activity.WebViewActivity;

/**
 * The agreement line under the login buttons: the user agreement and the privacy policy open in the
 * web view (the same pages as in the settings).
 */
public final class LoginAgreementHelper {
    private static final String AGREEMENT_URL = "https://www.app-site.example/service";
    private static final String PRIVACY_URL = "https://www.app-site.example/service/privacy";

    private LoginAgreementHelper() {
    }

    /**
     * The spans only react to taps if the TextView showing this text has a link movement method
     * such as LinkMovementMethod.
     */
    public static CharSequence getLoginAgreementSpan(Activity activity) {
        SpannableStringBuilder builder = new SpannableStringBuilder("登录即代表同意");
        appendLink(builder, activity, "《用户协议》", AGREEMENT_URL, activity.getString(R.string.str_agreement_title));
        builder.append("和");
        appendLink(builder, activity, "《隐私政策》", PRIVACY_URL, activity.getString(R.string.str_privacy_title));
        return builder;
    }

    private static void appendLink(SpannableStringBuilder builder, Activity activity, String text, String url, String title) {
        // The start is taken before appending, so the span covers only the new title. For example,
        // after the 7-character lead-in, the 6-character title spans 7 to 13.
        int start = builder.length();
        builder.append(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, the joining character appended later is not absorbed into
        // the first link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.launch(activity, url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This replaces the default link look with a fixed colour and no underline.
                ds.setColor(0xFF5094F3);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
