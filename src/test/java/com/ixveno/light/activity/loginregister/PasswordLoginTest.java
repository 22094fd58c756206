/*
 * These Robolectric tests drive the password login screens against a stub server whose user
 * records the tests create, read and inspect directly. Each test adds a user to
 * StubServer.userApi, reaches the password screen through the shared phone-screen step, types into
 * fields and clicks buttons. It then checks which activity started, the uid held by
 * BaseApplication and the IM account. passwordScreen must run before logIn, which only fills and
 * submits the screen it is given.
 */
package com.ixveno.light.activity.loginregister;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static com.ixveno.light.activity.loginregister.LoginFlow.phoneScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.netease.nimlib.sdk.NimHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends AppTest {

    /** The phone screen, with the phone typed, → the password screen. */
    private static PasswordIntoActivity passwordScreen(String phone) {
        LoginRegisterActivity phoneScreen = phoneScreen();
        ((EditText) phoneScreen.findViewById(R.id.phone_et)).setText(phone);
        // The banner's right-hand text on the phone screen is the way to the password screen, so
        // the typed phone travels there.
        phoneScreen.findViewById(R.id.activity_banner_right_tv).performClick();
        return open(PasswordIntoActivity.class, next(phoneScreen));
    }

    private static void logIn(PasswordIntoActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.tv_login_verify).performClick();
    }

    @Test
    public void aUserLogsInWithPhoneAndPassword() {
        UserApiArea.User user = StubServer.userApi.addUser("密码用户");
        user.password = "secret66";
        PasswordIntoActivity screen = passwordScreen(user.phone);

        logIn(screen, "secret66");

        // A login counts as done only when the main screen is the next one started and both the
        // app's uid and the IM account belong to the stub user.
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(user.id, BaseApplication.app.getUid());
        assertEquals(user.imAccount, NimHub.account());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        UserApiArea.User user = StubServer.userApi.addUser("输错密码");
        user.password = "secret66";
        PasswordIntoActivity screen = passwordScreen(user.phone);

        logIn(screen, "wrong66");

        // The latest dialog is taken as the loading dialog; waiting for it to close means the
        // server's refusal has been handled, so an empty next activity is a real result and not
        // just a reply still in flight.
        Dialog loading = ShadowDialog.getLatestDialog();
        Await.until(() -> !loading.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // After the refusal the uid stays 0, so no login was saved.
        assertEquals(0, BaseApplication.app.getUid());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndTheUserIsLoggedIn() {
        UserApiArea.User user = StubServer.userApi.addUser("忘记密码");
        PasswordIntoActivity screen = passwordScreen(user.phone);
        screen.findViewById(R.id.tv_forget_password).performClick();
        SetNewPasswordStepOneActivity stepOne = open(SetNewPasswordStepOneActivity.class, next(screen));
        stepOne.findViewById(R.id.tv_next).performClick();
        // The captcha typed below is the one the stub server holds for this phone once these two
        // screens have been passed.
        SetNewPasswordActivity reset = open(SetNewPasswordActivity.class, next(stepOne));

        ((EditText) reset.findViewById(R.id.et_captcha)).setText(StubServer.userApi.captchas.get(user.phone));
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
        reset.findViewById(R.id.login_verify_tv).performClick();

        assertEquals(MainActivity.class.getName(), next(reset).getComponent().getClassName());
        // The new password lands on the stub's own user record, which shows the server received
        // it.
        assertEquals("newpass1", user.password);
        assertEquals(user.id, BaseApplication.app.getUid());
    }

    @Test
    public void withAnAreaCodeAbroadPhoneAndPasswordTurnOnTheLoginButton() {
        UserApiArea.User user = StubServer.userApi.addUser("香港用户");
        PasswordIntoActivity screen = passwordScreen(user.phone);
        screen.findViewById(R.id.rl_area_code).performClick();
        CountryCodeActivity countries = open(CountryCodeActivity.class, next(screen));
        item(countries.findViewById(R.id.country_lvcountry), R.id.title, "中国香港").performClick();
        // The picked country must be handed back to the password screen by hand, since Robolectric
        // does not pass one activity's result to another by itself.
        shadowOf(screen).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("61234567");
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret66");

        // No login is attempted; an eight-digit number under the picked area code plus a password
        // is enough to enable the button.
        assertTrue(screen.findViewById(R.id.tv_login_verify).isEnabled());
    }
}
