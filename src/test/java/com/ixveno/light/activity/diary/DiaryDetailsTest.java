/*
 * Exercises the diary details screen opened from the learning hall: content and replies, reply
 * options, likes, sorting, deletion, reports, sharing, image paging, forwards and video. Each test
 * seeds the stub server, opens the screen through DiaryScreens and waits on visible text or server
 * state, since loading runs asynchronously. Screens started by taps are built by hand from intents
 * the shadow recorded. The helpers at the end pick a report reason, build report-reason entries,
 * send a reply through the comment screen and measure a view's height on screen.
 */
package com.ixveno.light.activity.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.manager.ReportReasonManager;
import com.ixveno.lightlibrary.widget.avatar.CircleLineView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.AlbumArea;
import stubserver.DiaryArea;
import stubserver.GroupArea;
import stubserver.LiveArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class DiaryDetailsTest extends AppTest {

    @Test
    public void aDiaryOpenedFromTheHallShowsItsContentAndRepliesAndTakesALike() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "晚自习打卡第三天");
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "一起加油");
        // A vlog by the same author makes the author's summary count a video next to the diary.
        DiaryScreens.vlog(author, "高数第一讲");

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("晚自习打卡第三天"));
        Await.until(() -> DiaryScreens.find(details, "一起加油") != null);
        assertNotNull(DiaryScreens.find(details, "晚自习打卡第三天"));
        // The summary counts one diary and one video, the two items seeded for the author.
        assertNotNull(DiaryScreens.find(details, "1篇日记 · 1个视频"));

        details.findViewById(R.id.cl_diary_like_bottom).performClick();
        Await.until(() -> diary.likedBy.contains(me.id));
    }

    @Test
    public void theAuthorSeatedInAStudyRoomWearsTheStudyingRingOnHisAvatar() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        // Seating the author, with a seat time, in an open study room is what this test expects to
        // make the avatar show the studying state.
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("晚自习", StubServer.userApi.addUser("赞助人"), 2);
        room.seatTimes.put(1, System.currentTimeMillis());
        room.seats.put(1, author);
        StubServer.diary.addDiary(author.id, 2, "在自习室背单词");

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("在自习室背单词"));
        Await.until(() -> DiaryScreens.find(details, "小红") != null);
        StatefulHeadView head = details.findViewById(R.id.view_user_dynamic_statefulHeadView);
        // The studying state shows as two visible ring views among the avatar's children; counting
        // them on each pass lets the wait end as soon as both appear.
        Await.until(() -> {
            int rings = 0;
            for (int i = 0; i < head.getChildCount(); i++) {
                rings += head.getChildAt(i) instanceof CircleLineView && head.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            return rings == 2;
        });
    }

    @Test
    public void aReplyAndAReplyToAReplyAreStoredAndShown() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "今天的错题整理");
        DiaryArea.Reply first = StubServer.diary.addReply(diary.id, 0, author.id, 0, "欢迎讨论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("今天的错题整理"));
        Await.until(() -> DiaryScreens.find(details, "欢迎讨论") != null);

        details.findViewById(R.id.tv_edit_reply_bottom).performClick();
        // send builds the comment screen from the recorded intent, posts the text and waits until
        // the stub stores it.
        send(shadowOf(details).getNextStartedActivity(), "第二题我也错了");
        // The stored reply is found by its content; a top-level reply has parent id 0.
        DiaryArea.Reply mine = StubServer.diary.replies.values().stream()
                .filter(r -> r.content.equals("第二题我也错了")).findFirst().get();
        assertEquals(me.id, mine.authorId);
        assertEquals(0, mine.parentId);
        Await.until(() -> DiaryScreens.find(details, "第二题我也错了") != null);

        DiaryScreens.find(details, "欢迎讨论").performClick();
        // The reply option of a reply's sheet opens the comment screen addressed to that reply.
        DiaryScreens.dialog().findViewById(R.id.reply_tv).performClick();
        send(shadowOf(details).getNextStartedActivity(), "谢谢分享");
        DiaryArea.Reply nested = StubServer.diary.replies.values().stream()
                .filter(r -> r.content.equals("谢谢分享")).findFirst().get();
        assertEquals(first.id, nested.parentId);
        // The parent's count label reaching one reply shows that the nested reply was counted
        // under it.
        Await.until(() -> DiaryScreens.find(details, "1条回复") != null);
    }

    @Test
    public void theReplyScreensEmojiButtonShowsWhichInputATapLeadsTo() {
        signIn("阿明");
        StubServer.diary.addDiary(StubServer.userApi.addUser("小红").id, 2, "背单词第十天");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("背单词第十天"));
        details.findViewById(R.id.tv_edit_reply_bottom).performClick();
        StudyDiaryCommentActivity comment = DiaryScreens.start(shadowOf(details).getNextStartedActivity());
        ImageView toggle = comment.findViewById(R.id.chat_emoji_input_btn);
        // The centre pixel of the button image is read before and after the tap; a different
        // colour means the icon changed.
        int emoji = centre(toggle);
        toggle.performClick(); // the emoji panel opens, the button offers the keyboard
        int keyboard = centre(toggle);

        assertNotEquals(emoji, keyboard);
        // both read on the screen's white ground
        assertTrue(Color.luminance(emoji) < 0.5f && Color.luminance(keyboard) < 0.5f);
    }

    /** The colour in the middle of the image a button shows. */
    private static int centre(ImageView button) {
        // The cast assumes a BitmapDrawable; any other drawable fails the test with a
        // ClassCastException.
        Bitmap image = ((BitmapDrawable) button.getDrawable()).getBitmap();
        // For a 48 by 48 image this reads pixel (24, 24).
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void onlyMyOwnReplyOffersDeleteAndDeletingRemovesItOnTheServer() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "单词打卡");
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "作者的话");
        DiaryArea.Reply mine = StubServer.diary.addReply(diary.id, 0, me.id, 0, "我的评论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("单词打卡"));
        Await.until(() -> DiaryScreens.find(details, "我的评论") != null);

        DiaryScreens.find(details, "作者的话").performClick();
        // Another user's reply offers no delete; the sheet is dismissed so the next tap opens a
        // fresh one.
        assertEquals(View.GONE, DiaryScreens.dialog().findViewById(R.id.delete_tv).getVisibility());
        DiaryScreens.dialog().dismiss();

        DiaryScreens.find(details, "我的评论").performClick();
        DiaryScreens.dialog().findViewById(R.id.delete_tv).performClick();
        // Deletion is checked on the server first and then on the screen, which drops the row only
        // after the answer.
        Await.until(() -> !StubServer.diary.replies.containsKey(mine.id));
        Await.until(() -> DiaryScreens.find(details, "我的评论") == null);
    }

    @Test
    public void switchingTheSortShowsTheNewestReplyFirstInsteadOfTheMostLiked() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "数学笔记");
        DiaryArea.Reply liked = StubServer.diary.addReply(diary.id, 0, author.id, 0, "最早的评论");
        // The earlier reply gets one like, so the default order by likes puts it above the newer
        // one.
        liked.likedBy.add(me.id);
        StubServer.diary.addReply(diary.id, 0, author.id, 0, "最新的评论");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("数学笔记"));
        Await.until(() -> DiaryScreens.find(details, "最新的评论") != null);
        // Order is compared by each text's vertical position in the window; a smaller value is
        // higher on screen.
        assertTrue(top(details, "最早的评论") < top(details, "最新的评论"));

        // The sort toggle switches to newest first and reloads, so the new order is awaited.
        details.findViewById(R.id.tv_sort).performClick();
        Await.until(() -> top(details, "最新的评论") < top(details, "最早的评论"));
    }

    @Test
    public void myOwnDiaryIsDeletedFromItsPageAfterConfirmingAndThePageCloses() {
        UserApiArea.User me = signIn("阿明");
        DiaryArea.Diary mine = StubServer.diary.addDiary(me.id, 2, "要删掉的日记");
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("要删掉的日记"));
        Await.until(() -> DiaryScreens.find(details, "要删掉的日记") != null);

        details.findViewById(R.id.iv_del).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ResourceIds.tv_confirm_right).performClick();
        // The page closes only after the server has removed the diary.
        Await.until(() -> !StubServer.diary.diaries.containsKey(mine.id));
        Await.until(details::isFinishing);
    }

    @Test
    public void aGroupPostAndItsRepostWhoseGroupIsDisbandedMeanwhileOpenTheSharePage() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        GroupArea.Group group = StubServer.group.putGroup(1, author, "英语角");
        DiaryArea.Diary post = StubServer.diary.addDiary(author.id, 9, "一起练口语");
        // The post's resourceID points at the group, so its page loads the group along with it.
        post.posted.put("resourceID", String.valueOf(group.id));
        // The second diary names the post through forwardOf.
        StubServer.diary.addDiary(author.id, 10, "同去").forwardOf = post.id;
        MainActivity main = DiaryScreens.hall("同去");
        DiaryScreens.tap(main, "一起练口语");
        Intent postPage = shadowOf(main).getNextStartedActivity();
        DiaryScreens.tap(main, "同去");
        Intent repostPage = shadowOf(main).getNextStartedActivity();
        // The group is removed after both intents are recorded but before either page loads, so
        // neither page receives group data.
        StubServer.group.groups.remove(group.id); // its builder disbands it as the pages open

        for (Intent opened : new Intent[]{postPage, repostPage}) {
            DiaryDetailsActivity details = DiaryScreens.start(opened);
            // For the repost the group would sit on the forwarded data, and for the post on the
            // diary itself; the wait ends once whichever applies has no group.
            Await.until(() -> (details.diaryBO.getFeedData() == null ? details.diaryBO : details.diaryBO.getFeedData()).getGroupData() == null);
            details.findViewById(R.id.tv_diary_share_bottom).performClick();
            // Share still opens the share page with the group gone.
            assertEquals(ForwardingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theAuthorsTapOnTheSeriesCardOfHisOwnPostOpensHisSeriesPage() {
        UserApiArea.User me = signIn("张老师");
        LiveArea.PayLive series = StubServer.live.openPayLive(me, "高数冲刺班", 500, "2030-06-01 20:00");
        DiaryArea.Diary post = StubServer.diary.addDiary(me.id, 2, "新开了一个直播系列课");
        post.posted.put("relation_type", "2"); // posted with the series picked as its promotion
        post.posted.put("relation_id", String.valueOf(series.id));
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("新开了一个直播系列课"));
        Await.until(() -> DiaryScreens.find(details, "高数冲刺班") != null);

        DiaryScreens.tap(details, "高数冲刺班");
        assertEquals(PayLiveDetailActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDiaryAndOneOfItsRepliesAreReportedWithTheReasonPicked() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 2, "广告日记");
        DiaryArea.Reply reply = StubServer.diary.addReply(diary.id, 0, author.id, 0, "加我领资料");
        // Clearing the manager's cached reasons makes the dialog fetch the two reasons set up
        // below from the stub.
        ReportReasonManager.INSTANCE.setReportList(null);
        StubServer.report.reasons.clear();
        // One reason applies to the diary itself and one to a reply, each in a one-item list.
        StubServer.report.reasons.add(reasons(0, "广告营销"));
        StubServer.report.reasons.add(reasons(1, "恶意评论"));
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("广告日记"));
        Await.until(() -> DiaryScreens.find(details, "加我领资料") != null);

        details.findViewById(R.id.iv_report).performClick();
        ReportCommonActivity report = DiaryScreens.start(pickReason(details));
        ((EditText) report.findViewById(R.id.et_report)).setText("到处发广告");
        report.findViewById(R.id.tv_submit).performClick();
        Await.until(report::isFinishing);
        // The last stored report is the one just submitted.
        Map<String, String> saved = StubServer.report.reports.get(StubServer.report.reports.size() - 1);
        // Type 2 with the diary's id marks a report on this diary, carrying the reason picked in
        // the dialog.
        assertEquals("2", saved.get("type"));
        assertEquals(String.valueOf(diary.id), saved.get("relatedID"));
        assertEquals("广告营销", saved.get("reason"));

        DiaryScreens.find(details, "加我领资料").performClick();
        DiaryScreens.dialog().findViewById(R.id.report_tv).performClick();
        Intent replyReport = pickReason(details);
        // The reply's report is checked only as far as the intent: the reply's reason, its id and
        // relate type 1.
        assertEquals("恶意评论", replyReport.getStringExtra("reasonText"));
        assertEquals(String.valueOf(reply.id), replyReport.getStringExtra("relateId"));
        assertEquals(1, replyReport.getIntExtra("relateType", 0));
    }

    @Test
    public void tappingTheSecondImageOfADiaryOpensTheGalleryAtIt() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 3, "两张笔记照片");
        // Each image is a map of url, width and height, the shape the stub keeps for diary images.
        for (String key : new String[]{"pics/page1.jpg", "pics/page2.jpg"}) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", OssArea.objectUrl(key));
            image.put("width", 400);
            image.put("height", 300);
            diary.images.add(image);
        }
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("两张笔记照片"));
        // The counter shows the current image and the total.
        Await.until(() -> DiaryScreens.find(details, "1/2") != null);

        ViewPager pager = details.findViewById(R.id.variable_viewpager);
        // Jumping without animation settles the pager at once, so the counter and scroll position
        // are final.
        pager.setCurrentItem(1, false);
        assertNotNull(DiaryScreens.find(details, "2/2"));
        // The pager keeps neighbouring pages as children too, so only the page whose left edge
        // equals the scroll position, the one on screen, is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        PhotoGalleryActivity gallery = DiaryScreens.start(shadowOf(details).getNextStartedActivity());
        // The gallery opens at the second of two images.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.activity_banner_title_tv)).getText().toString());
    }

    @Test
    public void swipingToTheFourthImageOfADiaryShowsIt() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 3, "四张笔记照片");
        for (String key : new String[]{"pics/page1.jpg", "pics/page2.jpg", "pics/page3.jpg", "pics/page4.jpg"}) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", OssArea.objectUrl(key));
            image.put("width", 400);
            image.put("height", 300);
            diary.images.add(image);
        }
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("四张笔记照片"));
        Await.until(() -> DiaryScreens.find(details, "1/4") != null);

        ViewPager pager = details.findViewById(R.id.variable_viewpager);
        // Steps one page at a time up to index 3, the last of four, as a user swiping through
        // would.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
        }
        assertNotNull(DiaryScreens.find(details, "4/4"));
    }

    @Test
    public void aForwardsPageShowsTheLikesOfTheForwardedDiary() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        UserApiArea.User friend = StubServer.userApi.addUser("小刚");
        DiaryArea.Diary source = StubServer.diary.addDiary(author.id, 2, "坚持早起一百天");
        source.likedBy.add(author.id);
        source.likedBy.add(friend.id);
        StubServer.diary.addDiary(friend.id, 10, "转发给大家看看").forwardOf = source.id;

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("转发给大家看看"));
        Await.until(() -> DiaryScreens.find(details, "坚持早起一百天") != null);
        // On a forward's page this counter shows the forwarded diary's likes: two, from the author
        // and the friend.
        TextView counts = details.findViewById(R.id.tv_inner_num);
        assertEquals(View.VISIBLE, counts.getVisibility());
        assertEquals("2个赞", counts.getText().toString());
    }

    @Test
    public void aForwardOfAForwardOpensItsPage() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        UserApiArea.User friend = StubServer.userApi.addUser("小刚");
        DiaryArea.Diary source = StubServer.diary.addDiary(author.id, 2, "坚持早起一百天");
        DiaryArea.Diary forward = StubServer.diary.addDiary(friend.id, 10, "转发给大家看看");
        forward.forwardOf = source.id;
        StubServer.diary.addDiary(author.id, 10, "谢谢转发").forwardOf = forward.id;

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("谢谢转发"));
        // A forward whose source is itself a forward loads and shows the middle forward's text.
        Await.until(() -> DiaryScreens.find(details, "转发给大家看看") != null);
    }

    /** Taps the first reason of the report dialog shown last: the report page it opens. */
    @Test
    public void aVideoAmongTheAuthorsDynamicsOpensFullScreen() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        StubServer.diary.addDiary(author.id, 2, "晚自习打卡第三天");
        DiaryArea.Diary clip = StubServer.diary.addDiary(author.id, 4, "晨读视频");
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("url", "http://127.0.0.1/clip.mp4");
        video.put("cover", Collections.singletonMap("url", "http://127.0.0.1/clip.jpg"));
        clip.video = video;

        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("晚自习打卡第三天"));
        Await.until(() -> DiaryScreens.find(details, "晨读视频") != null);
        View card = DiaryScreens.find(details, "晨读视频");
        // Climbs from the title text to the card holding the video player.
        while (card.findViewById(R.id.normal_video_player) == null) {
            card = (View) card.getParent();
        }
        ((JzvdStdList) card.findViewById(R.id.normal_video_player)).fullscreenButton.performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the video's url and its cover's url as extras.
        assertEquals("http://127.0.0.1/clip.mp4", player.getStringExtra("VIDEO_PATH"));
        assertEquals("http://127.0.0.1/clip.jpg", player.getStringExtra("VIDEO_PLAYER_VIDEO_COVER"));
    }

    /**
     * Picks the one reason in the latest dialog and returns the report screen intent it starts.
     */
    private static Intent pickReason(DiaryDetailsActivity details) {
        RecyclerView reasons = DiaryScreens.dialog().findViewById(R.id.rv_reason);
        // The dialog lists one reason, the one that applies to what is being reported, so one row
        // means the list has loaded.
        Await.until(() -> Rows.data(reasons).size() == 1);
        // The first reason row sits after the adapter's header rows, at the header count.
        Rows.row(reasons, ((BaseQuickAdapter<?, ?>) reasons.getAdapter()).getHeaderLayoutCount()).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ReportCommonActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Report reasons for diaries (type 2) of a related type: 0 the diary itself, 1 a reply. */
    private static Map<String, Object> reasons(int relatedType, String text) {
        Map<String, Object> reason = new LinkedHashMap<>();
        // The reason id is the related type plus one, so the two reasons get ids 1 and 2.
        reason.put("id", relatedType + 1);
        reason.put("text", text);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", 2);
        entry.put("relatedType", relatedType);
        // singletonList makes each entry's reason list immutable and exactly one long.
        entry.put("reportList", Collections.singletonList(reason));
        return entry;
    }

    /** Types the reply into the comment screen the intent opens and sends it; waits for the server. */
    private static void send(Intent intent, String text) {
        assertEquals(StudyDiaryCommentActivity.class.getName(), intent.getComponent().getClassName());
        StudyDiaryCommentActivity comment = DiaryScreens.start(intent);
        // The reply count taken before sending lets the wait spot the new reply whatever others
        // exist.
        int before = StubServer.diary.replies.size();
        ((EditText) comment.findViewById(R.id.chat_emoji_input_et)).setText(text);
        comment.findViewById(R.id.common_emoji_input_post_fl).performClick();
        Await.until(() -> StubServer.diary.replies.size() > before);
        // The comment screen closes after a successful send.
        Await.until(comment::isFinishing);
    }

    /**
     * The vertical position in the window of the view showing text.
     */
    private static int top(DiaryDetailsActivity details, String text) {
        int[] location = new int[2];
        // getLocationInWindow fills x then y, and the y at index 1 is returned.
        DiaryScreens.find(details, text).getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void theRepostPageOfARepostedVlogTagsItAsAVideo() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary vlog = DiaryScreens.vlog(author, "高数第一讲");
        // A diary by a third user forwards the vlog.
        StubServer.diary.addDiary(StubServer.userApi.addUser("小刚").id, 10, "推荐这个视频").forwardOf = vlog.id;
        DiaryDetailsActivity details = DiaryScreens.start(DiaryScreens.openFromHall("推荐这个视频"));
        Await.until(() -> DiaryScreens.find(details, "高数第一讲") != null);

        details.findViewById(R.id.tv_diary_share_bottom).performClick();
        ForwardingActivity share = DiaryScreens.start(shadowOf(details).getNextStartedActivity());
        // The follower option opens the repost editor.
        share.findViewById(R.id.ll_follower).performClick();
        ForwardEditingActivity repost = DiaryScreens.start(shadowOf(share).getNextStartedActivity());
        // The tag names the vlog's author and calls the item a video.
        assertEquals("转发自小红的视频", ((TextView) repost.findViewById(R.id.tv_forward_tag)).getText().toString());
    }

    @Test
    public void anAlbumPostAndItsRepostWhoseAlbumIsDeletedMeanwhileOpenTheSharePage() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        AlbumArea.Album album = StubServer.album.addAlbum(author, 1, "高数笔记");
        DiaryArea.Diary post = StubServer.diary.addDiary(author.id, 17, "新专辑上线");
        post.posted.put("resourceID", String.valueOf(album.id));
        DiaryArea.Diary repost = StubServer.diary.addDiary(author.id, 10, "快来订阅");
        repost.forwardOf = post.id;
        MainActivity main = DiaryScreens.hall("快来订阅");
        DiaryScreens.tap(main, "新专辑上线");
        Intent postPage = shadowOf(main).getNextStartedActivity();
        DiaryScreens.tap(main, "快来订阅");
        Intent repostPage = shadowOf(main).getNextStartedActivity();
        // The album is removed after both intents are recorded but before the pages load.
        StubServer.album.albums.remove(album.id); // its owner deletes it as the pages open

        for (Intent opened : new Intent[]{postPage, repostPage}) {
            DiaryDetailsActivity details = DiaryScreens.start(opened);
            // The wait ends once the album is gone from whichever data applies: the forwarded data
            // for the repost, the diary itself for the post.
            Await.until(() -> (details.diaryBO.getFeedData() == null ? details.diaryBO : details.diaryBO.getFeedData()).getAlbum() == null);
            details.findViewById(R.id.tv_diary_share_bottom).performClick();
            assertEquals(ForwardingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        }
        StubServer.diary.diaries.remove(repost.id);
        StubServer.diary.diaries.remove(post.id);
    }
}
