/*
 * Lets the user fill each step of a template with media and then builds the vlog from them. A tap
 * is routed by step id. The effort and my-day steps and the self-introduction step open their own
 * screens, which report back through event bus messages handled in onReceiveEvent. Other steps use
 * the album picker, whose result returns to onActivityResult under REQUEST_PICK plus the step
 * index. complete clears TimelineData and appends every step's media as clips, adding a timed
 * caption for each item with text, then starts EditActivity. An OK result from the editor opens
 * the vlog preview and closes this screen.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.download2.StickerAssets;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.adapter.TemplateStepAdapter;
import com.ixveno.light.vlog.data.AssetItem;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.MediaItem;
import com.ixveno.light.vlog.dataInfo.Template;
import com.ixveno.light.vlog.dataInfo.TemplateStep;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.mediaalbum.MediaAlbumActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Filling a vlog template: each step of the template (cover video, my day, the effort, the results)
 * gets its photos and videos; "complete" makes the vlog of them, in step order, each clip as long
 * as its step asks, with each clip's text as a caption over it.
 */
public final class EditVideoPictureActivity extends BaseActivity {
    private static final String EXTRA_TEMPLATE = "template";
    private static final String EXTRA_FROM_WHERE = "fromWhere";
    /** Media picks come back with this plus the step's position. */
    private static final int REQUEST_PICK = 3000;
    /**
     * Request code for EditActivity; it sits just below REQUEST_PICK, so it never matches any
     * step's pick code.
     */
    private static final int REQUEST_EDIT = 2999;
    /** android.view.Gravity bottom | centre horizontal, where step texts are shown. */
    private static final int CAPTION_GRAVITY = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public static final Launcher Companion = new Launcher();

