/*
 * Tests phone registration end to end against the in-process stub server: a new number logs in
 * with the code the server recorded, picks learning domains, and is marked registered only after
 * confirming them. The helpers register, openTagList and confirm are meant to be called in that
 * order. Each step passes the next screen's intent through Screens.next and Screens.open. Results
 * between screens are handed back by hand with Robolectric shadows. Each test uses its own phone
 * number, so the stub users never collide.
 */
package com.ixveno.light.activity.loginregister;

import static com.ixveno.light.Screens.item;
import static com.ixveno.light.Screens.next;
import static com.ixveno.light.Screens.open;
import static com.ixveno.light.activity.loginregister.LoginFlow.enterCode;
import static com.ixveno.light.activity.loginregister.LoginFlow.requestCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {

    /** A new phone logs in with its code and lands on the learning-domain screen. */
    private static EditDomainTagActivity register(String phone) {
        // Asks for a code for the phone; the stub server stores the code it would have sent in
        // userApi.captchas, and the next line types it back in.
        EnterCodeActivity codeScreen = requestCode(phone);
        enterCode(codeScreen, StubServer.userApi.captchas.get(phone));
        // A successful code entry starts the domain screen, so the intent it started is opened as
        // EditDomainTagActivity.
        return open(EditDomainTagActivity.class, next(codeScreen));
    }

    /** Opens the tag list from the domain screen and waits for the server's categories. */
    private static SelectedRecommendTagActivity openTagList(EditDomainTagActivity domains) {
        domains.findViewById(R.id.tv_add_tag).performClick();
        SelectedRecommendTagActivity list = open(SelectedRecommendTagActivity.class, next(domains));
        // The categories arrive asynchronously, so this polls until the adapter holds more than
        // one entry before any row is tapped.
        Await.until(() -> list.recommendAdapter.getData().size() > 1);
        return list;
    }

    /** Confirms the tag list and hands its result back to the domain screen. */
    private static void confirm(SelectedRecommendTagActivity list, EditDomainTagActivity domains) {
        list.findViewById(R.id.activity_banner_right_tv).performClick();
        // The confirm button must finish the list, or no result would be set for the domain
        // screen.
        assertTrue(list.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the result code
        // and intent are delivered to the domain screen here by hand.
        shadowOf(domains).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void aNewPhoneRegistersWithTheLearningDomainsItPicks() {
        // Two categories under different groups, so picking "雅思" proves the chosen one, not simply
        // the first, reaches the server.
        StubServer.userApi.addCategory("考研", "考试");
        StubServer.userApi.addCategory("雅思", "语言");
        EditDomainTagActivity domains = register("13900001001");
        UserApiArea.User user = StubServer.userApi.byPhone("13900001001");
        // Logging in with the code creates the user on the server, but it is not registered yet.
        assertFalse(user.registered);

        SelectedRecommendTagActivity list = openTagList(domains);
        item(list.findViewById(R.id.rv_tag), R.id.tv_name, "雅思").performClick();
        confirm(list, domains);
        // After confirm, the first tag slot of the domain screen shows the picked category.
        assertEquals("雅思", ((TextView) domains.findViewById(R.id.tv_tag_first)).getText().toString());

        domains.findViewById(R.id.activity_banner_right_tv).performClick();

        // The banner's right button completes registration and starts MainActivity, and the server
        // then holds the user as registered with exactly the one picked name.
        assertEquals(MainActivity.class.getName(), next(domains).getComponent().getClassName());
        assertTrue(user.registered);
        assertEquals("雅思", user.categoryNames);
    }

    /** The tag of the cloud that shows the name, or null. */
    private static TextView tag(View view, String name) {
        // contentEquals compares against any CharSequence, so styled text still matches the plain
        // name.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first search: for a view that is not a ViewGroup the condition fails at once and
        // null is returned; otherwise each child is searched in order and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = tag(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aDomainIsPickedFromTheWholeTagCloud() {
        StubServer.userApi.addCategory("教师资格", "考试");
        EditDomainTagActivity domains = register("13900001003");
        SelectedRecommendTagActivity list = openTagList(domains);

        // Row 0 of the tag list opens the full tag cloud screen rather than selecting a tag.
        Rows.row(list.findViewById(R.id.rv_tag), 0).performClick();
        TagSelectActivity cloud = open(TagSelectActivity.class, next(list));
        RecyclerView groups = cloud.findViewById(R.id.rv);
        Await.until(() -> {
            // Called on every poll for its effect only; its return value is dropped before the tag
            // search runs.
            Rows.row(groups, 0);
            return tag(groups, "教师资格") != null;
        });
        tag(groups, "教师资格").performClick();
        cloud.findViewById(R.id.activity_banner_next_ll).performClick();
        // The cloud's result goes back to the tag list the same way confirm hands the list's
        // result to the domain screen, then the list's own result follows.
        shadowOf(list).receiveResult(cloud.getIntent(), shadowOf(cloud).getResultCode(), shadowOf(cloud).getResultIntent());
        confirm(list, domains);
        domains.findViewById(R.id.activity_banner_right_tv).performClick();

        next(domains);
        assertEquals("教师资格", StubServer.userApi.byPhone("13900001003").categoryNames);
    }

    @Test
    public void aLearnerAddsADomainOfItsOwnFoundBySearch() {
        StubServer.userApi.addCategory("法律职业资格", "考试");
        EditDomainTagActivity domains = register("13900001002");
        SelectedRecommendTagActivity list = openTagList(domains);

        // Switches the tag list to custom entry, where typed text is searched on the server.
        list.findViewById(R.id.tv_go_custom).performClick();
        ((EditText) list.findViewById(R.id.et_custom)).setText("法律");
        RecyclerView found = list.findViewById(R.id.rv_custom_tag);
        // "法律" matches the one stub category "法律职业资格", so exactly one result row is expected.
        Await.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        ((EditText) list.findViewById(R.id.et_custom)).setText("民法");
        list.findViewById(R.id.tv_add_custom).performClick();
        // Adding is asynchronous; the list is confirmed only once the custom tag is held as
        // selected.
        Await.until(() -> list.selectedTags.size() == 1);
        confirm(list, domains);
        domains.findViewById(R.id.activity_banner_right_tv).performClick();

        next(domains);
        assertEquals("民法", StubServer.userApi.byPhone("13900001002").categoryNames);
    }
}
