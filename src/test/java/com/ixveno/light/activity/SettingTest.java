/*
 * Covers the settings screen: what its rows show and start, changing the password and the bound
 * phone with SMS codes, the notification switches, clearing the cache and logging out. Before each
 * test a freshly signed-in user opens the screen from the mine page's top-right text, and me and
 * settings hold that user and screen. Screens started by rows are never launched automatically.
 * Each test builds them from the recorded intent, and the phone-change test feeds results back up
 * the chain by hand.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.light.activity.loginregister.PasswordSettingActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.netease.nimlib.sdk.NimHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {
    /**
     * The stub server's record of the signed-in user; tests read its password and phone after the
     * screens have acted.
     */
    private UserApiArea.User me;
    /**
     * The settings screen under test, replaced by openAs when a test signs in another user.
     */
    private SettingActivity settings;

    @Before
    public void openFromTheMinePage() {
        openAs(signIn("小明"));
    }

    /**
     * Keeps me and settings in step, so a test that signs in someone else calls this again and tap
     * then acts on a screen opened for that user.
     */
    private void openAs(UserApiArea.User user) {
        me = user;
        MainActivity main = MinePage.open(me);
        ((TopToolbar) main.findViewById(R.id.top_view)).getRightTextView().performClick();
        // The toolbar click only queues an intent, which is used here to build and resume the
        // settings screen.
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a row, after the screen's 800 ms guard against double taps, and returns the screen it started. */
    private Intent tap(int row) throws InterruptedException {
        // Sleeping 810 ms leaves a 10 ms margin past the guard, so every tap in a test that taps
        // several rows is accepted.
        Thread.sleep(810);
        settings.findViewById(row).performClick();
        // Returns null when the row started no activity, which the version-row check relies on.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void theRowsShowMyPhoneAndOpenPasswordNotificationsAndThePolicy() throws Exception {
        // The phone shows its first three digits and the digits from index 7 on, with four stars
        // between; 13912345678 gives 139****5678.
        assertEquals(me.phone.substring(0, 3) + "****" + me.phone.substring(7),
                ((TextView) settings.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals(PasswordSettingActivity.class.getName(), tap(R.id.change_password_tv).getComponent().getClassName());
        assertEquals(NotificationSettingActivity.class.getName(), tap(R.id.notification_tv).getComponent().getClassName());
        Intent policy = tap(R.id.tv_privacy_clause);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://www.app-site.example/service/privacy", policy.getStringExtra("ACTIVITY_URL"));
        // no new version is known, so the version row shows the installed one and starts no download
        assertEquals("当前版本 1.0", ((TextView) settings.findViewById(R.id.check_version_current_tv)).getText().toString());
        // Clearing services started earlier makes the null check below see only what the version
        // tap itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        assertNull(tap(R.id.check_version_rl));
        assertNull(shadowOf(settings).getNextStartedService());
    }

    @Test
    public void thePasswordIsChangedWithAnSmsCodeToTheBoundPhone() throws Exception {
        PasswordSettingActivity change = Robolectric.buildActivity(PasswordSettingActivity.class,
                tap(R.id.change_password_tv)).setup().get();
        // The code goes to the bound phone without typing a number; the stub keeps it in captchas
        // under that phone, and the test reads it back as a user would from the SMS.
        change.findViewById(R.id.get_captcha_tv).performClick();
        Await.until(() -> StubServer.userApi.captchas.containsKey(me.phone));

        ((EditText) change.findViewById(R.id.captcha_et)).setText(StubServer.userApi.captchas.get(me.phone));
        ((EditText) change.findViewById(R.id.password_et)).setText("newpass9");
        ((EditText) change.findViewById(R.id.password_confirm_et)).setText("newpass9");
        change.findViewById(R.id.next_tv).performClick();

        // The screen finishes only after the server accepts the change, so its closing is awaited
        // before the stub's password and the result code are checked.
        Await.until(change::isFinishing);
        assertEquals("newpass9", me.password);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void withoutABoundPhoneThePasswordIsSetWithThePhoneBound() throws Exception {
        UserApiArea.User bare = StubServer.userApi.addUser("小红");
        // A user without a phone gets the variant of the password screen that asks for a number to
        // bind.
        bare.phone = null;
        openAs(signIn(bare));
        // The number is 139 followed by the user id padded to eight digits, so id 5 gives
        // 13900000005 and each user gets a distinct eleven-digit number.
        String phone = String.format("139%08d", bare.id);
        PasswordSettingActivity set = Robolectric.buildActivity(PasswordSettingActivity.class,
                tap(R.id.change_password_tv)).setup().get();
        ((EditText) set.findViewById(R.id.phone_et)).setText(phone);
        set.findViewById(R.id.get_captcha_tv).performClick();
        Await.until(() -> StubServer.userApi.captchas.containsKey(phone));

        ((EditText) set.findViewById(R.id.captcha_et)).setText(StubServer.userApi.captchas.get(phone));
        ((EditText) set.findViewById(R.id.password_et)).setText("newpass9");
        ((EditText) set.findViewById(R.id.password_confirm_et)).setText("newpass9");
        set.findViewById(R.id.next_tv).performClick();

        Await.until(set::isFinishing);
        // Setting the password this way also binds the typed number to the account.
        assertEquals(phone, me.phone);
        assertEquals("newpass9", me.password);
    }

    @Test
    public void theBoundPhoneIsChangedAfterThePasswordAndAnSmsCode() throws Exception {
        // The stub password is set first so the first step can be verified against it.
        me.password = "secret123";
        Intent step1 = tap(R.id.change_phone_rl);
        ReplaceBindPhone1Activity password = Robolectric.buildActivity(ReplaceBindPhone1Activity.class, step1).setup().get();
        ((EditText) password.findViewById(R.id.password_et)).setText("secret123");
        password.findViewById(R.id.captcha_verify_tv).performClick();
        // Each step starts the next only after the server answers, so the test waits for a queued
        // intent before taking it.
        Await.until(() -> shadowOf(password).peekNextStartedActivity() != null);

        Intent step2 = shadowOf(password).getNextStartedActivity();
        ReplaceBindPhone2Activity newPhone = Robolectric.buildActivity(ReplaceBindPhone2Activity.class, step2).setup().get();
        ((EditText) newPhone.findViewById(R.id.replace_phone_et)).setText("13912345678");
        newPhone.findViewById(R.id.captcha_verify_tv).performClick();
        Await.until(() -> shadowOf(newPhone).peekNextStartedActivity() != null);

        Intent step3 = shadowOf(newPhone).getNextStartedActivity();
        ReplaceBindPhone3Activity code = Robolectric.buildActivity(ReplaceBindPhone3Activity.class, step3).setup().get();
        ((EditText) code.findViewById(R.id.replace_captcha_et)).setText(StubServer.userApi.captchas.get("13912345678"));
        code.findViewById(R.id.common_confirm_tv).performClick();
        Await.until(code::isFinishing);
        assertEquals("13912345678", me.phone);

        // Results are delivered innermost first, as each finished step returns to the one that
        // started it; only the last reaches settings, which then shows the new number masked.
        shadowOf(newPhone).receiveResult(step3, Activity.RESULT_OK, null);
        shadowOf(password).receiveResult(step2, Activity.RESULT_OK, null);
        shadowOf(settings).receiveResult(step1, Activity.RESULT_OK, null);
        assertEquals("139****5678", ((TextView) settings.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void notificationsTurnedOffStayOff() throws Exception {
        Intent route = tap(R.id.notification_tv);
        NotificationSettingActivity first = Robolectric.buildActivity(NotificationSettingActivity.class, route).setup().get();
        ((ToggleButton) first.findViewById(R.id.notification_setting_notification_tb)).performClick();
        // Turning notifications off hides the row holding the other switches.
        assertEquals(View.GONE, first.findViewById(R.id.notification_setting_notification_ll).getVisibility());

        // A second screen built from the same intent reads the stored state, so this shows that
        // the switch was saved and not only redrawn.
        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class, route).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.notification_setting_notification_tb)).isChecked());
        // With notifications off, the sound switch is shown off as well.
        assertFalse(((ToggleButton) again.findViewById(R.id.notification_setting_sound_tb)).isChecked());
    }

    @Test
    public void soundTurnedOffStaysOffWhenTheScreenIsOpenedAgain() throws Exception {
        Intent route = tap(R.id.notification_tv);
        NotificationSettingActivity first = Robolectric.buildActivity(NotificationSettingActivity.class, route).setup().get();
        ((ToggleButton) first.findViewById(R.id.notification_setting_sound_tb)).performClick();

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class, route).setup().get();
        assertTrue(((ToggleButton) again.findViewById(R.id.notification_setting_notification_tb)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.notification_setting_sound_tb)).isChecked());
        // The stored sound value is also read directly, not only through the switch.
        assertFalse(NotificationsUtils.getSoundValue());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 4096-byte file in the external cache gives the cache a size to report before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[4096]);
        // The screen is rebuilt after the file is written so that its cache-size label counts the
        // file.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_tv);
        String before = size.getText().toString();
        tap(R.id.clear_cache_rl);
        // Idling the main looper for two seconds of virtual time lets the clearing and any delayed
        // label update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(cached.exists());
        assertFalse(before.equals(size.getText().toString()));
    }

    @Test
    public void loggingOutEndsTheSessionAndGoesToTheLoginEntry() throws Exception {
        tap(R.id.logout_tv);
        // The confirm dialog is a popup window, found as the latest one the application shadow
        // saw.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        assertEquals(LoginEntryActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logout must clear both the IM session and the app's stored uid, so each is checked.
        assertNull(NimHub.account());
        assertEquals(0, BaseApplication.app.getUid());
    }
}