    /**
     * The adapter's data list is what picks and step events update and what complete reads.
     */
    private final TemplateStepAdapter adapter = new TemplateStepAdapter();
    private Template template;

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Activity activity, Template template, String fromWhere) {
            activity.startActivity(new Intent(activity, EditVideoPictureActivity.class)
                    .putExtra(EXTRA_TEMPLATE, template).putExtra(EXTRA_FROM_WHERE, fromWhere));
        }
    }

    @Override
    public String getTag() {
        return "模板制作";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_video_picture);
        // A launch must carry the template extra, because its name and steps are read right away.
        template = (Template) getIntent().getSerializableExtra(EXTRA_TEMPLATE);
        ((TextView) findViewById(R.id.tv_title)).setText(template.getTemplateName());
        findViewById(R.id.iv_back).setOnClickListener(new EditVideoPictureBackClick(this));
        findViewById(R.id.tv_complete).setOnClickListener(new EditVideoPictureCompleteListener(this));
        RecyclerView recyclerView = findViewById(R.id.rv_step);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(template.getStepList());
        adapter.setOnItemClickListener(new EditVideoPictureItemClickListener(this));
    }

    /** Picks the media of the tapped step: timed steps on their own page, the others in the album. */
    void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        TemplateStep step = adapter.getData().get(position);
        // A step with no media yet gets an empty list instead of null.
        List<MediaItem> data = step.getDataList() == null ? new ArrayList<>() : step.getDataList();
        if ("main_step_process_effort".equals(step.getStepId()) || "main_step_my_oneday".equals(step.getStepId())) {
            // Both timed steps use the same screen, which receives the step and a separate list
            // holding its current media.
            EffortOneDayActivity.Companion.launch(this, step, new ArrayList<>(data));
        } else if ("main_step_self_introduce".equals(step.getStepId())) {
            SelfIntroduceStepActivity.launch(this, step);
        } else {
            // The request code encodes the step: the step at position 2 asks with 3002, and
            // onActivityResult subtracts REQUEST_PICK to find it again. The picker is limited to
            // the step's maxCount.
            MediaAlbumActivity.Companion.launchForResult(this, step.getMaxCount(), REQUEST_PICK + position, 0, -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or picker leaves everything as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_EDIT) {
            // Unlike the start pages, this preview launch passes true as the fourth argument and
            // an empty page source.
            VlogPreviewActivity.Companion.launch(this, false, fromWhere(), true, "", false);
            finish();
        } else if (data != null && requestCode >= REQUEST_PICK && requestCode < REQUEST_PICK + adapter.getData().size()) {
            @SuppressWarnings("unchecked")
            ArrayList<MediaItem> items = (ArrayList<MediaItem>) data.getSerializableExtra("selected_media_path");
            // The picker's list replaces the step's media outright; it is null if the result has
            // no such extra.
            adapter.getData().get(requestCode - REQUEST_PICK).setDataList(items);
            adapter.notifyDataSetChanged();
        }
    }

    /** A timed step was filled on its own page. */
    @Override
    public void onReceiveEvent(EventMessage<?> eventMessage) {
        int code = eventMessage.getCode();
        // Only the three step-finished codes are handled; every other event returns here.
        if (code != EventCodes.EVENT_PROCESS_EFFORT_FINISH && code != EventCodes.EVENT_MY_ONEDAY_FINISH
                && code != EventCodes.INSTANCE.getEVENT_SELF_INTRODUCE_FINISH()) {
            return;
        }
        TemplateStep done = (TemplateStep) eventMessage.getData();
        List<TemplateStep> steps = adapter.getData();
        for (int i = 0; i < steps.size(); i++) {
            // The returned step replaces each step with the same id, so the list shows the media
            // chosen on the other screen.
            if (steps.get(i).getStepId().equals(done.getStepId())) {
                steps.set(i, done);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Makes the vlog of the filled steps and opens it in the editor. */
    void complete() {
        TimelineData timelineData = TimelineData.instance();
        // Clearing first means the vlog holds only this template's clips; unlike the start pages,
        // the topic is not carried over.
        timelineData.clear();
        // Running start of the next clip on the vlog's time line, in the same units as the trim
        // points.
        long position = 0;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (TemplateStep step : adapter.getData()) {
            // One empty step stops the build with a toast naming it, although TimelineData is
            // already cleared and may hold clips from earlier steps.
            if (step.getDataList() == null || step.getDataList().isEmpty()) {
                showToast(getString(R.string.template_step_empty, step.getStepName()), false);
                return;
            }
            for (MediaItem item : step.getDataList()) {
                ClipInfo clip = new ClipInfo();
                clip.setFilePath(item.getFilePath());
                clip.changeTrimIn(item.getTrimIn());
                // Without a trim-out past the trim-in, the clip runs the step's default duration
                // from its trim-in: trimIn 0, trimOut 0 and a default of 3000 give 0 to 3000.
                clip.changeTrimOut(item.getTrimOut() > item.getTrimIn() ? item.getTrimOut() : item.getTrimIn() + step.getDefaultDuration());
                clip.setBeautyIntensity(item.getBeautyIntensity());
                clip.setRotateAngle(item.getRotateAngle());
                clip.setVideoClipFxData(item.getVideoClipFxData());
                timelineData.addClip(clip);
                // The length is read back from the clip after changeTrimIn and changeTrimOut, so
                // it reflects whatever those setters stored.
                long length = clip.getTrimOut() - clip.getTrimIn();
                if (!TextUtils.isEmpty(item.getText())) {
                    CaptionInfo caption = new CaptionInfo();
                    // A positive date puts its clock time in front, as hours:minutes then a space
                    // then the text; a date of 0 shows the text alone.
                    caption.setText(item.getDate() > 0 ? timeFormat.format(new Date(item.getDate())) + " " + item.getText() : item.getText());
                    // The caption spans exactly its clip: at position 2000 with length 3000 it
                    // runs from 2000 to 5000.
                    caption.setInPoint(position);
                    caption.setOutPoint(position + length);
                    caption.setType(-1);
                    caption.setGravity(CAPTION_GRAVITY);
                    timelineData.getCaptionData().add(caption);
                }
                // The position advances for clips without text too, so later captions stay aligned
                // with their clips.
                position += length;
            }
        }
        timelineData.setDefaultResolution();
        timelineData.setSvlogType("模板");
        // Started for a result so that an OK return reaches the REQUEST_EDIT branch.
        startActivityForResult(new Intent(this, EditActivity.class), REQUEST_EDIT);
    }

    /** The compound caption styles bundled in the assets folder dir. */
    ArrayList<AssetItem> initCompoundCaptionAssets(String dir) {
        return StickerAssets.INSTANCE.fetchLocalCompoundCaptionAssets(dir, this);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once: it shows a confirmation popup centred over the step list,
        // with EditVideoPictureFinishAction as its confirm listener.
        new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(getString(R.string.template_close_confirm_msg))
                .setConfirmListener(new EditVideoPictureFinishAction(this))
                .build()
                .showAtLocation((View) findViewById(R.id.rv_step), Gravity.CENTER, 0, 0);
    }

    private String fromWhere() {
        // A launch may pass a null fromWhere; it is read as "".
        String fromWhere = getIntent().getStringExtra(EXTRA_FROM_WHERE);
        return fromWhere == null ? "" : fromWhere;
    }
}
