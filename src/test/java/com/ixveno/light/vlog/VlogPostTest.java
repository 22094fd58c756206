/*
 * Drives the vlog publish page end to end under Robolectric against the stub server. Each test
 * signs in, puts a clip into a fake gallery, and walks from the vlog start or edit preview to
 * PostVlogActivity. It then checks what the stub server stored or which screen was started next.
 * The @Before step must run first, so the gallery can be read and uploads reach the stub storage
 * endpoint. Clips live under a per-test temporary folder, so tests share no media, and each test
 * checks one exit of the publish page.
 */
package com.ixveno.light.vlog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.post.PayContentListActivity;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.vlog.activity.PostVlogActivity;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.activity.VlogStartActivity;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import stubserver.DiaryArea;
import stubserver.LiveArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class VlogPostTest extends AppTest {
    /**
     * Gives each test a fresh directory for its DCIM/Camera clips, removed after the test, so
     * gallery contents never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void aPhoneWithVideos() {
        // Granted up front so the album screens can read the gallery the tests fill.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
        // Points the app's object storage endpoint at the stub server, so the upload in the first
        // test lands in StubServer.oss, where its bytes are checked.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
    }

    @Test
    public void aVlogIsCompiledUploadedAndPostedAsALongVideo() throws Exception {
        UserApiArea.User me = signIn("发布者");
        // A 12000-long clip: the server later records its timeLen as 12, so the length here is in
        // milliseconds and reaches the server as whole seconds.
        File clip = Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "trip.mp4", 12000);
        VlogStartActivity start = VlogMakeTest.start();
        RecyclerView media = start.findViewById(R.id.rv_media);
        // The grid holds the camera cell and this one clip, so two cells means the gallery scan is
        // done and the clip sits at position 1.
        Await.until(() -> AlbumTests.size(media) == 2);
        // Tapping the clip's number badge selects it, so tv_next moves on with one clip picked.
        AlbumTests.clickChild(media, 1, R.id.tv_num);
        start.findViewById(R.id.tv_next).performClick();
        VlogPreviewActivity preview = AlbumTests.next(start, VlogPreviewActivity.class);
        preview.findViewById(R.id.tv_next).performClick();
        PostVlogActivity post = AlbumTests.next(preview, PostVlogActivity.class);

        // The post button stays disabled while the content box is empty and turns on once text is
        // typed.
        assertTrue(!post.findViewById(R.id.tv_post_vlog).isEnabled());
        ((EditText) post.findViewById(R.id.et_content)).setText("周末骑行去海边");
        assertTrue(post.findViewById(R.id.tv_post_vlog).isEnabled());
        post.findViewById(R.id.tv_post_vlog).performClick();
        // the post goes on in the background while my diaries and vlogs show its progress
        MyDiaryAndVlogActivity mine = AlbumTests.next(post, MyDiaryAndVlogActivity.class);

        // Polls the stub server for a diary by this author, since nothing is stored yet when the
        // tap returns.
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> d.authorId == me.id));
        DiaryArea.Diary vlog = StubServer.diary.diaries.values().stream().filter(d -> d.authorId == me.id).findFirst().get();
        assertEquals(12, vlog.type);
        assertEquals("周末骑行去海边", vlog.posted.get("title"));
        assertEquals(12L, vlog.video.get("timeLen"));
        assertTrue(vlog.video.get("cover") != null);
        // Finds the storage object through the upload record whose fileID matches the diary's
        // video id, then checks it holds bytes, proving the compiled video itself was uploaded and
        // not only its metadata.
        String key = StubServer.oss.files.stream().filter(f -> f.get("fileID").equals(String.valueOf(vlog.video.get("id"))))
                .findFirst().get().get("object");
        assertTrue(StubServer.oss.objects.get(key).data.length > 0);
        // the upload ends, so a new post or vlog can start
        Await.until(() -> PostUploadManager.INSTANCE.getUploadStates() == PostUploadManager.UPLOAD_STATE_FREE);
        // then my long videos list it under its title
        Await.until(() -> DiaryScreens.find(mine.vlogList, "周末骑行去海边") != null);
    }

    @Test
    public void aVlogLeftFromThePublishPageWithoutSavingIsNoLongerADraft() throws Exception {
        signIn("放弃者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "gone.mp4", 12000);
        // Reaches the edit preview with the first gallery item, after which TimelineData holds
        // that vlog's id, used to look up its draft.
        VlogPreviewActivity preview = VlogEditTest.preview(1);
        long id = TimelineData.instance().getId();
        assertNotNull(DraftHelper.findDraftById(id)); // (the vlog is a draft from the start)
        preview.findViewById(R.id.tv_next).performClick();
        ActivityController<PostVlogActivity> postScreen = AlbumTests.nextScreen(preview, PostVlogActivity.class);
        PostVlogActivity post = postScreen.get();

        // Back on the publish page opens a leave prompt, whose left button is the
        // leave-without-saving choice.
        post.findViewById(R.id.iv_back).performClick();
        AlbumTests.popup().getContentView().findViewById(R.id.tv_confirm_left).performClick(); // 去意已决
        assertTrue(post.isFinishing());
        // Drives the finishing screen through pause, stop and destroy, so its whole teardown has
        // run before the draft lookup expects null.
        postScreen.pause().stop().destroy();
        assertNull(DraftHelper.findDraftById(id));
    }

    @Test
    public void thePromotionPickerReopensWithThePickedPaidLiveSeriesChecked() throws Exception {
        UserApiArea.User me = signIn("推广者");
        // Two paid items for this user, an album and a paid live series, so the picker lists two
        // rows and the check below must tell them apart.
        StubServer.album.addAlbum(me, 3, "高数精讲");
        LiveArea.PayLive series = StubServer.live.openPayLive(me, "考研直播课", 100);
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "promo.mp4", 12000);
        VlogPreviewActivity preview = VlogEditTest.preview(1);
        preview.findViewById(R.id.tv_next).performClick();
        PostVlogActivity post = AlbumTests.next(preview, PostVlogActivity.class);

        post.findViewById(R.id.clPromotion).performClick();
        // Robolectric records the picker intent instead of starting it, so the test starts it by
        // hand and later feeds its result back with receiveResult.
        Intent pick = shadowOf(post).getNextStartedActivity();
        PayContentListActivity picker = DiaryScreens.start(pick);
        RecyclerView list = picker.findViewById(R.id.rv_pay);
        // Row 1 is the series; checking it and tapping the toolbar's right text confirms the pick
        // and sets the picker's result.
        Await.until(() -> Rows.data(list).size() == 2);
        ((CompoundButton) Rows.row(list, 1).findViewById(R.id.check_pay_content)).setChecked(true);
        ((TopToolbar) picker.findViewById(R.id.toolbar)).getRightTextView().performClick();
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Reopening the picker must carry the earlier pick into the new screen's intent, so its
        // list loads with that row already checked.
        DiaryScreens.tapAgain(post.findViewById(R.id.clPromotion));
        PayContentListActivity again = DiaryScreens.start(shadowOf(post).getNextStartedActivity());
        RecyclerView reopened = again.findViewById(R.id.rv_pay);
        Await.until(() -> Rows.data(reopened).size() == 2);
        // the series only, not the album
        assertEquals(Arrays.asList(series.title), again.getAdapter().getData().stream()
                .filter(PayContentListBean.ListBean::isChecked).map(PayContentListBean.ListBean::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void thePublishingTipsAndTheUserAgreementOpenFromThePublishPage() throws Exception {
        signIn("读规则的人");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "rules.mp4", 12000);
        VlogPreviewActivity preview = VlogEditTest.preview(1);
        preview.findViewById(R.id.tv_next).performClick();
        PostVlogActivity post = AlbumTests.next(preview, PostVlogActivity.class);

        // Both links open WebViewActivity and are told apart only by the ACTIVITY_TITLE extra.
        post.findViewById(R.id.tv_skill_post).performClick();
        Intent tips = shadowOf(post).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("长视频发布技巧", tips.getStringExtra("ACTIVITY_TITLE"));
        // The rules line links through a ClickableSpan, so the test calls the span's onClick
        // directly; performClick cannot target one span.
        TextView request = post.findViewById(R.id.tv_post_request);
        ((Spanned) request.getText()).getSpans(0, request.length(), ClickableSpan.class)[0].onClick(request);
        Intent agreement = shadowOf(post).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("ACTIVITY_TITLE"));
    }
}
