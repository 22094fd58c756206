/*
 * Shows the episodes of one video album. onCreate takes the album id and start course from the
 * intent, wires the title-bar buttons, puts a lazily built adapter on the list and loads the album
 * detail. The same request runs on refresh. albumBean holds the loaded album, and openVideo, share
 * and showReport read it. Item taps and load results go through helper classes of this package
 * that receive this activity.
 */
package com.ixveno.light.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.album.adapter.AlbumVideoAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 视频专辑页: the episodes of a video album; a bought album opens them in the video album player,
 * otherwise the pay bar shows the price.
 */
public final class AlbumVideoActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Loaded album. share and showReport check it for null, but openVideo reads it directly.
     */
    AlbumBean albumBean;
    private String albumId;
    /**
     * Sent with albumId on every detail request, including refreshes.
     */
    private int currentCourse;
    /**
     * The adapter is built on the first getMAdapter call.
     */
    private final Lazy<AlbumVideoAdapter> mAdapter = LazyKt.lazy(new AlbumVideoAdapterProvider(this));
    private ReportDlg reportDlg;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra keys must match the ones onCreate reads.
         */
        public final void launch(Context context, String albumId, int index) {
            context.startActivity(new Intent(context, AlbumVideoActivity.class)
                    .putExtra("albumId", albumId)
                    .putExtra("currentCourse", index));
        }
    }

    public static void launch(Context context, String albumId) {
        Companion.launch(context, albumId, 0);
    }

    final AlbumVideoAdapter getMAdapter() {
        return mAdapter.getValue();
    }

    @Override
    public String getTag() {
        return "视频专辑页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_album);
        albumId = getIntent().getStringExtra("albumId");
        // Without the extra the page starts at course 0.
        currentCourse = getIntent().getIntExtra("currentCourse", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("视频专辑");
        // One listener serves back, share and report.
        AlbumVideoClickListener clickListener = new AlbumVideoClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_share).setOnClickListener(clickListener);
        findViewById(R.id.iv_report).setOnClickListener(clickListener);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new AlbumVideoItemClickListener(this));
        // A refresh repeats the first request unchanged.
        getMAdapter().setOnRefreshListener(new RequestDataAction(this));
        requestData();
    }

    final void requestData() {
        showLoading();
        // Shows loading, then asks for the whole album with the current course.
        AlbumRepository.getInstance().getAlbumDetail(albumId, currentCourse, new AlbumLoadCallback(this));
    }

    /**
     * The player lists the episodes oldest first, the reverse of this list.
     */
    final void openVideo(int position) {
        // The index is mirrored. With 5 episodes, row 0 opens player index 4 and row 4 opens index
        // 0. position must be within the loaded list.
        AlbumVideoDetailActivity.launch(this, albumBean, albumBean.getCourseList().size() - position - 1);
    }

    /**
     * Buying happens in the other app; the pay bar's button tells so.
     */
    final void onLockedItemClick() {
        // Clicks the pay bar's button in code, reusing its handler.
        findViewById(R.id.tv_pay).performClick();
    }

    final void share() {
        // Until the album and its author are loaded, sharing does nothing.
        if (albumBean == null || albumBean.getAlbum() == null || albumBean.getSpUser() == null) {
            return;
        }
        AlbumBO album = albumBean.getAlbum();
        ForwardingActivity.launch(this, ForwardDataBuilder.serviceFormatForwardData(
                albumBean.getSpUser().getNickname() + "的视频专辑", 24, album.getId(), album.getTitle(),
                album.getCoverUrl(), album.getContent(), album.getDisplayPrice(), album.getSerialState()));
    }

    final void showReport() {
        if (reportDlg == null && albumBean != null && albumBean.getAlbum() != null) {
            // The dialog is built once, after the album has loaded, and reused for later taps.
            reportDlg = new ReportDlg(this).setType(12).setRelateID(albumBean.getAlbum().getId());
        }
        if (reportDlg != null) {
            reportDlg.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its own resources after the activity's teardown.
        getMAdapter().onDestroy();
    }
}
