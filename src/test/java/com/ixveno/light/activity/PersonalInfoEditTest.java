/*
 * Tests the personal info editor: gender, birthday and a cropped avatar are picked and then saved
 * to the stub server, and name and organisation are edited on their own screens. Each test opens
 * the editor from the mine page for a user with a category and waits until it shows that category,
 * which shows the profile has loaded. Row taps wait out the editor's double-tap guard, pickers are
 * found by walking the view tree, and results from the picker and cropper screens are handed back
 * by hand. Changes made in the editor reach the server once its banner's right-hand button is
 * tapped.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.avatar.ImageCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoEditTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UserApiArea.User me;
    private PersonalInfoEditActivity edit;

    /** Signs in a user who has chosen a category, and opens the edit screen from the mine page. */
    @Before
    public void openFromTheMinePage() throws Exception {
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        me = signIn("小明");
        // The category is set on the stub user before the editor opens, so the editor shows 考研
        // once it has loaded the profile.
        me.categoryIds = "3";
        me.categoryNames = "考研";
        Intent intent = MinePage.tap(MinePage.open(me), R.id.head_tv_edit_info);
        edit = Robolectric.buildActivity(PersonalInfoEditActivity.class, intent).setup().get();
        Await.until(() -> "考研".equals(text(R.id.identity_tv)));
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /** Taps a row of the edit screen, after its 800 ms guard against double taps. */
    private void tap(int id) throws InterruptedException {
        // 810 ms clears the 800 ms guard with a margin.
        Thread.sleep(810);
        edit.findViewById(id).performClick();
    }

    /** The wheels of the picker that is showing. */
    private static List<WheelView> wheels(View view, List<WheelView> found) {
        // Walks the view tree depth first and collects visible wheels in layout order; wheels of
        // hidden pickers are skipped.
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Turns a wheel the way a finger does, so that the picker hears of it. */
    private static void turn(WheelView wheel, int item) {
        // setValue alone does not tell the picker, so the change listener is called with the old
        // and new value as a user's turn would.
        int old = wheel.getValue();
        wheel.setValue(item);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, item);
    }

    @Test
    public void aNewGenderBirthdayAndCroppedAvatarAreSavedOnTheServer() throws Exception {
        tap(R.id.gender_rl);
        // Item 1 on the first wheel is 男, which is saved as gender 1.
        wheels(edit.getWindow().getDecorView(), new ArrayList<>()).get(0).setCurrentItem(1);
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("男", text(R.id.gender_tv));

        tap(R.id.birthday_rl);
        WheelView year = wheels(edit.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // The last check expects the year twenty before the current one, so the test relies on the
        // year wheel ending at the current year; length − 21 is then twenty entries earlier.
        turn(year, year.getDisplayedValues().length - 21);
        edit.findViewById(R.id.btnSubmit).performClick();

        File photo = folder.newFile("me.png");
        // A 400×400 PNG written with the JVM's ImageIO gives the cropper a real image to load.
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        tap(R.id.change_avatar_tv);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Item> picked = new ArrayList<>();
        picked.add(new Item(Uri.fromFile(photo)));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTED_ITEMS, picked));
        // Accepting the picked photo makes the editor start the cropper at once.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        ImageView shown = cropper.findViewById(R.id.image_crop_viewer);
        // The crop is confirmed only after the image has loaded into the viewer.
        Await.until(() -> shown.getDrawable() != null);
        cropper.findViewById(R.id.tv_crop_select).performClick();
        // The cropper's result goes back to the editor, which uploads it; the dialog closes when
        // the upload ends.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        tap(R.id.activity_banner_right_tv);
        Await.until(() -> me.gender == 1 && me.birthday != 0);
        // The avatar id must be the id the object store gave its latest upload, the cropped
        // picture.
        assertEquals(Integer.parseInt(StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("fileID")), me.avatarId);
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(me.birthday);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 20, birthday.get(Calendar.YEAR));
    }

    @Test
    public void theNameAndTheDescriptionAreEditedOnTheirOwnScreens() throws Exception {
        tap(R.id.name_rl);
        Intent naming = shadowOf(edit).getNextStartedActivity();
        ModifyNicknameActivity nameScreen = Robolectric.buildActivity(ModifyNicknameActivity.class, naming).setup().get();
        ((EditText) nameScreen.findViewById(R.id.name_et)).setText("大明");
        nameScreen.findViewById(R.id.activity_banner_next_ll).performClick();
        // The new name shows in the editor at once, but the server only gets it after saving at
        // the end.
        assertEquals("大明", text(R.id.name_tv));

        tap(R.id.org_rl);
        ModifyOrgActivity orgScreen = Robolectric.buildActivity(ModifyOrgActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ((EditText) orgScreen.findViewById(R.id.org_et)).setText("考研进行时");
        orgScreen.findViewById(R.id.activity_banner_next_ll).performClick();
        // The organisation reaches the server from its own screen, before the editor is saved.
        Await.until(() -> "考研进行时".equals(me.department));

        tap(R.id.activity_banner_right_tv);
        // The nickname is written on the server only once the editor's right-hand button saves.
        Await.until(() -> "大明".equals(me.nickname));
    }
}
