package com.ixveno.light.activity;

import static com.ixveno.light.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.studyRoom.StudyRoomCreateActivity;
import com.ixveno.light.album.activity.PayCreateGuideActivity;
import com.ixveno.light.fragment.LearningHallFragment;
import com.ixveno.light.fragment.MineFragment;
import com.ixveno.light.fragment.TodoFragment;
import com.ixveno.light.fragment.TodoTest;
import com.ixveno.light.fragment.WorkbenchFragment;
import com.ixveno.light.group.activity.TeamCreatorActivity;
import com.ixveno.light.live.activity.LiveDoneActivity;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.light.qa.activity.QaGuideActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTest {

    /**
     * Taps a tab, runs posted fragment work, then checks the current page has the expected type
     * and is the only visible fragment, so the other tabs must be hidden rather than merely
     * covered.
     */
    private static void showTab(MainActivity main, int tab, Class<? extends Fragment> page) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isInstance(main.getCurrentPage()));
        long visible = main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count();
        assertTrue(main.getCurrentPage().isVisible());
        assertEquals(1, visible);
    }

    /** Taps a workbench entry (they share one guard against double taps) and names the screen it opens. */
    private static String open(MainActivity main, int entry) {
        tap(main, entry);
        // The started intent's class name identifies which screen the entry opens.
        return next(main).getComponent().getClassName();
    }

    private static void tap(MainActivity main, int entry) {
        try {
            // Waiting before every tap keeps a tap that follows the previous one from being
            // swallowed by the shared guard.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of tapping early.
            throw new AssertionError(e);
        }
        main.findViewById(entry).performClick();
    }

    @Test
    public void theFourTabsSwitchAndTwoBacksLeaveForTheDesktop() {
        signIn("切换");
        MainActivity main = TodoTest.openMain();
        assertTrue(main.getCurrentPage() instanceof TodoFragment);

        showTab(main, R.id.cl_learning_hall, LearningHallFragment.class);
        showTab(main, R.id.cl_workbench, WorkbenchFragment.class);
        showTab(main, R.id.cl_mine, MineFragment.class);
        showTab(main, R.id.cl_todo, TodoFragment.class);

        // The first back press must not leave; the second moves the task to the back without
        // finishing the activity.
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theWorkbenchOpensTheCreationScreensAndAsksAnUnverifiedUserToVerify() {
        signIn("工作台");
        MainActivity main = TodoTest.openMain();
        showTab(main, R.id.cl_workbench, WorkbenchFragment.class);

        // Each open call waits first, so these four entries can be tapped in a row.
        assertEquals(PostDynamicsActivity.class.getName(), open(main, R.id.ll_send_image_text));
        assertEquals(TeamCreatorActivity.class.getName(), open(main, R.id.el_create_group));
        assertEquals(QaGuideActivity.class.getName(), open(main, R.id.el_create_qa));
        assertEquals(PayCreateGuideActivity.class.getName(), open(main, R.id.el_create_pay_content));

        // A freshly signed-in user is not verified, so the study room entry shows a confirmation
        // popup instead of opening.
        tap(main, R.id.el_support_study_room);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("需要先完成认证", ((TextView) ask.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
        // The right-hand button of the popup leads to verification.
        ask.getContentView().findViewById(R.id.tv_confirm_right).performClick();
        assertEquals(IdentifyActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aUserTheServerHasVerifiedMaySponsorAStudyRoom() {
        UserApiArea.User me = StubServer.userApi.addUser("已认证");
        // Marks the stub user as audited before signing in, so the server reports the user as
        // verified.
        me.auditStatus = 1;
        signIn(me);
        MainActivity main = TodoTest.openMain();
        // The app stores the status it got from the server in preferences; until that value is 1
        // the workbench would still treat the user as unverified.
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        showTab(main, R.id.cl_workbench, WorkbenchFragment.class);

        assertEquals(StudyRoomCreateActivity.class.getName(), open(main, R.id.el_support_study_room));
    }

    @Test
    public void myLiveStillOnAirIsShownAtStartAndEndedFromTheWarning() {
        UserApiArea.User me = signIn("断线主播");
        // The live is started on the stub before the main screen opens, so the main screen finds
        // it during its start-up requests.
        LiveArea.Live live = StubServer.live.startLive(me, "断线的Live");
        MainActivity main = TodoTest.openMain();

        // mOnlinePayLiveBean is set once the main screen has fetched the live still on air, and
        // the warning is shown by then.
        Await.until(() -> main.mOnlinePayLiveBean != null);
        PopupWindow warning = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(warning.isShowing());
        assertEquals("直播异常中断，是否继续直播？", ((TextView) warning.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
        // The left-hand button ends the live: the test then waits for the stub live's state to
        // become 2 and expects the done screen.
        warning.getContentView().findViewById(R.id.tv_confirm_left).performClick();

        Await.until(() -> live.state == 2);
        assertEquals(LiveDoneActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
