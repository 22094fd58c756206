/*
 * Robolectric tests of the search screen, opened from the learning hall's header once the hall
 * shows the recommended keyword. Each test seeds the stub server, opens search through openSearch,
 * types into the header's edit text and taps search. It then checks either the suggestion and
 * history list or the result fragment, whose child fragments are the tabs. Index 1 holds diaries,
 * 2 users and 3 groups, and the tab helpers gotoDiary, gotoUser and gotoGroup switch between them.
 * Taps on results are checked through the intents the search screen starts.
 */
package com.ixveno.light.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.group.activity.TeamCommonInviteActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.DiaryArea;
import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * Before anything is typed, search shows the recommended keyword as the box's hint, the
     * discover labels and the hot topics.
     */
    @Test
    public void theHallsRecommendedKeywordOpensSearchShowingDiscoverLabelsAndHotTopics() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        StubServer.diary.labels.add(label(7, "考研经验"));
        // addTopic returns the stored topic, so marking it hot here is what makes it listed among
        // hot topics.
        StubServer.diary.addTopic("早起打卡").isHot = true;

        SearchActivity search = openSearch("英语四级");
        assertEquals("英语四级", search.searchHeadView.getEtContent().getHint().toString());
        // Labels and topics load asynchronously, so the test waits until both texts are on screen.
        Await.until(() -> DiaryScreens.find(search, "考研经验") != null && DiaryScreens.find(search, "早起打卡") != null);
    }

    /**
     * Covers the whole flow: suggestions while typing, results per tab, then the history list.
     * Clearing the history must also carry over to a new search screen.
     */
    @Test
    public void typingSuggestsSearchingShowsDiariesUsersAndGroupsByTabAndTheHistoryIsKeptUntilCleared() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        UserApiArea.User author = StubServer.userApi.addUser("考研小王");
        StubServer.diary.addDiary(author.id, 2, "考研数学复习计划");
        StubServer.group.putGroup(1, author, "考研互助群");
        SearchActivity search = openSearch("英语四级");
        EditText box = search.searchHeadView.getEtContent();

        // Focus comes first; while the box has focus and text, the history list shows suggestions,
        // here the matching user's name.
        box.requestFocus();
        box.setText("考研");
        Await.until(() -> DiaryScreens.find(search.historyRecycler, "考研小王") != null);
        // Tapping the search button replaces the suggestions with the result fragment.
        search.searchHeadView.getTvSearch().performClick();
        Await.until(() -> DiaryScreens.find(search, "考研数学复习计划") != null);
        // The result fragment is added by a fragment transaction; running pending ones makes
        // findFragmentById see it.
        search.getSupportFragmentManager().executePendingTransactions();
        SearchResultFragment results = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        results.gotoUser();
        // Child fragment 2 is the user tab's page; the user is found by name in its view.
        Await.until(() -> DiaryScreens.find(results.getChildFragmentManager().getFragments().get(2).getView(), "考研小王") != null);
        results.gotoGroup();
        Await.until(() -> DiaryScreens.find(results.getChildFragmentManager().getFragments().get(3).getView(), "考研互助群") != null);

        // Back leaves the results and returns to the input state with the history list.
        search.onBackPressed();
        box.requestFocus();
        // An empty box shows the history, which now holds the word searched above.
        box.setText("");
        Await.until(() -> DiaryScreens.find(search.historyRecycler, "考研") != null);
        search.findViewById(R.id.tv_clear_history).performClick();
        assertNull(DiaryScreens.find(search.historyRecycler, "考研"));
        // A new search screen also has no history entry, so the clear reaches the stored history
        // and not just the list on screen.
        SearchActivity again = openSearch("英语四级");
        again.searchHeadView.getEtContent().setText(" ");
        assertNull(DiaryScreens.find(again.historyRecycler, "考研"));
    }

    @Test
    public void aGroupFoundOpensItsPage() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        GroupArea.Group group = StubServer.group.putGroup(1, StubServer.userApi.addUser("考研小王"), "考研互助群");
        SearchActivity search = openSearch("英语四级");
        search.searchHeadView.getEtContent().setText("考研");
        search.searchHeadView.getTvSearch().performClick();
        search.getSupportFragmentManager().executePendingTransactions();
        SearchResultFragment results = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        // Waits until all four tab fragments exist, because get(3) below would fail on a shorter
        // list.
        Await.until(() -> results.getChildFragmentManager().getFragments().size() == 4);
        results.gotoGroup();
        View groups = results.getChildFragmentManager().getFragments().get(3).getView();
        Await.until(() -> DiaryScreens.find(groups, "考研互助群") != null);

        DiaryScreens.tap(groups, "考研互助群");
        Intent page = com.ixveno.light.Screens.next(search);
        assertEquals(TeamCommonInviteActivity.class.getName(), page.getComponent().getClassName());
        // The group id is passed as an int extra; the default 0 would fail the check.
        assertEquals(group.id, page.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aSearchFindsALiveOnAirAndAQaRoomAndTheLiveOpens() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        LiveArea.Live live = StubServer.live.startLive(StubServer.userApi.addUser("李老师"), "物理竞赛直播");
        StubServer.room.addRoom(StubServer.userApi.addUser("赵老师"), "物理答疑", "2099-01-01 00:00:00");
        SearchActivity search = openSearch("英语四级");
        search.searchHeadView.getEtContent().setText("物理");
        search.searchHeadView.getTvSearch().performClick();

        // The live show and the Q&A room come up in the same results; the room is found by its
        // host's name.
        Await.until(() -> DiaryScreens.find(search, "物理竞赛直播") != null && DiaryScreens.find(search, "赵老师") != null);
        DiaryScreens.tap(search, "物理竞赛直播");
        Intent watch = shadowOf(search).getNextStartedActivity();
        assertEquals(SpLiveActivity.class.getName(), watch.getComponent().getClassName());
        // The live is opened with its id as a string extra.
        assertEquals(live.id, watch.getStringExtra("payLiveCourseID"));
    }

    @Test
    public void aSearchFindsAStudyRoomAndTheRoomOpensAndOneWhereIHoldASeatEntersAtMyDesk() {
        UserApiArea.User me = signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("考研晨读室", StubServer.userApi.addUser("孙老师"), 8);
        LiveArea.StudyRoom mine = StubServer.live.openStudyRoom("英语晨读室", StubServer.userApi.addUser("周老师"), 8);
        // Seat 3 of this room belongs to the signed-in user, with a seat time of now.
        mine.seats.put(3, me);
        mine.seatTimes.put(3, System.currentTimeMillis());
        SearchActivity search = openSearch("英语四级");
        search.searchHeadView.getEtContent().setText("晨读");
        search.searchHeadView.getTvSearch().performClick();

        Await.until(() -> DiaryScreens.find(search, "考研晨读室") != null && DiaryScreens.find(search, "英语晨读室") != null);
        // A room where the user holds no seat opens its detail page with the room id.
        DiaryScreens.tap(search, "考研晨读室");
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(StudyRoomDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(room.id, page.getIntExtra("roomId", 0));

        // my seat's room, once I agree to the room rules of the day
        DiaryScreens.tapAgain(com.ixveno.light.group.Screens.row(DiaryScreens.find(search, "英语晨读室")));
        // The rules popup is the latest one the application showed; agreeing lets the room open.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_liver_apply_agree).performClick();
        // The room is entered asynchronously after agreeing, so the test waits for a started
        // activity.
        Await.until(() -> shadowOf(search).peekNextStartedActivity() != null);
        // The desk number passed is 3, the seat key put for this user above.
        assertEquals(3, shadowOf(search).getNextStartedActivity().getIntExtra("LIVE_ROOM_DESK_NO_KEY", 0));
    }

    /**
     * A user search with no match lists recommended users in the user tab instead, so a seeded
     * user shows up.
     */
    @Test
    public void aUserSearchThatFindsNobodyShowsRecommendedUsers() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        StubServer.userApi.addUser("小红");
        SearchActivity search = openSearch("英语四级");
        search.searchHeadView.getEtContent().setText("无此用户");
        search.searchHeadView.getTvSearch().performClick();
        search.getSupportFragmentManager().executePendingTransactions();
        SearchResultFragment results = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        Await.until(() -> results.getChildFragmentManager().getFragments().size() == 4);
        results.gotoUser();
        Await.until(() -> DiaryScreens.find(results.getChildFragmentManager().getFragments().get(2).getView(), "小红") != null);
    }

    /**
     * Tapping a discover label opens a list of only the diaries with that label id.
     */
    @Test
    public void aDiscoverLabelOpensItsDiaries() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        StubServer.diary.recommendKeyword = "英语四级";
        StubServer.diary.labels.add(label(9, "学霸笔记"));
        DiaryArea.Diary listed = StubServer.diary.addDiary(author.id, 2, "三色笔记法");
        // Only this diary carries label 9; the other diary has none and must stay out of the list.
        listed.labelId = 9;
        StubServer.diary.addDiary(author.id, 2, "没有标签的日记");
        SearchActivity search = openSearch("英语四级");
        Await.until(() -> DiaryScreens.find(search, "学霸笔记") != null);

        DiaryScreens.tap(search, "学霸笔记");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryDiaryListActivity.class.getName(), next.getComponent().getClassName());
        // DiaryScreens.start builds the started activity from the intent so its list can load.
        CategoryDiaryListActivity list = DiaryScreens.start(next);
        Await.until(() -> DiaryScreens.find(list, "三色笔记法") != null);
        assertNull(DiaryScreens.find(list, "没有标签的日记"));
    }

    @Test
    public void aDiaryAndAUserFoundOpenTheirPages() {
        signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        UserApiArea.User author = StubServer.userApi.addUser("雅思小李");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "雅思口语素材");
        SearchActivity search = openSearch("英语四级");
        search.searchHeadView.getEtContent().setText("雅思");
        search.searchHeadView.getTvSearch().performClick();
        Await.until(() -> DiaryScreens.find(search, "雅思口语素材") != null);

        DiaryScreens.tap(search, "雅思口语素材");
        Intent read = shadowOf(search).getNextStartedActivity();
        assertEquals(DiaryDetailsActivity.class.getName(), read.getComponent().getClassName());
        // The diary is passed whole as a serializable StudyDiaryBO; only its id is compared.
        assertEquals(diary.id, ((StudyDiaryBO) read.getSerializableExtra("STUDY_DIARY_BO")).getId());

        search.getSupportFragmentManager().executePendingTransactions();
        SearchResultFragment results = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        results.gotoUser();
        View users = results.getChildFragmentManager().getFragments().get(2).getView();
        Await.until(() -> DiaryScreens.find(users, "雅思小李") != null);
        DiaryScreens.tap(users, "雅思小李");
        Intent home = shadowOf(search).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(author.id, home.getIntExtra("USER_ID", 0));
    }

    /**
     * A diary search with no match shows recommended diaries. Deleting the user's own diary there
     * removes it on the server and from the list, and the other two stay listed.
     */
    @Test
    public void myDiaryDeletedFromTheDiariesRecommendedForAnEmptySearchLeavesTheOthersListed() {
        UserApiArea.User me = signIn("阿明");
        StubServer.diary.recommendKeyword = "英语四级";
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary english = StubServer.diary.addDiary(author.id, 2, "英语单词打卡");
        DiaryArea.Diary politics = StubServer.diary.addDiary(author.id, 2, "政治笔记");
        DiaryArea.Diary mine = StubServer.diary.addDiary(me.id, 2, "数学错题");
        SearchActivity search = openSearch("英语四级");
        // a search that finds no diary lists recommended ones in the diary tab
        search.searchHeadView.getEtContent().setText("无此日记");
        search.searchHeadView.getTvSearch().performClick();
        search.getSupportFragmentManager().executePendingTransactions();
        SearchResultFragment results = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        Await.until(() -> results.getChildFragmentManager().getFragments().size() == 4);
        results.gotoDiary();
        View diaries = results.getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView list = diaries.findViewById(R.id.recycler_view);
        // diaries that other tests liked come first, so the list is scrolled on until all three are in
        Await.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ids(list).containsAll(List.of(english.id, politics.id, mine.id));
        });
        // Scrolls back to the user's own diary so its row is bound and can be found by its text.
        list.scrollToPosition(ids(list).indexOf(mine.id));
        Await.until(() -> DiaryScreens.find(diaries, "数学错题") != null);

        // The text view is inside the row, so the loop climbs to the row itself, the direct child
        // of the RecyclerView. That keeps the delete button lookup inside this one row.
        View row = DiaryScreens.find(diaries, "数学错题");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_del).performClick();
        // Confirms the delete in the popup window the delete button showed.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ResourceIds.tv_confirm_right).performClick();
        // Waits first for the server to drop the diary, then for the list to drop it.
        Await.until(() -> !StubServer.diary.diaries.containsKey(mine.id));
        Await.until(() -> ids(list).indexOf(mine.id) == -1);
        assertTrue(ids(list).contains(english.id) && ids(list).contains(politics.id));
    }

    /**
     * Maps the adapter's data to diary ids in list order; every item is cast to StudyDiaryBO.
     */
    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (Object diary : Rows.data(list)) {
            ids.add(((StudyDiaryBO) diary).getId());
        }
        return ids;
    }

    /** The hall's search header, once the hall has loaded the keyword, opens search. */
    private static SearchActivity openSearch(String keyword) {
        // Builds a new main screen on each call and switches to the learning hall. Seeing the
        // keyword means the hall has loaded it, and only then is the search header tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_learning_hall).performClick();
        Await.until(() -> DiaryScreens.find(main, keyword) != null);
        main.findViewById(R.id.searching_header).performClick();
        return DiaryScreens.start(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The label id is stored as a string under "labelID", with the type fixed to "excellent".
     */
    private static Map<String, Object> label(int id, String name) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("name", name);
        label.put("labelID", String.valueOf(id));
        label.put("type", "excellent");
        return label;
    }
}
