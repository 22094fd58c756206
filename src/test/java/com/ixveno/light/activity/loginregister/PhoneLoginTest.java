/*
 * These Robolectric tests cover login by a code sent to the phone. LoginFlow.requestCode takes a
 * fresh run from the login entry to the code screen, and enterCode types a code and submits it.
 * The code used is the one the stub server recorded in captchas for that phone. The tests check
 * the main screen, the uid, the local user database and the IM account, or check that a wrong code
 * changes none of them. Other tests check that a voice code replaces the SMS one and that a phone
 * abroad keeps the picked country code.
 */
package com.ixveno.light.activity.loginregister;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static com.ixveno.light.activity.loginregister.LoginFlow.enterCode;
import static com.ixveno.light.activity.loginregister.LoginFlow.phoneScreen;
import static com.ixveno.light.activity.loginregister.LoginFlow.requestCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.netease.nimlib.sdk.NimHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends AppTest {

    @Test
    public void aRegisteredUserLogsInWithTheCodeSentToItsPhone() {
        UserApiArea.User user = StubServer.userApi.addUser("老用户");
        EnterCodeActivity codeScreen = requestCode(user.phone);
        // Counted before the code is entered, so the wait below can only end on a report that this
        // login causes.
        int reported = StubServer.userApi.registrations.size();

        enterCode(codeScreen, StubServer.userApi.captchas.get(user.phone));
        // the device's push id, which the app reports as it saves the login, is taken
        Await.until(() -> StubServer.userApi.registrations.size() > reported);

        assertEquals(MainActivity.class.getName(), next(codeScreen).getComponent().getClassName());
        // Besides starting the main screen, the code screen finishes itself.
        assertTrue(codeScreen.isFinishing());
        assertEquals(user.id, BaseApplication.app.getUid());
        // The login is also written to the local user database, keyed by the stub user's id and
        // holding its phone.
        assertEquals(user.phone, UserDaoImpl.getInstance().getUserById(user.id).getPhone());
        assertEquals(user.imAccount, NimHub.account());
    }

    @Test
    public void aWrongCodeLeavesTheUserOnTheCodeScreen() {
        UserApiArea.User user = StubServer.userApi.addUser("输错码");
        EnterCodeActivity codeScreen = requestCode(user.phone);
        String sent = StubServer.userApi.captchas.get(user.phone);

        // The typed code is sure to differ from the sent one: when "000000" was sent, "111111" is
        // typed, otherwise "000000".
        enterCode(codeScreen, sent.equals("000000") ? "111111" : "000000");
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting for the loading dialog to close lets the checks below see the state after the
        // server's reply.
        Await.until(() -> !loading.isShowing());

        assertNull(shadowOf(codeScreen).getNextStartedActivity());
        assertFalse(codeScreen.isFinishing());
        assertEquals(0, BaseApplication.app.getUid());
    }

    @Test
    public void aUserWithoutTheSmsAsksForAVoiceCodeAndLogsInWithIt() {
        UserApiArea.User user = StubServer.userApi.addUser("语音码");
        EnterCodeActivity codeScreen = requestCode(user.phone);
        String sms = StubServer.userApi.captchas.get(user.phone);

        codeScreen.findViewById(R.id.tv_no_code).performClick();
        // The voice code is offered behind "no code", and it is sent only after the popup that
        // then opens is confirmed.
        codeScreen.findViewById(R.id.tv_get_sound_captcha).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        // The stub's captcha for the phone changes once the voice code is issued, and the test
        // waits for that before typing it.
        Await.until(() -> !sms.equals(StubServer.userApi.captchas.get(user.phone)));

        enterCode(codeScreen, StubServer.userApi.captchas.get(user.phone));
        assertEquals(MainActivity.class.getName(), next(codeScreen).getComponent().getClassName());
        assertEquals(user.id, BaseApplication.app.getUid());
    }

    @Test
    public void aPhoneAbroadGetsItsCodeUnderTheCountryCodePicked() {
        LoginRegisterActivity phoneScreen = phoneScreen();
        phoneScreen.findViewById(R.id.area_code_rl).performClick();
        CountryCodeActivity countries = open(CountryCodeActivity.class, next(phoneScreen));
        item(countries.findViewById(R.id.country_lvcountry), R.id.title, "中国香港").performClick();
        // The picked country is handed back to the phone screen by hand, as Robolectric does not
        // route activity results on its own.
        shadowOf(phoneScreen).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        ((EditText) phoneScreen.findViewById(R.id.phone_et)).setText("61234567");
        phoneScreen.findViewById(R.id.login_verify_tv).performClick();

        EnterCodeActivity codeScreen = open(EnterCodeActivity.class, next(phoneScreen));
        // The code screen receives the picked country as "852" in its COUNTRY_CODE extra.
        assertEquals("852", codeScreen.getIntent().getStringExtra("COUNTRY_CODE"));
        // The stub keys the code by the local number alone, without the country code.
        enterCode(codeScreen, StubServer.userApi.captchas.get("61234567"));
        // The screen started here is not checked; the check that matters reads the stub's record
        // below.
        next(codeScreen);
        // The stub's record for the local number carries "852", so the country code reached the
        // server with the phone.
        assertEquals("852", StubServer.userApi.byPhone("61234567").countryCode);
    }
}
