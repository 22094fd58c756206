/*
 * Checks where the launch screen sends a signed-in user. Permissions are granted before each test.
 * start builds the launch screen, idles the main looper so work posted there runs, and returns the
 * intent it started. Which screen comes next depends on the stub user's phone and registered
 * fields.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.ixveno.light.AppTest;
import com.ixveno.light.activity.loginregister.AccountBindPhoneActivity;
import com.ixveno.light.activity.loginregister.EditDomainTagActivity;
import com.ixveno.light.service.TaskIntentService;
import com.ixveno.lightlibrary.Await;
import com.netease.nim.uikit.light.netease.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest extends AppTest {
    @Before
    public void grant() {
        // The launch screen always runs with both permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private static Intent start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling runs what the screen posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void aRegisteredUserGoesToTheMainScreenAndItsImAccountIsLoggedInAgain() {
        UserApiArea.User user = signIn("小明");
        // As on a first start without the IM credentials kept: the IM account is logged out.
        Preferences.saveUserAccount("");
        NIMClient.getService(AuthService.class).logout();

        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());

        Intent task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TaskIntentService.class.getName(), task.getComponent().getClassName());
        // The task service is not run automatically; it is built from the recorded intent and
        // given a single start command.
        Robolectric.buildIntentService(TaskIntentService.class, task).create().startCommand(0, 1);
        // The IM login completes asynchronously, so the account is awaited before the stored
        // account is compared.
        Await.until(() -> user.imAccount.equals(NimHub.account()));
        assertEquals(user.imAccount, Preferences.getUserAccount());
    }

    @Test
    public void aUserWithoutABoundPhoneIsSentToBindOne() {
        UserApiArea.User user = StubServer.userApi.addUser("没绑手机");
        user.phone = null;
        // With only registered false the route goes to domain choice; with no phone as well, phone
        // binding comes first.
        user.registered = false;
        signIn(user);

        Intent next = start();
        assertEquals(AccountBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks the binding screen as reached from start-up.
        assertTrue(next.getBooleanExtra("IS_STARTUP", false));
    }

    @Test
    public void aUserWhoHasNotChosenItsLearningDomainsIsSentToChooseThem() {
        UserApiArea.User user = StubServer.userApi.addUser("没选领域");
        user.registered = false;
        signIn(user);

        assertEquals(EditDomainTagActivity.class.getName(), start().getComponent().getClassName());
    }
}
