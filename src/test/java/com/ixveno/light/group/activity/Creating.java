package com.ixveno.light.group.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.OssArea;

/** Steps of the group creation screens shared by the creation tests. */
final class Creating {
    private Creating() {
    }

    /** The screen the app starts next from this one, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a photo in the gallery, takes the cropped picture and waits until it is uploaded. */
    static void pickCover(Activity activity, File folder, BooleanSupplier uploaded) throws IOException {
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        File photo = new File(folder, "cover.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        activity.findViewById(R.id.choice_group_photo_rl).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        Intent picked = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION,
                        new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                        new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo.getPath()));
        Await.until(uploaded);
    }

    /** Writes the intro on its own screen and brings it back to the naming screen. */
    static void writeIntro(TeamCreatorSettingNameActivity naming, String text) {
        naming.findViewById(R.id.tv_team_intro).performClick();
        Intent request = shadowOf(naming).peekNextStartedActivity();
        TeamCreateIntroActivity intro = next(naming, TeamCreateIntroActivity.class);
        ((EditText) intro.findViewById(R.id.et_content)).setText(text);
        intro.findViewById(R.id.activity_banner_next_ll).performClick();
        shadowOf(naming).receiveResult(request, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
    }

    /** Waits out the app's double-tap guard (800 ms of real time) before another tap on a screen. */
    static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens' delayed steps run (the app opens the new group 200 ms after creating it). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The screen the app starts once the server's answer is back and its delayed steps have run. */
    static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Await.until(() -> {
            settle();
            return app.peekNextStartedActivity() != null;
        });
        return app.getNextStartedActivity();
    }
}
