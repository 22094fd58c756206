/*
 * Drives the help and feedback screens end to end against the stub server. Each test starts signed
 * in with the help screen opened from the mine page, then follows the intents each screen starts
 * by building the next activity from them. The stub server's static profile lists are the shared
 * state: tests fill them before opening a screen and read them after a send to see what arrived.
 * List rows and server writes appear asynchronously, so checks wait with Await.until instead of
 * asserting at once.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.todo.HelpListActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.webview.X5WebView;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTest {
    /**
     * Holds the screenshot and recording files the tests attach, deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UserApiArea.User me;
    private HelpActivity help;

    /** Signs in and opens help and feedback from the mine page. */
    @Before
    public void openFromTheMinePage() throws Exception {
        // Points the app's uploads at the stub object store, so an attached file later appears in
        // StubServer.oss.files.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        me = signIn("小明");
        Map<String, Object> solution = new LinkedHashMap<>();
        solution.put("title", "如何修改昵称");
        solution.put("url", StubServer.baseUrl() + "help/nickname.html");
        // The profile is held statically on StubServer, so the list is cleared first to leave
        // exactly one quick solution, the single row the first test expects.
        StubServer.profile.quickSolutions.clear();
        StubServer.profile.quickSolutions.add(solution);
        // The intent comes from tapping cl_help on the mine page, so the help screen starts with
        // the same extras a user's tap would give it.
        help = Robolectric.buildActivity(HelpActivity.class, MinePage.tap(MinePage.open(me), R.id.cl_help)).setup().get();
    }

    /**
     * Counts the row views the RecyclerView has laid out, not its adapter items, so it rises only
     * once rows are bound and drawn.
     */
    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getChildCount();
    }

    /**
     * Builds the suggestion form from the last intent that from started, so the caller must
     * trigger it immediately before.
     */
    private static ProtectSuggestActivity opened(Activity from) {
        return Robolectric.buildActivity(ProtectSuggestActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The toolbar's right-hand text acts as the submit button.
     */
    private static void send(ProtectSuggestActivity form) {
        ((TopToolbar) form.findViewById(R.id.top_view)).getRightTextView().performClick();
    }

    @Test
    public void aQuickSolutionOpensItsAnswerPage() {
        // The quick solutions load from the stub server, so the single row appears only after that
        // request returns.
        Await.until(() -> rows(help, R.id.question_list) == 1);
        RecyclerView list = help.findViewById(R.id.question_list);
        assertEquals("如何修改昵称", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        // Building the answer screen from the started intent checks that the row passed both the
        // URL and the title through it.
        WebViewActivity answer = Robolectric.buildActivity(WebViewActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((X5WebView) answer.findViewById(R.id.activity_wv)).getView();
        assertEquals(StubServer.baseUrl() + "help/nickname.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("如何修改昵称", ((TextView) answer.findViewById(R.id.activity_banner_title_tv)).getText().toString());
    }

    @Test
    public void theHelperPageOpensTheBeginnersGuide() {
        HelpListActivity.launch(help);
        HelpListActivity helper = Robolectric.buildActivity(HelpListActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        helper.findViewById(R.id.tv_guide).performClick();
        Intent guide = shadowOf(helper).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("新手引导", guide.getStringExtra("ACTIVITY_TITLE"));
    }

    @Test
    public void aSuggestionWithAScreenshotReachesTheServer() throws Exception {
        help.findViewById(R.id.cl_suggest).performClick();
        ProtectSuggestActivity form = opened(help);
        TextView submit = ((TopToolbar) form.findViewById(R.id.top_view)).getRightTextView();
        ((EditText) form.findViewById(R.id.et_content)).setText("太短了");
        // Short content keeps submit disabled; the longer text plus a contact enables it.
        assertFalse(submit.isEnabled());
        ((EditText) form.findViewById(R.id.et_content)).setText("希望日记可以按话题筛选");
        ((EditText) form.findViewById(R.id.et_contact)).setText("13800001234");
        assertTrue(submit.isEnabled());

        File shot = folder.newFile("shot.png");
        // 2048 zero bytes only make the file non-empty so it can be uploaded.
        Files.write(shot.toPath(), new byte[2048]);
        ((RecyclerView) form.findViewById(R.id.recycler_view_images)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Item> picked = new ArrayList<>();
        picked.add(new Item(Uri.fromFile(shot)));
        // Hands back the picker's result as if the user had chosen the screenshot, using the extra
        // the picker fills.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTED_ITEMS, picked));
        send(form);

        // The upload and the feedback post run in the background, so the test waits for the server
        // to record one entry.
        Await.until(() -> !StubServer.profile.feedback.isEmpty());
        Map<String, String> sent = StubServer.profile.feedback.get(0);
        assertEquals("1", sent.get("type"));
        assertEquals("希望日记可以按话题筛选", sent.get("content"));
        assertEquals("13800001234", sent.get("contact_address"));
        // The images field must carry the id the object store gave its latest upload, which shows
        // the screenshot was uploaded before the feedback was posted.
        assertEquals(StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("fileID"), sent.get("images"));
        // A dialog is left showing once the feedback is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theServiceChatShowsTheConversationAndKeepsANewQuestionsRecording() throws Exception {
        // serviceMessages gives the very list the stub serves for this user, so the two messages
        // added here are what the chat loads and the app's new question is appended to it.
        List<Map<String, Object>> chat = StubServer.profile.serviceMessages(me.id);
        chat.add(message(1, "question", "怎么开直播？"));
        chat.add(message(2, "answer", "在工作台点开直播即可"));
        help.findViewById(R.id.cl_service).performClick();
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        // Two rows show that both the question and the answer from the server are listed.
        Await.until(() -> rows(service, R.id.list) == 2);

        service.findViewById(R.id.ll_input_problem).performClick();
        ProtectSuggestActivity form = opened(service);
        ((EditText) form.findViewById(R.id.et_content)).setText("直播时没有声音怎么办？");
        File video = folder.newFile("recording.mp4");
        Files.write(video.toPath(), new byte[4096]);
        Uri recording = Uri.fromFile(video);
        // Gives the retriever shadow an 8×8 frame at time 0 for this recording, so the form can
        // take a thumbnail from a file Robolectric cannot decode.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), recording, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ((RecyclerView) form.findViewById(R.id.recycler_view_images)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // A video comes back under the videoItem extra, not the list extra used for pictures.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("videoItem", new Item(recording)));
        send(form);
        // A third server message means the question reached the stub, and its content is checked
        // next.
        Await.until(() -> chat.size() == 3);
        assertEquals("直播时没有声音怎么办？", chat.get(2).get("content"));
        Await.until(() -> rows(service, R.id.list) == 3);

        // Opening the chat again loads it afresh; its third row must show the video area, proving
        // the recording was kept with the question.
        help.findViewById(R.id.cl_service).performClick();
        CustomerServiceActivity reopened = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        RecyclerView list = reopened.findViewById(R.id.list);
        Await.until(() -> rows(reopened, R.id.list) == 3
                && list.getChildAt(2).findViewById(R.id.fl_video).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAnswerStampedInMillisecondsIsShown() {
        Map<String, Object> answer = message(3, "answer", "已为你处理");
        // post_time is given in milliseconds; the test passes once that answer is shown as the
        // single row.
        answer.put("post_time", 1633319311000L);
        StubServer.profile.serviceMessages(me.id).add(answer);
        help.findViewById(R.id.cl_service).performClick();
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        Await.until(() -> rows(service, R.id.list) == 1);
    }

    /**
     * Builds a chat message in the map shape the stub serves; LinkedHashMap keeps the keys in
     * insertion order.
     */
    private static Map<String, Object> message(int id, String type, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", id);
        message.put("type", type);
        message.put("content", content);
        return message;
    }
}
