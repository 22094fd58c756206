/*
 * Exercises the library's shared widgets on a fresh BaseActivityTest.Screen for each test:
 * confirm, tip and pay-tool popups, LoadingLayout, the emoji panel and EmojiConverter,
 * CollapsibleTextView, StatefulHeadView, GroupCardView, ShareAlbumView and CustomToast. Most tests
 * build a view, attach it with show, drive it through clicks or setters, and read back visible
 * text and visibility. The main looper is idled wherever the widgets post work, so that the
 * assertions see the finished state. The toast test clears a static handler in CustomToast so that
 * its timer cannot reach later tests.
 */
package com.ixveno.lightlibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.base.BaseActivityTest;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.avatar.CircleLineView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;
import com.ixveno.lightlibrary.widget.toast.CustomToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class CommonWidgetsTest {
    private BaseActivityTest.Screen screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
    }

    /**
     * Attaches the view as the whole content, then idles the main looper so layout and posted
     * tasks finish before any assertion.
     */
    private void show(View view) {
        screen.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the view under id is a TextView and returns its current text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmPopupShowsItsTextAndItsConfirmButtonClosesItAndRunsTheListener() {
        AtomicBoolean confirmed = new AtomicBoolean();
        // The cast fixes which listener interface the lambda implements when setConfirmListener is
        // handed it.
        ConfirmPopupWindow popup = ConfirmPopupWindowBuilder.init(screen)
                .setContent("确定删除这篇日记吗？")
                .setConfirmListener((ConfirmPopupWindow.ActionListener) () -> confirmed.set(true))
                .build();
        popup.show();
        assertTrue(popup.isShowing());
        assertEquals("确定删除这篇日记吗？", text(popup.getContentView(), ResourceIds.tv_confirm_content));

        // The right-hand button confirms: it must both close the popup and run the listener.
        popup.getContentView().findViewById(ResourceIds.tv_confirm_right).performClick();
        assertFalse(popup.isShowing());
        assertTrue(confirmed.get());
    }

    @Test
    public void tipPopupShowsTheMessageAndItsGotButtonClosesItAndCallsBack() {
        AtomicBoolean got = new AtomicBoolean();
        TipPopupWindow popup = new TipPopupWindow(screen, "小组已解散", v -> got.set(true));
        popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ViewGroup content = popup.getContentView().findViewById(ResourceIds.popupwindow_content_fl);
        // The message is expected as the first child of the content container.
        assertEquals("小组已解散", ((TextView) content.getChildAt(0)).getText().toString());

        popup.getContentView().findViewById(ResourceIds.popupwindow_tip_got_tv).performClick();
        assertFalse(popup.isShowing());
        assertTrue(got.get());
    }

    @Test
    public void payToolPopupHandsOnThePayToolChosenAndCancelCloses() {
        List<Integer> chosen = new ArrayList<>();
        // The listener receives the clicked view, so its id tells which pay tool was picked.
        PayToolPopup popup = new PayToolPopup(screen, v -> chosen.add(v.getId()));
        popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.getContentView().findViewById(ResourceIds.pay_tool_alipay).performClick();
        assertEquals(ResourceIds.pay_tool_alipay, (int) chosen.get(0));

        // Cancel closes the popup without another listener call, which is why the count stays at
        // 1.
        popup.getContentView().findViewById(ResourceIds.popupwindow_cancel_tv).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, chosen.size());
    }

    @Test
    public void loadingLayoutShowsOneStateAtATimeAndItsReloadButtonsReachTheListener() {
        LoadingLayout layout = (LoadingLayout) LayoutInflater.from(screen).inflate(LayoutIds.list_status_layout, null);
        AtomicInteger reloads = new AtomicInteger();
        layout.setOnReloadListener(v -> reloads.incrementAndGet());
        show(layout);
        // The first child is the real content. It stays hidden until the status is set to Success.
        View content = layout.getChildAt(0);
        assertFalse(content.isShown());

        layout.setStatus(LoadingLayout.Loading);
        assertTrue(layout.getGlobalLoadingPage().isShown());
        layout.setStatus(LoadingLayout.Error);
        assertFalse(layout.getGlobalLoadingPage().isShown());
        assertTrue(layout.findViewById(ResourceIds.error_text).isShown());
        assertEquals("加载失败，请点击重试···", text(layout, ResourceIds.error_text));
        // One reload from the error page and one from the no-network page below must both reach
        // the listener, giving the count of 2.
        layout.findViewById(ResourceIds.error_reload_btn).performClick();
        layout.setStatus(LoadingLayout.No_Network);
        assertFalse(layout.findViewById(ResourceIds.error_text).isShown());
        layout.findViewById(ResourceIds.no_network_reload_btn).performClick();
        assertEquals(2, reloads.get());

        layout.setStatus(LoadingLayout.Empty);
        assertEquals("暂无数据", text(layout, ResourceIds.empty_text));
        assertTrue(layout.findViewById(ResourceIds.empty_text).isShown());
        layout.setStatus(LoadingLayout.Success);
        assertTrue(content.isShown());
        assertFalse(layout.findViewById(ResourceIds.empty_text).isShown());
        assertFalse(layout.findViewById(ResourceIds.no_network_text).isShown());
    }

    @Test
    public void emojiPanelTypesAndDeletesEmojiAndTheConverterShowsTheirCodesAsImages() {
        View root = LayoutInflater.from(screen).inflate(R.layout.popupwindow_edit_reply, null);
        // The emoji panel is made visible before attaching, so its pager and grids are laid out
        // and can be clicked.
        root.findViewById(R.id.chat_emoji_rl).setVisibility(View.VISIBLE);
        show(root);
        TextView input = root.findViewById(ResourceIds.chat_emoji_input_et);
        ViewPager pager = root.findViewById(ResourceIds.common_emoji_emoji_viewpager);
        GridView firstPage = (GridView) pager.getChildAt(0);

        // The first grid item inserts the code point 0x20000. It lies outside the Basic
        // Multilingual Plane, so it takes two UTF-16 chars, which is why the span check covers 0
        // to 2.
        firstPage.getChildAt(0).findViewById(ResourceIds.common_emoji_item_rl).performClick();
        String emoji = new String(Character.toChars(0x20000));
        assertEquals(emoji, input.getText().toString());
        assertEquals(1, input.getEditableText().getSpans(0, 2, ImageSpan.class).length);

        EmojiConverter converter = EmojiConverter.getInstance(screen);
        // parseEmoji writes each emoji as its hex code between [e] and [/e]. showInTextView then
        // puts one image span back over that code, starting at index 1, just after "早".
        String sent = converter.parseEmoji("早" + input.getText());
        assertEquals("早[e]20000[/e]", sent);
        SpannableString shown = new SpannableString(sent);
        converter.showInTextView(screen, shown, 0, 16);
        ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(1, shown.getSpanStart(images[0]));

        // Clicking the item at position 17 of the first page removes the emoji, leaving the input
        // empty.
        firstPage.getChildAt(17).findViewById(ResourceIds.common_emoji_item_rl).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void collapsibleTextFoldsLongTextAndUnfoldsOnTap() {
        CollapsibleTextView view = new CollapsibleTextView(screen);
        List<Boolean> states = new ArrayList<>();
        view.setMaxLineCount(4);
        // Seven lines with a limit of 4 must fold, show "全文", and call the listener with false. A
        // tap then expands the text and calls it with true.
        view.setContent("第1行\n第2行\n第3行\n第4行\n第5行\n第6行\n第7行", false, (expanded, v) -> states.add(expanded));
        show(view);
        assertEquals(4, view.getContentText().getMaxLines());
        assertTrue(view.getOperateText().isShown());
        assertEquals("全文", view.getOperateText().getText().toString());

        view.getOperateText().performClick();
        // The expand is applied through the main looper, so it has to run before the line limit is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.MAX_VALUE, view.getContentText().getMaxLines());
        assertEquals("收起", view.getOperateText().getText().toString());
        assertEquals(Arrays.asList(false, true), states);
    }

    @Test
    public void statefulHeadShowsTheLearningStateWithRingsAndHidesInTheDefaultState() {
        StatefulHeadView head = new StatefulHeadView(screen);
        show(head);
        StatusInfoBean studying = new StatusInfoBean();
        studying.setType(2);
        StatusInfoBean.LearningDataBean learning = new StatusInfoBean.LearningDataBean();
        learning.setType("5");
        studying.setLearningData(learning);
        // Learning type "5" with both line data set must show the "学习中" label and two visible
        // CircleLineView rings.
        head.setParams(StatefulHeadView.StatefulHeadBuilder.init(7)
                .staticLineData(new LineDataBO(120, 120))
                .spreadLineData(new LineDataBO(120, 150))
                .showTvState(true)
                .statusInfo(studying)
                .over());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(head.isShown());
        assertEquals("学习中", text(head, ResourceIds.tv_state));
        int rings = 0;
        for (int i = 0; i < head.getChildCount(); i++) {
            if (head.getChildAt(i) instanceof CircleLineView && head.getChildAt(i).isShown()) {
                rings++;
            }
        }
        assertEquals(2, rings);

        // Status type 1 must hide the whole view and remove the state label, not just hide it, so
        // findViewById returns null.
        StatusInfoBean idle = new StatusInfoBean();
        idle.setType(1);
        head.setParams(StatefulHeadView.StatefulHeadBuilder.init(7)
                .staticLineData(new LineDataBO(120, 120))
                .spreadLineData(new LineDataBO(120, 150))
                .statusInfo(idle)
                .over());
        assertFalse(head.isShown());
        assertNull(head.findViewById(ResourceIds.tv_state));
    }

    @Test
    public void statefulHeadShowsALearningStateThatHasNoColourOfItsOwn() {
        StatefulHeadView head = new StatefulHeadView(screen);
        show(head);
        StatusInfoBean studying = new StatusInfoBean();
        studying.setType(2);
        StatusInfoBean.LearningDataBean learning = new StatusInfoBean.LearningDataBean();
        // Learning type "7" has no colour of its own; the view must still be shown with it.
        learning.setType("7");
        studying.setLearningData(learning);
        head.setParams(StatefulHeadView.StatefulHeadBuilder.init(7)
                .staticLineData(new LineDataBO(120, 120))
                .spreadLineData(new LineDataBO(120, 150))
                .showTvState(true)
                .statusInfo(studying)
                .over());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(head.isShown());
    }

    @Test
    public void groupCardShowsAStudyGoalWrittenInWords() {
        GroupInfoBO info = new GroupInfoBO();
        info.setGroupType(2);
        info.setName("早起学习打卡");
        ClockInTimeBO leastLearning = new ClockInTimeBO();
        leastLearning.setDesc("每天学习两小时");
        GoalBO goal = new GoalBO();
        goal.setLeastLearningDuration(leastLearning);
        ClockInGroupBO clockIn = new ClockInGroupBO();
        clockIn.setGoal(goal);
        // The goal's description must appear in tv_study.
        GroupDetailInfoBean group = new GroupDetailInfoBean();
        group.setGroupInfo(info);
        group.setClockInGroup(clockIn);

        GroupCardView card = new GroupCardView(screen);
        card.initData(group);
        show(card);
        assertEquals("早起学习打卡", text(card, R.id.tv_name));
        assertEquals("每天学习两小时", text(card, R.id.tv_study));
    }

    @Test
    public void shareAlbumCardShowsTheAdAlbumsPriceAfterAFreeLiveSticker() {
        ShareAlbumView card = new ShareAlbumView(screen);
        show(card);
        // A free-live diary (type 15) must leave the price hidden.
        card.setShareDateListData(freeLiveDiary());
        assertFalse(card.findViewById(ResourceIds.tv_res_price).isShown());

        DiaryAlbumBO album = new DiaryAlbumBO();
        album.setType(1);
        album.setTitle("考研英语");
        // The price is given in cents: "990" is shown as "￥9.90".
        album.setPrice("990");
        card.setShareAdCardData(album);
        assertEquals("￥9.90", text(card, ResourceIds.tv_res_price));
        assertTrue(card.findViewById(ResourceIds.tv_res_price).isShown());
    }

    private static StudyDiaryBO freeLiveDiary() {
        DiaryAlbumBO live = new DiaryAlbumBO();
        live.setTitle("晚自习直播");
        live.setAuthor(new StudyDiaryUserBO());
        StudyDiaryBO diary = new StudyDiaryBO();
        diary.setType(15);
        diary.setFreeLive(live);
        return diary;
    }

    @Test
    public void cancellingAToastThatIsNotShowingLeavesItReadyToShow() throws Exception {
        CustomToast toast = CustomToast.makeText(screen, "已保存", CustomToast.LENGTH_SHORT);
        TextView view = new TextView(screen);
        // A cancel before any show must not stop the later show from attaching the view. The
        // second cancel must detach it.
        try {
            toast.cancel();
            toast.show(view);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(view.isAttachedToWindow());
            toast.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(view.isAttachedToWindow());
        } finally {
            toast.cancel(); // stops its hide timer, whatever failed above
            // cancelHandler is static, so it is cleared through reflection, keeping this toast's
            // handler away from later tests.
            Field handler = CustomToast.class.getDeclaredField("cancelHandler");
            handler.setAccessible(true);
            handler.set(null, null);
        }
    }
}
