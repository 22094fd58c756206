package com.ixveno.light.activity.loginregister;

import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.widget.NumberCodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the login screens shared by the login and registration tests. */
final class LoginFlow {
    private LoginFlow() {
    }

    /** Login entry → the phone screen: one-tap login is unavailable on this device. */
    static LoginRegisterActivity phoneScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginEntryActivity entry = Robolectric.buildActivity(LoginEntryActivity.class).setup().get();
        entry.findViewById(R.id.tv_phone).performClick();
        return open(LoginRegisterActivity.class, next(entry));
    }

    /** The phone screen → the code screen, once the server sent a code. */
    static EnterCodeActivity requestCode(String phone) {
        LoginRegisterActivity phoneScreen = phoneScreen();
        ((EditText) phoneScreen.findViewById(R.id.phone_et)).setText(phone);
        phoneScreen.findViewById(R.id.login_verify_tv).performClick();
        return open(EnterCodeActivity.class, next(phoneScreen));
    }

    static void enterCode(EnterCodeActivity screen, String code) {
        NumberCodeView codeView = screen.findViewById(R.id.view_code_into);
        ((EditText) codeView.getChildAt(1)).setText(code);
        screen.findViewById(R.id.tv_login_code_into).performClick();
    }
}
