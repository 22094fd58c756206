/*
 * Shows the articles of one image-text album. onCreate reads the album id and start course from
 * the launching intent, wires the title-bar buttons, builds the list on a lazily created adapter
 * and makes the first album-detail request. The same request runs again from the adapter's refresh
 * hook. The package-private methods (requestData, openItem, pay, share, report) work on albumBean,
 * the loaded album. The listener and callback classes of this package receive this activity when
 * they are built.
 */
package com.ixveno.light.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.album.adapter.AlbumImageTextAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 图文专辑页: the articles of an image-text album; a bought album opens them, otherwise the pay bar
 * shows the price.
 */
public final class AlbumImageTextActivity extends BaseActivity {
    /**
     * Holds the launch that takes a start index; the static launch below always opens at index 0.
     */
    public static final Companion Companion = new Companion();
    /**
     * Loaded album and its courses. share and report check it for null, but openItem reads it
     * directly, so items must not open before it is set.
     */
    AlbumBean albumBean;
    private String albumId;
    /**
     * Sent with albumId on every detail request, so a refresh asks for the same course as the
     * first load.
     */
    private int currentCourse;
    /**
     * The adapter is built on the first getMAdapter call, and its factory gets this activity.
     */
    private final Lazy<AlbumImageTextAdapter> mAdapter = LazyKt.lazy(new AlbumImageTextAdapterFactory(this));
    private ReportDlg reportDlg;
    /**
     * Views found so far, keyed by id, for _$_findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra keys "albumId" and "currentCourse" must match what onCreate reads back.
         */
        public final void launch(Context context, String albumId, int index) {
            context.startActivity(new Intent(context, AlbumImageTextActivity.class)
                    .putExtra("albumId", albumId)
                    .putExtra("currentCourse", index));
        }
    }

    public static void launch(Context context, String albumId) {
        Companion.launch(context, albumId, 0);
    }

    final AlbumImageTextAdapter getMAdapter() {
        return mAdapter.getValue();
    }

    @Override
    public String getTag() {
        return "图文专辑页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_album);
        albumId = getIntent().getStringExtra("albumId");
        // Without the extra the page starts at course 0; albumId would be null.
        currentCourse = getIntent().getIntExtra("currentCourse", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("图文专辑");
        // One listener serves back, share and report and tells them apart by the view.
        AlbumImageTextClickListener clickListener = new AlbumImageTextClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_share).setOnClickListener(clickListener);
        findViewById(R.id.iv_report).setOnClickListener(clickListener);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getMAdapter());
        // Both the item taps and the refresh go through the same lazy adapter instance that is
        // attached to the list.
        getMAdapter().setOnItemClickListener(new AlbumImageTextItemClickListener(this));
        getMAdapter().setOnRefreshListener(new AlbumImageTextRequestAction(this));
        requestData();
    }

    final void requestData() {
        showLoading();
        // Each call shows the loading state first and then reloads the whole album with the
        // current course.
        AlbumRepository.getInstance().getAlbumDetail(albumId, currentCourse, new AlbumDataCallback(this));
    }

    final void openItem(int position) {
        // position indexes the course list directly, so it must lie within the loaded list.
        AlbumCourseBO course = albumBean.getCourseList().get(position);
        AlbumImageTextDetailActivity.Companion.launch(this, course, albumBean.getSpUser());
        // An unread course is marked read locally before the server call. For example, isRead 0
        // becomes 1 and one setCourseRead request goes out, while a second tap on the same row
        // sends nothing.
        if (course.getIsRead() != 1) {
            course.setIsRead(1);
            AlbumRepository.getInstance().setCourseRead(course.getId());
        }
    }

    /**
     * Buying happens in the other app; the pay bar's button tells so.
     */
    final void pay() {
        // Clicks the pay bar's button in code, so it runs whatever handler that button has.
        findViewById(R.id.tv_pay).performClick();
    }

    final void promptBuy() {
        pay();
    }

    final void share() {
        // Until the album and its author are loaded, sharing does nothing.
        if (albumBean == null || albumBean.getAlbum() == null || albumBean.getSpUser() == null) {
            return;
        }
        AlbumBO album = albumBean.getAlbum();
        ForwardingActivity.launch(this, ForwardDataBuilder.serviceFormatForwardData(
                albumBean.getSpUser().getNickname() + "的图文专辑", 23, album.getId(), album.getTitle(),
                album.getCoverUrl(), album.getContent(), album.getDisplayPrice(), album.getSerialState()));
    }

    final void report() {
        // The dialog is built once, on the first call after the album has loaded, and later calls
        // show the same instance; before the album loads nothing is shown.
        if (reportDlg == null && albumBean != null && albumBean.getAlbum() != null) {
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

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing view is stored as null, so it is looked up again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
