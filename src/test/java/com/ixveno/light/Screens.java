package com.ixveno.light;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.Await;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/** Moving between screens and finding list items, for the tests of the login and home screens. */
public final class Screens {
    private Screens() {
    }

    /**
     * The next screen the activity starts (itself or through a dialog's context), once a background
     * answer has started it.
     */
    public static Intent next(Activity activity) {
        ShadowApplication app = shadowOf(activity.getApplication());
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : app.getNextStartedActivity();
    }

    /** Builds the screen the intent names (asserting it is that screen). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the learning hall and taps a card of its header (视频自习室, 树洞对讲机, 学习讨论小组, 契约群,
     * 打卡群): the screen it opens, built.
     */
    public static <T extends Activity> T fromHall(Class<T> screen, String card) {
        return open(screen, DiaryScreens.openFromHall(card));
    }

    /** The item of a list that shows the text in the view textId (the list is laid out first). */
    public static View item(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
