/*
 * Shows an audio album's course list and gates playback on purchase. onCreate runs parseIntent,
 * initView, then initData, so the album id, adapter and listeners all exist before the detail
 * request goes out with an AlbumDetailCallback. Sharing, reporting, item taps and analytics all
 * read albumBean and skip or lock their work while it is null. An event bus message with code
 * 80000007 marks the matching course in courseList as read and refreshes that row.
 */
package com.ixveno.light.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.album.adapter.MusicAlbumAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.widget.AlbumPayView;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.ArrayList;
import java.util.List;

public class MusicAlbumActivity extends BaseActivity {

    private RecyclerView recyclerView;

    MusicAlbumAdapter adapter;

    private ImageView backButton;

    private TextView titleView;

    ImageView shareButton;

    private ImageView reportButton;
    /**
     * Stays null until detail data is set. Every reader in this class null-checks it, and item
     * taps treat null as not purchased.
     */
    AlbumBean albumBean;
    /**
     * Course index taken from the launch intent (default 0) and sent with every detail request.
     */
    private int currentCourse;
    /**
     * findCourseIndex passes an index from this list straight to the adapter as a row position, so
     * its order must match the adapter's rows.
     */
    List<AlbumCourseBO> courseList = new ArrayList<>();
    /**
     * parseIntent overwrites this with getStringExtra, which returns null when the extra is
     * missing.
     */
    private String albumId = "";
    /**
     * Built on the first report tap after album data exists, then reused, so it keeps the first
     * album id it was given.
     */
    private ReportDlg reportDlg;
    AlbumPayView payView;

    private void initData() {
        // Also rerun by the adapter's refresh listener, which reuses the same albumId and
        // currentCourse.
        showLoading();
        AlbumRepository.getInstance().getAlbumDetail(albumId, currentCourse, new AlbumDetailCallback(this));
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.iv_share);
        reportButton = findViewById(R.id.iv_report);
        recyclerView = findViewById(R.id.recycler_view);
        payView = findViewById(R.id.album_pay_view);
        titleView.setText(getResources().getString(R.string.str_music_album_title));
        // The adapter starts with no data and is filled once details arrive.
        adapter = new MusicAlbumAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new BackClickListener(this));
        // Taps before purchase, or before details load, go to the empty locked handler.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumBean album = albumBean;
            if (album == null || !album.isBuy()) {
                onLockedItemClick();
            } else {
                openCourse(position);
            }
        });
        adapter.setOnRefreshListener(() -> {
            initData();
            return null;
        });

        shareButton.setOnClickListener(new ShareClickListener(this));

        reportButton.setOnClickListener(view -> {
            if (albumBean != null) {
                if (reportDlg == null) {
                    // Type 12 and the album id are handed to the dialog as-is. Until albumBean
                    // loads no dialog exists, so the tap does nothing.
                    reportDlg = new ReportDlg(this)
                            .setType(12)
                            .setRelateID(String.valueOf(albumBean.getAlbum().getId()));
                }
            }
            // 专辑数据未加载时没有举报对话框
            if (reportDlg != null) {
                reportDlg.show();
            }
        });
    }

    /**
     * 打开音频专辑页
     *
     * @param context  this
     * @param albumId  专辑ID
     * @param index    当前的进行到那节课程;
     */
    public static void launch(Context context, String albumId, int index) {
        // The index is stored under the key currentCourse, which parseIntent reads back.
        Intent intent = new Intent(context, MusicAlbumActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("currentCourse", index);
        context.startActivity(intent);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            albumId = intent.getStringExtra("albumId");
            currentCourse = intent.getIntExtra("currentCourse", 0);
        }
    }

    final void share() {
        // Sharing needs the album and its sp user, so it silently does nothing until details load.
        if (albumBean == null || albumBean.getAlbum() == null || albumBean.getSpUser() == null) {
            return;
        }
        // The share title is the sp user's nickname followed by the Chinese suffix for "audio
        // album". The rest of the forward data comes from the album fields.
        ForwardingActivity.launch(this, ForwardDataBuilder.serviceFormatForwardData(
                albumBean.getSpUser().getNickname() + "的音频专辑", 25,
                String.valueOf(albumBean.getAlbum().getId()), albumBean.getAlbum().getTitle(), albumBean.getAlbum().getCoverUrl(), albumBean.getAlbum().getContent(), albumBean.getAlbum().getDisplayPrice(), albumBean.getAlbum().getSerialState()
        ));
    }

    public String getAlbumId() {
        return albumId;
    }

    @Override
    public void onBackPressed() {
        // Navigation runs first. The click is logged afterwards, only when user and album info are
        // loaded: serial state 2 is reported as finished, any other value as ongoing.
        super.onBackPressed();
        if (albumBean != null && albumBean.getSpUser() != null && albumBean.getAlbum() != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "音频专辑页"
                    , "返回", albumId, String.valueOf(albumBean.getSpUser().getId())
                    , albumBean.getAlbum().getSerialState() == 2 ? "已完结" : "连载中");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_album);
        parseIntent();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the adapter never having been assigned, for example if initView did not
        // run.
        if (adapter != null)
            adapter.onDestroy();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The event data is cast to int, so it must be a non-null Integer course id.
        if (event.getCode() == 80000007) {
            // findCourseIndex also sets the course's read flag. A miss returns -1, which
            // isValidIndex rejects.
            int position = findCourseIndex((int) event.getData());
            if (isValidIndex(position)) {
                adapter.refreshNotifyItemChanged(position);
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void setStatusBarColor(int color) {
        // Ignores the requested color and always uses the album background color.
        super.setStatusBarColor(ContextCompat.getColor(this, R.color.album_background_color));
    }

    @Override
    public void setStatusBarTheme(boolean isDark) {
        // Always passes false, whatever the caller asks for.
        super.setStatusBarTheme(false);
    }

    @Override
    public String getTag() {
        return "音频专辑页";
    }


    /**
     * 点击课程
     *
     * @param position 点击的位置
     */
    private void openCourse(int position) {
        // While BaseApplication.isIntercomFloating() is true, nothing opens and no event is
        // logged.
        if (BaseApplication.isIntercomFloating()) return;
        // The player gets the whole albumBean plus the tapped position. The analytics event is
        // logged only after the launch.
        MusicPlayerActivity.launch(this, albumBean, position);
        if (albumBean != null && albumBean.getSpUser() != null && albumBean.getAlbum() != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "音频专辑页"
                    , "音频专辑", albumId, String.valueOf(albumBean.getSpUser().getId())
                    , albumBean.getAlbum().getSerialState() == 2 ? "已完结" : "连载中");
        }
    }

    /**
     * 未购买时点击课程的响应，当前为空实现
     */
    private void onLockedItemClick() {
    }

    /**
     * 是否是有效的课程索引
     */
    private boolean isValidIndex(int position) {
        // Example: with 3 courses, positions 0 to 2 pass while -1 and 3 fail. A null or empty list
        // rejects every position.
        return courseList != null && courseList.size() > 0
                && position >= 0 && position < courseList.size();
    }

    private int findCourseIndex(int id) {
        if (courseList != null && courseList.size() > 0) {
            for (int i = 0; i < courseList.size(); i++) {
                AlbumCourseBO course = courseList.get(i);
                // Null entries are skipped. The first id match is marked read (1) and its index
                // returned, so later duplicates are never touched.
                if (course != null && course.getId() == id) {
                    course.setIsRead(1);
                    return i;
                }
            }
        }

        return -1;
    }
}
