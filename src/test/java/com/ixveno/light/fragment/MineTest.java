/*
 * Tests the mine tab and the screens its entries open. MinePage.open shows the tab once the user's
 * data has loaded, and MinePage.tap taps an entry after the double-tap guard and returns the
 * intent it started. Each test checks that intent's target class, or builds the target screen from
 * the intent with Robolectric or DiaryScreens.start and checks what it lists against data seeded
 * in the stub server. Entries that open a popup instead of a screen return null from tap.
 */
package com.ixveno.light.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.HelpActivity;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.MyAlbumAndLiveActivity;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.activity.MyFansActivity;
import com.ixveno.light.activity.PersonalInfoEditActivity;
import com.ixveno.light.activity.SettingActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    /**
     * Compares screens by the explicit component's class name; a null intent, meaning nothing was
     * started, fails here with a NullPointerException.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theMinePageShowsMyNameAndFansAndEachEntryOpensItsScreen() throws Exception {
        UserApiArea.User me = signIn("小明");
        // Two fans are added, so the fan count text must end in 2.
        StubServer.profile.fans(me.id).add(StubServer.userApi.addUser("小红").id);
        StubServer.profile.fans(me.id).add(StubServer.userApi.addUser("小刚").id);
        MainActivity main = MinePage.open(me);

        assertEquals("粉丝数:2", ((TextView) main.findViewById(R.id.tv_fans_count)).getText().toString());
        Intent home = MinePage.tap(main, R.id.cl_user_info);
        assertEquals(UserHomePageActivity.class.getName(), screen(home));
        // USER_ID carries the signed-in user's own id, so the home page opened is the user's own.
        assertEquals(me.id, home.getIntExtra("USER_ID", 0));
        assertEquals(MyFansActivity.class.getName(), screen(MinePage.tap(main, R.id.tv_fans_count)));
        assertEquals(HelpActivity.class.getName(), screen(MinePage.tap(main, R.id.cl_help)));
        assertEquals(PersonalInfoEditActivity.class.getName(), screen(MinePage.tap(main, R.id.head_tv_edit_info)));
        assertEquals(IdentifyActivity.class.getName(), screen(MinePage.tap(main, R.id.head_tv_identification)));
        ((TopToolbar) main.findViewById(R.id.top_view)).getRightTextView().performClick();
        assertEquals(SettingActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void rechargeFirstOffersTheVerification() throws Exception {
        MainActivity main = MinePage.open(signIn("小明"));
        // Recharge starts no screen at first and shows a confirm popup instead; only its right
        // button then starts the identity screen.
        assertNull(MinePage.tap(main, R.id.cl_recharge));
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        offer.getContentView().findViewById(R.id.tv_confirm_right).performClick();
        assertEquals(IdentifyActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void myDiariesEntryListsMyDiariesAndCountsMyLongVideosAndItsBackButtonClosesIt() throws Exception {
        UserApiArea.User me = signIn("小明");
        StubServer.diary.addDiary(me.id, 2, "第一篇学习日记");
        // The vlog is counted on the page rather than listed, while the other user's diary must
        // not show in the diary list at all.
        DiaryScreens.vlog(me, "长视频一则");
        StubServer.diary.addDiary(StubServer.userApi.addUser("小红").id, 2, "别人的日记");
        // The screen is built from the intent the entry started, and the controller is kept to run
        // its lifecycle.
        ActivityController<MyDiaryAndVlogActivity> page = Robolectric.buildActivity(MyDiaryAndVlogActivity.class,
                MinePage.tap(MinePage.open(me), R.id.cl_my_diary)).setup();
        MyDiaryAndVlogActivity mine = page.get();

        Await.until(() -> DiaryScreens.find(mine.diaryList, "第一篇学习日记") != null);
        assertNull(DiaryScreens.find(mine.diaryList, "别人的日记"));
        // The long-video count shows 1 for the single vlog seeded above.
        assertNotNull(DiaryScreens.find(mine, "长视频 1"));
        mine.findViewById(ResourceIds.iv_left).performClick();
        // The back button only finishes the screen; it is destroyed only once the controller runs
        // pause, stop and destroy.
        assertTrue(mine.isFinishing());
        page.pause().stop().destroy();
        assertTrue(mine.isDestroyed());
    }

    @Test
    public void aForwardInMyDiariesShowsTheLikesOfTheForwardedDiary() throws Exception {
        UserApiArea.User me = signIn("小明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        stubserver.DiaryArea.Diary source = StubServer.diary.addDiary(author.id, 2, "被转发的日记");
        source.likedBy.add(author.id);
        source.likedBy.add(me.id);
        // The user's own diary is a forward whose forwardOf points at the source; the source holds
        // two likes, so the row must show the source's 2 likes, not the forward's own.
        StubServer.diary.addDiary(me.id, 10, "转发一篇好日记").forwardOf = source.id;
        MyDiaryAndVlogActivity mine = DiaryScreens.start(MinePage.tap(MinePage.open(me), R.id.cl_my_diary));

        Await.until(() -> DiaryScreens.find(mine.diaryList, "2个赞") != null);
    }

    @Test
    public void paidContentListsMyPassedAlbumsByTitleAndCountsThemOnTheTab() throws Exception {
        UserApiArea.User me = signIn("小明");
        StubServer.album.addAlbum(me, 3, "素描入门");
        // An album with auditState 0 is left out, so only one album is listed and the tab count
        // reads 1.
        StubServer.album.addAlbum(me, 1, "待审核的专辑").auditState = 0;
        MyAlbumAndLiveActivity page = DiaryScreens.start(MinePage.tap(MinePage.open(me), R.id.cl_charge_content));

        Await.until(() -> DiaryScreens.find(page, "素描入门") != null);
        assertNotNull(DiaryScreens.find(page, "我的专辑（1）"));
    }

    @Test
    public void paidContentsLiveTabListsMyPassedSeriesWithItsProgressAndPrice() throws Exception {
        UserApiArea.User me = signIn("小明");
        // The series gets two dates and the row expects 2 periods in all; only its first course,
        // set to state 2, counts as updated, giving 1 of 2.
        StubServer.live.openPayLive(me, "考研英语阅读", 1000, "2030-06-01 20:00", "2030-06-08 20:00").courses.get(0).state = 2;
        StubServer.live.openPayLive(me, "待审核的Live", 500, "2030-06-01 20:00").auditState = 0;
        MyAlbumAndLiveActivity page = DiaryScreens.start(MinePage.tap(MinePage.open(me), R.id.cl_charge_content));

        Await.until(() -> DiaryScreens.find(page, "我的付费Live（1）") != null);
        DiaryScreens.tap(page, "我的付费Live（1）");
        // Tapping the tab title moves the pager; the row is read only once it is on page 1, the
        // live page.
        Await.until(() -> ((ViewPager) page.findViewById(R.id.vp_list)).getCurrentItem() == 1);
        // The first laid-out child is the only passed series, since the unpassed one is not
        // listed.
        View row = page.getLiveAdapter().getRecyclerView().getChildAt(0);
        assertNotNull(DiaryScreens.find(row, "考研英语阅读"));
        assertEquals("已更新1期/共2期", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertNull(DiaryScreens.find(page, "待审核的Live"));
    }
}
