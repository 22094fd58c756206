package com.ixveno.light.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.lightlibrary.Await;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.UserApiArea;

/** The mine tab of the main screen, the way the signed-in user reaches it, for the tests of the screens it opens. */
public final class MinePage {
    private MinePage() {
    }

    /** Opens the main screen and its mine tab, and waits for the user's data from the server. */
    public static MainActivity open(UserApiArea.User user) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> user.nickname.equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps an entry, after the page's 800 ms guard against double taps, and returns the screen it started, or null. */
    public static Intent tap(MainActivity main, int entry) throws InterruptedException {
        Thread.sleep(810);
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
