/*
 * Tests the user home page, both the signed-in user's own page and another user's. Own pages are
 * opened from the mine page, and another user's from the avatar on their diary card in the
 * learning hall. open builds the page and waits until the banner shows the expected nickname,
 * which marks the profile as loaded. card and diaryCard then find diary cards across the page's
 * tabs.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AlbumArea;
import stubserver.DiaryArea;
import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class UserHomePageTest extends AppTest {

    private static UserHomePageActivity open(Intent intent, UserApiArea.User shown) {
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        // The banner title is filled from the server's profile, so a nickname match means the page
        // holds that user's profile.
        Await.until(() -> shown.nickname.equals(text(page, R.id.activity_banner_title_tv)));
        return page;
    }

    /** Another user's page, opened from the avatar on the card of their diary in the learning hall. */
    private static UserHomePageActivity fromHall(UserApiArea.User other, String diary) {
        MainActivity main = DiaryScreens.hall(diary);
        ((View) DiaryScreens.find(main, diary).getParent()).findViewById(R.id.iv_avatar).performClick();
        return open(shadowOf(main).getNextStartedActivity(), other);
    }

    private static String text(UserHomePageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void myHomePageShowsWhatTheServerHoldsAndLetsMeEditIt() throws Exception {
        UserApiArea.User me = signIn("小明");
        me.department = "考研进行时";
        // One other user is added to this user's fans, so the count should read 1.
        StubServer.profile.fans(me.id).add(StubServer.userApi.addUser("小红").id);
        Intent intent = MinePage.tap(MinePage.open(me), R.id.cl_user_info);

        UserHomePageActivity page = open(intent, me);
        assertEquals("1", text(page, R.id.fans_count_tv));
        assertEquals("考研进行时", text(page, R.id.target_tv));
        // On one's own page editing is offered and report hidden; the other-user test checks the
        // reverse.
        assertEquals(View.VISIBLE, page.findViewById(R.id.head_tv_edit_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_report).getVisibility());
    }

    @Test
    public void theFansCountOnAnotherUsersPageOpensNoFansList() {
        signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("小红");
        StubServer.diary.addDiary(other.id, 2, "晚上背单词");
        UserHomePageActivity page = fromHall(other, "晚上背单词");

        page.findViewById(R.id.fans_count_ll).performClick();
        // Idling lets any posted start run before the test checks that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void myShopWindowShowsTheAlbumIChooseInsteadOfTheNewest() throws Exception {
        UserApiArea.User me = signIn("小明");
        // Before any choice the window shows the second album added; choosing the first must
        // replace it.
        AlbumArea.Album english = StubServer.album.addAlbum(me, 1, "考研英语专辑");
        StubServer.album.addAlbum(me, 3, "高数视频专辑");
        UserHomePageActivity page = open(MinePage.tap(MinePage.open(me), R.id.cl_user_info), me);
        Await.until(() -> DiaryScreens.find(page.canteenAdView, "高数视频专辑") != null);

        page.findViewById(R.id.cl_set_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice sheet is the latest dialog, and the first page of its pager holds the album
        // list.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewPager kinds = sheet.findViewById(R.id.vp_list);
        RecyclerView albums = kinds.getChildAt(0).findViewById(R.id.list);
        Await.until(() -> Screens.item(albums, R.id.tv_name, "考研英语专辑") != null && Screens.item(albums, R.id.tv_name, "高数视频专辑") != null);
        Screens.item(albums, R.id.tv_name, "考研英语专辑").findViewById(R.id.cb_choose).performClick();
        sheet.findViewById(R.id.tv_ok).performClick();
        // The stub stores the chosen window per user as a map, whose id must be the chosen
        // album's.
        Await.until(() -> StubServer.profile.shopWindows.get(me.id) != null
                && Integer.valueOf(english.id).equals(StubServer.profile.shopWindows.get(me.id).get("id")));
        Await.until(() -> DiaryScreens.find(page.canteenAdView, "考研英语专辑") != null);
    }

    /** Shows a tab of the page and waits for a diary card showing text: the card. */
    private static View card(UserHomePageActivity page, int tab, String text) {
        ViewPager tabs = page.findViewById(R.id.viewpager);
        tabs.setCurrentItem(tab);
        // A tab's content loads asynchronously, so the card is awaited after switching.
        Await.until(() -> diaryCard(tabs, text) != null);
        return diaryCard(tabs, text);
    }

    /** The card with a like button around the text, in any page of the tabs, or null. */
    private static View diaryCard(ViewPager tabs, String text) {
        // A ViewPager's children are only its instantiated pages, and not necessarily in tab
        // order, so every child is searched.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View card = DiaryScreens.find(tabs.getChildAt(i), text);
            // Climbs from the matched text to the nearest ancestor holding a like button; stopping
            // at the pager keeps the climb from leaving the tabs.
            while (card != null && card != tabs && card.findViewById(R.id.cl_like) == null) {
                card = (View) card.getParent();
            }
            if (card != null && card != tabs) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void anotherUsersDiariesAndLikedPostsShowInTheirTabsAndADiaryIsLikedThere() {
        UserApiArea.User me = signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(other.id, 2, "今天刷了两套真题");
        DiaryScreens.vlog(other, "周末图书馆vlog");
        StubServer.diary.addDiary(StubServer.userApi.addUser("小刚").id, 2, "单词打卡第十天").likedBy.add(other.id);
        UserHomePageActivity page = fromHall(other, "今天刷了两套真题");
        // The tab labels carry counts: two dynamics, one diary and one liked post, matching what
        // was seeded.
        Await.until(() -> DiaryScreens.find(page, "动态 2") != null && DiaryScreens.find(page, "日记 1") != null
                && DiaryScreens.find(page, "点赞 1") != null);

        // Tab 2 holds the user's diary and tab 3 the post they liked, as the cards found in each
        // show.
        View card = card(page, 2, "今天刷了两套真题");
        Await.until(() -> !page.diaryAdapter.getData().isEmpty());
        assertEquals(1, page.diaryAdapter.getData().size()); // as '日记 1' counts: not the long video
        card.findViewById(R.id.cl_like).performClick();
        // The count on the card updates at once, before the server is known to have stored the
        // like.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_like)).getText().toString());
        Await.until(() -> diary.likedBy.contains(me.id));
        card(page, 3, "单词打卡第十天");
    }

    @Test
    public void aPageOpeningOnTheLongVideosListsEachOnce() throws InterruptedException {
        signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("小红");
        DiaryScreens.vlog(other, "图书馆的一天");
        DiaryScreens.vlog(other, "宿舍晚自习vlog");
        StubServer.diary.addDiary(other.id, 2, "晚上背单词");
        UserHomePageActivity page = fromHall(other, "晚上背单词");

        // After pending answers are let in, two vlogs must give exactly two rows; a repeated load
        // would add more.
        letTheLastAnswersArrive();
        assertEquals(2, page.vlogAdapter.getData().size());
    }

    @Test
    public void anotherUsersPageOffersAReportInsteadOfEditing() {
        signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("小红");
        StubServer.diary.addDiary(other.id, 2, "晚上复盘错题");

        UserHomePageActivity page = fromHall(other, "晚上复盘错题");
        assertEquals(View.GONE, page.findViewById(R.id.head_tv_edit_info).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_report).getVisibility());
    }

    @Test
    public void anotherUsersPageShowsTheirShopAndTheirLiveOnAirWhichOpens() {
        signIn("小明");
        UserApiArea.User other = StubServer.userApi.addUser("张老师");
        StubServer.album.addAlbum(other, 3, "高数视频专辑");
        StubServer.album.addAlbum(other, 1, "考研英语专辑");
        LiveArea.Live live = StubServer.live.startLive(other, "今晚高数直播");
        StubServer.diary.addDiary(other.id, 2, "高数习题课笔记");
        UserHomePageActivity page = fromHall(other, "高数习题课笔记");

        Await.until(() -> DiaryScreens.find(page.canteenAdView, "考研英语专辑") != null && DiaryScreens.find(page.liveAdView, "今晚高数直播") != null);
        // The count reads two, one for each album added.
        assertEquals("2", ((TextView) page.canteenAdView.findViewById(R.id.tv_count)).getText().toString());
        page.liveAdView.performClick();
        Intent watch = shadowOf(page).getNextStartedActivity();
        // The live view passes the live's id as the course extra of the screen it starts.
        assertEquals(live.id, watch.getStringExtra("payLiveCourseID"));
    }
}
