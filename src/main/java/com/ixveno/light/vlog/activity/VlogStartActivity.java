/*
 * Builds the vlog start page: a four-column grid backed by VideoSelectAdapter, with the back, next
 * and template buttons sharing one VlogStartClickListener. Media are queried only after the
 * storage read permission is granted, and "next" starts disabled. nextStep resets TimelineData but
 * keeps the topic, turns the adapter's checked items into clips and opens VlogPreviewActivity. It
 * passes on fromWhere and pageSource from the launching intent, each read as empty when absent.
 */
package com.ixveno.light.vlog.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.timeline.util.MediaInfoProvider;
import com.ixveno.light.vlog.adapter.VideoSelectAdapter;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Starting a vlog: the first cell opens the recorder, the others are the phone's photos and
 * videos, newest first, to pick from (a tap previews them). "Next" makes a vlog of the picked ones;
 * the template button opens the templates.
 */
public final class VlogStartActivity extends BaseActivity {
    private static final String EXTRA_FROM_WHERE = "fromWhere";
    private static final String EXTRA_PAGE_SOURCE = "pageSource";

    public static final Launcher Companion = new Launcher();

    private final Lazy<VideoSelectAdapter> adapterLazy = LazyKt.lazy(VideoSelectAdapterProvider.INSTANCE);

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Context context) {
            context.startActivity(new Intent(context, VlogStartActivity.class));
        }
    }

    @Override
    public String getTag() {
        return "发Vlog";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vlog_start);
        VlogStartClickListener clickListener = new VlogStartClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_next).setOnClickListener(clickListener);
        findViewById(R.id.ll_template).setOnClickListener(clickListener);
        findViewById(R.id.iv_notice_close).setOnClickListener(new ComputerNoticeCloser(this));
        // Starts disabled because nothing is picked yet; nothing in this class enables it again.
        findViewById(R.id.tv_next).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.rv_media);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new StartItemClickListener(this));
        getMAdapter().setOnItemChildClickListener(new VlogStartChildClickListener(this));
        // The media query runs only in onAllPermissionsGranted and the other three callbacks are
        // empty, so a denial or an error leaves the grid without data from this class.
        PermissionUtils.requestRxPermissions(this, new RxPermissions(this), new PermissionCallback() {
            @Override
            public void onAllPermissionsGranted() {
                MediaInfoProvider.getAllMediaInfos(VlogStartActivity.this, new StartMediaCallback(VlogStartActivity.this));
            }

            @Override
            public void onNextEnable(String[] permissions) {
            }

            @Override
            public void onNextDisable(String[] permissions) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Makes a new vlog (for the same topic) of the picked media, in the order they were picked, and previews it. */
    void nextStep() {
        // The topic and its changeable flag are read before clear() so that they survive the
        // reset, which wipes the previous vlog's state.
        TimelineData data = TimelineData.instance();
        AddTopicBO topic = data.getTopicBO();
        boolean topicChangeable = data.isTopicChangeable();
        data.clear();
        data.setTopicBO(topic);
        data.setTopicChangeable(topicChangeable);
        ArrayList<ClipInfo> clips = new ArrayList<>();
        // Each picked item becomes a clip holding only its file path, so trims and effects start
        // at ClipInfo's defaults.
        for (MediaData media : getMAdapter().getCheckPosition()) {
            ClipInfo clip = new ClipInfo();
            clip.setFilePath(media.getPath());
            clips.add(clip);
        }
        data.setClipInfoData(clips);
        data.setDefaultResolution();
        data.setSvlogType("导入");
        VlogPreviewActivity.Companion.launch(this, false, getFromWhere(), false, getPageSource(), false);
    }

    void reportEvent(String element, String result) {
        // Reports a click with the app's recorded source page, this page's tag, the tapped element
        // and its result; the four fields in between are sent empty.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), element, "", "", "", "", result);
    }

    /** The view with the id (the name the view helpers of this screen use). */
    View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    VideoSelectAdapter getMAdapter() {
        return adapterLazy.getValue();
    }

    String getFromWhere() {
        // Launcher.launch sets no extras, so launches through it always get "" here.
        String fromWhere = getIntent().getStringExtra(EXTRA_FROM_WHERE);
        return fromWhere == null ? "" : fromWhere;
    }

    String getPageSource() {
        // Returns "" instead of null when the extra is missing, like getFromWhere.
        String pageSource = getIntent().getStringExtra(EXTRA_PAGE_SOURCE);
        return pageSource == null ? "" : pageSource;
    }
}
