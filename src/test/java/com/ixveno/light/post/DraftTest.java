/*
 * A post that was never sent is saved as a draft when its screen is left, and it can be reopened
 * with its text. The test types text, backs out and chooses save in the leave popup. It then opens
 * the drafts list from the toolbar of my posts screen, taps the first draft and checks that the
 * reopened post screen shows the same text.
 */
package com.ixveno.light.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraftTest extends AppTest {

    @Test
    public void anUnsentPostSavedOnLeavingIsListedInTheDraftsAndReopensWithItsText() {
        signIn("阿明");
        PostDynamicsActivity post = DiaryScreens.openPostScreen();
        ((EditText) post.findViewById(R.id.content_et)).setText("今晚复习英语");
        post.onBackPressed();
        // The leave prompt is a PopupWindow rather than a dialog, so it is read from the
        // application's shadow.
        PopupWindow leave = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DiaryScreens.tap(leave.getContentView(), "保存");

        MyDiaryAndVlogActivity mine = DiaryScreens.start(new Intent(post, MyDiaryAndVlogActivity.class));
        ((TopToolbar) mine.findViewById(R.id.top_view)).getRightTextView().performClick();
        // The draft list is started from my posts screen's toolbar and built from the intent that
        // screen started.
        MineDraftActivity drafts = DiaryScreens.start(shadowOf(mine).getNextStartedActivity());
        DiaryScreens.clickItem(drafts.findViewById(R.id.recycler_view), 0);
        PostDynamicsActivity reopened = DiaryScreens.start(shadowOf(drafts).getNextStartedActivity());
        assertEquals("今晚复习英语", ((EditText) reopened.findViewById(R.id.content_et)).getText().toString());
    }
}
