/*
 * Drives a one-video vlog through the editor and back out of its preview without publishing. It
 * then checks three things: the draft list keeps its size, the newest draft reopened from the
 * draft box restores its caption and clip, and the manage screen deletes that draft. The screens
 * hand the vlog to each other through the shared TimelineData singleton. The test clears it before
 * reopening, so only the draft, not leftover state, can refill it.
 */
package com.ixveno.light.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.vlog.activity.DraftActivity;
import com.ixveno.light.vlog.activity.DraftManageActivity;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.dataInfo.TimelineData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VlogDraftTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEditedVlogLeftUnpublishedIsKeptAsADraftThatReopensAndCanBeDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
        signIn("草稿者");
        // A 12000 ms video, long enough to pass the preview's ten-second minimum.
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "lake.mp4", 12000);
        VlogPreviewActivity preview = VlogEditTest.preview(1);
        // Read after the preview opens, so an unchanged count at the end means leaving updated the
        // existing draft rather than adding another.
        int drafts = DraftHelper.INSTANCE.getList().size(); // (the vlog is a draft from the start)
        preview.findViewById(R.id.tv_clip).performClick();
        // The editor's request intent is kept so returnResult can deliver the editor's result back
        // to the preview against it.
        Intent editing = shadowOf(preview).peekNextStartedActivity();
        ActivityController<EditActivity> editScreen = AlbumTests.nextScreen(preview, EditActivity.class);
        EditActivity edit = editScreen.get();
        VlogEditTest.caption(edit, "湖边");
        edit.findViewById(R.id.tv_complete).performClick();
        // The editor is paused and stopped before its result reaches the preview, in the order a
        // closing screen goes through.
        editScreen.pause().stop();
        AlbumTests.returnResult(preview, editing, edit);
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        // Backing out of the preview left the draft count as it was.
        assertEquals(drafts, DraftHelper.INSTANCE.getList().size());

        // Cleared so the caption and clip checks below can pass only if opening the draft loads
        // them back.
        TimelineData.instance().clear();
        Activity host = AlbumTests.host();
        DraftActivity.Companion.launch(host);
        DraftActivity box = AlbumTests.next(host, DraftActivity.class);
        RecyclerView grid = box.findViewById(R.id.rv_draft);
        // The box shows the same number of drafts as the stored list.
        assertEquals(drafts, AlbumTests.size(grid));
        AlbumTests.click(grid, 0); // the newest
        AlbumTests.next(box, VlogPreviewActivity.class);
        assertEquals("湖边", TimelineData.instance().getCaptionData().get(0).getText());
        assertEquals(1, TimelineData.instance().getClipInfoData().size());

        box.findViewById(R.id.tv_manager).performClick();
        DraftManageActivity manage = AlbumTests.next(box, DraftManageActivity.class);
        RecyclerView chosen = manage.findViewById(R.id.rv_draft);
        // Delete stays disabled until a draft is chosen.
        assertTrue(!manage.findViewById(R.id.tv_delete).isEnabled());
        AlbumTests.click(chosen, 0);
        manage.findViewById(R.id.tv_delete).performClick();
        // Both the list on screen and the stored draft list lose the chosen entry.
        assertEquals(drafts - 1, AlbumTests.size(chosen));
        assertEquals(drafts - 1, DraftHelper.INSTANCE.getList().size());
    }
}
