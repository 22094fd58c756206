/*
 * Exercises creating a Q&A room end to end in Robolectric against the in-process stub server. Each
 * test signs a user in and reaches the guide from the main screen's workbench. It then builds each
 * next activity from the intent the previous one started, feeding picker and tag results back with
 * receiveResult. Results are checked in the stub server's room records and in what the screens
 * show. openCreatePage needs the user's auditStatus set to 1 and waits for the saved verification
 * status before the guide's button leads to the create page.
 */
package com.ixveno.light.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.activity.loginregister.TagSelectActivity;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.qa.activity.QaCreateActivity;
import com.ixveno.light.qa.activity.QaGuideActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubserver.OssArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class QaCreateTest extends AppTest {

    @Test
    public void theGuideLeadsAVerifiedUserToCreateARoomWithCoverTitleTagAndEndTime() throws Exception {
        UserApiArea.User me = signIn("答疑老师");
        QaCreateActivity create = openCreatePage(me);

        // pickCover hands back the picker's intent so the test can check that the cover button
        // opened Matisse.
        Intent pick = pickCover(create);
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ((EditText) create.findViewById(R.id.et_qa_title)).setText("考研数学答疑");
        QaTests.tap(create.findViewById(R.id.tv_label));
        // Pops the tag selector's intent; the chosen tag list is returned under
        // "EDIT_TAG_SELECTED" like a selector result.
        Intent tags = shadowOf(create).getNextStartedActivity();
        assertEquals(TagSelectActivity.class.getName(), tags.getComponent().getClassName());
        ArrayList<TagsBean.TagModel> picked = new ArrayList<>();
        picked.add(new TagsBean.TagModel("7", "考研"));
        shadowOf(create).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("EDIT_TAG_SELECTED", picked));
        // Cover, title and tag alone leave the create button disabled; choosing an end time on
        // wheel item 1 (the item after today) enables it.
        assertFalse(create.findViewById(R.id.tv_qa_create).isEnabled());
        pickEndTime(create, 1);
        assertTrue(create.findViewById(R.id.tv_qa_create).isEnabled());

        QaTests.tap(create.findViewById(R.id.tv_qa_create));
        // The room is made by a background request, so wait until the stub server holds a room
        // owned by this user.
        Await.until(() -> roomOf(me) != null);
        RoomArea.QaRoom room = roomOf(me);
        assertEquals("考研数学答疑", room.title);
        // The tag id given as the string "7" reaches the server as categoryId 7.
        assertEquals(7, room.categoryId);
        // The end time the server stores is exactly the text the screen showed after picking it.
        assertEquals(((TextView) create.findViewById(R.id.tv_end_time)).getText().toString(), room.endTime);
        assertTrue(room.coverId > 0);
        // After creation the room list opens with the new room's id under "roomId".
        Intent next = QaTests.next(create);
        assertEquals(QaRoomListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.id, next.getIntExtra("roomId", 0));
    }

    @Test
    public void anEndTimeThatIsAlreadyPastIsRefusedAndNoRoomIsMade() throws Exception {
        UserApiArea.User me = signIn("答疑老师");
        QaCreateActivity create = openCreatePage(me);
        pickCover(create);
        ((EditText) create.findViewById(R.id.et_qa_title)).setText("马上结束的答疑");
        ArrayList<TagsBean.TagModel> picked = new ArrayList<>();
        picked.add(new TagsBean.TagModel("7", "考研"));
        QaTests.tap(create.findViewById(R.id.tv_label));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("EDIT_TAG_SELECTED", picked));
        // Item 0 is today at the current minute, which is no later than the moment of submission.
        pickEndTime(create, 0);

        Thread.sleep(2100); // ToastHelper drops a toast within 2 s (real time) of the last one, whichever test showed it
        QaTests.tap(create.findViewById(R.id.tv_qa_create));
        // The loading dialog is captured right after the tap; once it stops showing, the request
        // has finished and its toast is the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        Await.until(() -> !loading.isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ResourceIds.toast_tv);
        assertEquals("结束时间需晚于当前时间", toast.getText().toString());
        // The refusal leaves the server without a room for this user and starts no further screen.
        assertEquals(null, roomOf(me));
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void anUnverifiedUserIsAskedToGetVerifiedInsteadOfCreating() {
        // The verification status is left as the stub has it, and openGuide is used instead of
        // openCreatePage.
        signIn("新用户");
        QaGuideActivity guide = openGuide();
        guide.findViewById(R.id.tv_create_first_qa).performClick();
        // The verification prompt is a PopupWindow, tracked by the application's shadow, so wait
        // until one has been shown.
        Await.until(() -> shadowOf(guide.getApplication()).getLatestPopupWindow() != null);
        PopupWindow ask = shadowOf(guide.getApplication()).getLatestPopupWindow();
        assertEquals("需要先完成认证", ((TextView) ask.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
        // Nothing is started while the prompt asks for verification.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void theGuidesStrategyAndTheCreatePagesUserAgreementOpenInTheWebScreen() {
        UserApiArea.User me = signIn("答疑老师");
        QaGuideActivity guide = openGuide();
        TextView strategy = guide.findViewById(ResourceIds.tv_right);
        assertEquals("攻略", strategy.getText().toString());
        strategy.performClick();
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("攻略", page.getStringExtra("ACTIVITY_TITLE"));

        // openCreatePage reuses the same signed-in user and marks it verified before tapping the
        // guide's button.
        QaCreateActivity create = openCreatePage(me);
        TextView protocol = create.findViewById(R.id.tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent agreement = shadowOf(create).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("ACTIVITY_TITLE"));
    }

    /**
     * Matches owners by reference, so the caller must pass the same User object the stub server
     * holds; returns the first match, or null when the user has no room.
     */
    private static RoomArea.QaRoom roomOf(UserApiArea.User owner) {
        for (RoomArea.QaRoom room : StubServer.room.qaRooms.values()) {
            if (room.owner == owner) {
                return room;
            }
        }
        return null;
    }

    /** The workbench's "create Q&A" entry, then the guide's button, as a user whose verification has passed. */
    private static QaCreateActivity openCreatePage(UserApiArea.User me) {
        // Saves the stub server's OSS endpoint in preferences under SP_OSS / SP_ENDPOINT before
        // any screen opens.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // An auditStatus of 1 is the verified state the guide's create button needs.
        me.auditStatus = 1;
        QaGuideActivity guide = openGuide();
        // The main screen has fetched and saved the verification status.
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        guide.findViewById(R.id.tv_create_first_qa).performClick();
        Intent next = QaTests.next(guide);
        assertEquals(QaCreateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QaCreateActivity.class, next).setup().get();
    }

    private static QaGuideActivity openGuide() {
        // Each call builds a fresh main screen, so guide state never carries over between calls.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_workbench).performClick();
        // Runs the main looper's pending work after switching to the workbench, before its create
        // entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.el_create_qa).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QaGuideActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QaGuideActivity.class, next).setup().get();
    }

    /** Picks a local picture as the cover through the image picker. */
    private static Intent pickCover(QaCreateActivity create) throws Exception {
        create.findViewById(R.id.image_selector).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        // The cover is a 40 by 30 PNG written to the activity's cache directory; both its Uri and
        // its path go back in the picker result.
        File cover = QaTests.png(create, "cover.png");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(cover));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(cover.getPath());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        return pick;
    }

    /** Opens the end-time picker and confirms the given day (0 today, at the current minute). */
    private static void pickEndTime(QaCreateActivity create, int day) throws InterruptedException {
        // tap keeps at least 850 ms since the previous tap, so this is not dropped as a repeat.
        QaTests.tap(create.findViewById(R.id.tv_end_time));
        TimeSelectDialog dialog = (TimeSelectDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wv_date)).setCurrentItem(day);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }
}
