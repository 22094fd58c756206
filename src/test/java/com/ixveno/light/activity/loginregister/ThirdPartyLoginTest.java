/*
 * Tests the login entry screen's third-party paths with Robolectric. With no WeChat or QQ app
 * installed, their buttons start nothing and create no user, while the phone button still opens
 * phone login. A broadcast shaped like the WeChat callback's signs in a new WeChat account on the
 * stub server. That account must then bind a phone through the same code flow as a phone login.
 * The entry activity is built fresh before each test.
 */
package com.ixveno.light.activity.loginregister;

import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static com.ixveno.light.activity.loginregister.LoginFlow.enterCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AppTest {
    /**
     * Rebuilt by openEntry before each test, so no test sees another's started intents.
     */
    private LoginEntryActivity entry;

    @Before
    public void openEntry() {
        // The permission is granted before the activity is built, so its setup runs with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        entry = Robolectric.buildActivity(LoginEntryActivity.class).setup().get();
    }

    @Test
    public void withoutWechatOrQqInstalledTheirLoginsEndAndPhoneLoginStaysOpen() {
        // The user count before the taps; comparing it at the end shows no account was created.
        int users = StubServer.userApi.users.size();
        entry.findViewById(R.id.tv_wechat).performClick();
        entry.findViewById(R.id.tv_qq).performClick();
        // Runs pending main-thread work so any activity a click would start has been started
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(entry).getNextStartedActivity());

        entry.findViewById(R.id.tv_phone).performClick();
        // The phone button still works and opens the phone login screen.
        assertEquals(LoginRegisterActivity.class.getName(), next(entry).getComponent().getClassName());
        assertEquals(users, StubServer.userApi.users.size());
    }

    @Test
    public void aNewWechatAccountLogsInAndMustBindAPhone() {
        // What the WeChat callback screen broadcasts once WeChat has answered its two requests.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("lightBROADCAST_WEIXIN_LOGIN")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("OPENID", "wx-open-1").putExtra("ACCESS_TOKEN", "wx-token")
                .putExtra("EXPIRES_IN_LONG", 7200L).putExtra("NICKNAME", "微信小王")
                .putExtra("UNIONID", "wx-union-1").putExtra("GENDER", 2));

        // The broadcast alone drives the entry screen to the bind-phone screen.
        AccountBindPhoneActivity bind = open(AccountBindPhoneActivity.class, next(entry));
        assertEquals("wechat", bind.getIntent().getStringExtra("statisticsType"));
        // The serialized User in the intent carries the uid that keys the stub server's users, so
        // the test reaches the account the server created.
        UserApiArea.User user = StubServer.userApi.users.get(((User) bind.getIntent().getSerializableExtra("user")).getUid());
        assertEquals("微信小王", user.nickname);
        // The app is already signed in as the new account before any phone is bound.
        assertEquals(user.id, BaseApplication.app.getUid());

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900002001");
        // Requesting a code for the typed phone leads to the same code screen as phone login.
        bind.findViewById(R.id.tv_login_verify).performClick();
        EnterCodeActivity codeScreen = open(EnterCodeActivity.class, next(bind));
        enterCode(codeScreen, StubServer.userApi.captchas.get("13900002001"));

        open(EditDomainTagActivity.class, next(codeScreen));
        // The phone is attached to the existing WeChat account, not to a new user, yet the account
        // is still unregistered until domains are picked.
        assertEquals("13900002001", user.phone);
        assertFalse(user.registered);
    }
}
