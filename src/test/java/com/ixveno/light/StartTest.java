/*
 * Checks that launching the app uses MainApplication and that, for a user who has not signed in,
 * the start screen goes on to the login entry screen once the main looper has run its pending
 * work. Permissions are granted first so the start screen is not held at a permission request.
 */
package com.ixveno.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.ixveno.light.activity.StartActivity;
import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.lightlibrary.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void theAppStartsAndSendsANewUserToTheLoginEntry() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen opens its next screen from posted work, so the main looper must run
        // that work before the started intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Only the target class is compared, so extras on the intent are not checked.
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
