/*
 * Takes a 400x300 photo from the post screen into the picture editor, adds a named mark through
 * the mark list and mark-add screens, and checks that the editor's "next" intent carries that
 * mark. Activity results are not delivered by Robolectric, so the test passes each result back to
 * its caller by hand, innermost screen first. The editor's next screen then opens asynchronously,
 * and the test waits for it.
 */
package com.ixveno.light.post.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PictureEditorTest extends AppTest {

    @Test
    public void aMarkAddedInTheEditorTravelsWithThePictureToThePostScreen() {
        signIn("阿明");
        PictureEditorActivity editor = DiaryScreens.pickPhoto(DiaryScreens.openPostScreen(), 400, 300);

        // The first item of the editor's bottom bar opens the mark list; its intent is kept so the
        // list's result can later be matched to it.
        DiaryScreens.clickItem(editor.findViewById(R.id.rv_bottom), 0);
        Intent listIntent = shadowOf(editor).getNextStartedActivity();
        PictureMarkListActivity marks = DiaryScreens.start(listIntent);
        DiaryScreens.clickItem(marks.findViewById(R.id.recycler_view), 0);
        Intent addIntent = shadowOf(marks).getNextStartedActivity();
        PictureMarkAddActivity add = DiaryScreens.start(addIntent);
        ((EditText) add.findViewById(R.id.et_mark_name)).setText("高数笔记");
        add.findViewById(R.id.tv_add).performClick();
        // The add screen's result goes to the list first, then the list's result to the editor;
        // reversing this would hand the editor the list's result before the list has seen the new
        // mark.
        shadowOf(marks).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(editor).receiveResult(listIntent, shadowOf(marks).getResultCode(), shadowOf(marks).getResultIntent());

        editor.findViewById(R.id.btn_next).performClick();
        // The next screen is started asynchronously after the click, so this polls until an intent
        // is recorded.
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent post = shadowOf(editor).getNextStartedActivity();
        assertEquals(PostDynamicsActivity.class.getName(), post.getComponent().getClassName());
        ArrayList<Item> pictures = post.getParcelableArrayListExtra("imageList");
        assertEquals(1, pictures.size());
        // The edit string is passed as the failure message so a mismatch shows what the picture
        // actually carries.
        assertTrue(pictures.get(0).imageEditStr, pictures.get(0).imageEditStr.contains("高数笔记"));
    }
}
