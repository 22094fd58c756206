/*
 * Shows one folder of a group's or team's shared files as a pull-to-refresh, paged list and opens
 * whichever item the user taps. Intent extras choose the group, team type, team id and folder;
 * parseIntent reads them before initViews builds the title, adapter and refresh layout and starts
 * the first load. Requests go through GroupFileListPresenterImpl, whose FileListObserver calls
 * back getFileListSuccess or stopRefresh on this view. Paging uses a cursor of tailId and
 * tailIdType taken from each response. A tailId of 0 marks a first page, which replaces the list
 * instead of appending. Tapping a folder starts another instance of this activity one level
 * deeper.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.netdisk.adapter.FileListAdapter;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberFileListActivity extends BaseMvpActivity<GroupFileListPresenterImpl>
        implements GroupFileListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Returned by getTag and reassigned in initViews by team type when no folder name is given;
     * because it is static, the last value set stays for later instances.
     */
    private static String TAG = "群成员文件列表";
    private FileListAdapter adapter;

    /**
     * groupId, teamType and teamId are package-private because FileItemClickListener reads them to
     * pass into a folder's child screen.
     */
    int groupId;
    int teamType;
    private int dirId;
    String teamId;
    private String dirName;

    private View backLayout;
    private TextView titleView;
    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Paging cursor: tailId 0 with type "folder" requests the first page, and getFileListSuccess
     * replaces both with the values from each response.
     */
    private boolean isEnd = false;
    private int tailId = 0;
    private String tailIdType = "folder";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_file_list;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected void initView() {
        setFullScreen(false);
        // Must run before initViews, which reads dirName and teamType for the title and teamId for
        // the stored key.
        parseIntent();
        initViews();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected GroupFileListPresenterImpl loadPresenter() {
        return new GroupFileListPresenterImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // A refresh during a load-more would reset tailId while the load-more response is still
        // pending, so the pull is cancelled instead.
        if (adapter.getLoadMoreModule().isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Load-more stays off until stopRefresh turns it back on after the response completes or
        // fails.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Resetting the cursor makes getFileListSuccess treat the next response as a first page
        // and replace the list.
        tailId = 0;
        tailIdType = "folder";
        presenter.getFileList(groupId, dirId, tailId, tailIdType);
    }

    @Override
    public void onLoadMore() {
        // isEnd is set by the last getFileListSuccess, so at the end no request is sent and the
        // adapter only shows its end state.
        if (isEnd) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            presenter.getFileList(groupId, dirId, tailId, tailIdType);
        }
    }

    @Override
    public void stopRefresh() {
        // Called on both success and failure, so the spinner stops and load-more is re-enabled
        // whichever way the request ended.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));

        titleView = findViewById(R.id.activity_banner_title_tv);
        // A folder opened from a parent shows its own name; the top level shows group or team
        // wording chosen by teamType, where 1 gives the group title and any other value the team
        // title.
        if (!StringUtils.isEmpty(dirName)) {
            titleView.setText(dirName);
        } else {
            if (teamType == 1) {
                titleView.setText(R.string.str_group_file);
                TAG = "讨论组群文件页";
            } else {
                titleView.setText(R.string.str_team_file);
                if (teamType == 2) {
                    TAG = "打卡群文件页";
                } else if (teamType == 3) {
                    TAG = "契约群文件页";
                }
            }
        }

        adapter = new FileListAdapter(this);
        adapter.setOnItemClickListener(new FileItemClickListener(this));

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.activity_group_member_file_list_empty);
        // Keeps load-more from firing on a first page too short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Called only after the adapter and refresh listener are set, because any refresh started
        // here reaches onRefresh, which uses the adapter.
        autoRefresh();

        int thisTeamType = teamType;
        // For team types 1 and 2, resets the stored update time for this team and user to 0 and
        // posts a close event carrying groupId; for example, team id "42" and uid 7 give the key
        // "42_SP_TEAM_FILE_UPDATE_7".
        if (thisTeamType == 2 || thisTeamType == 1) {
            SpUtils.saveLong("SP_TEAM",
                    teamId + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid(), 0L);
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_FILE_CLOSE, groupId));
        }
    }

    /**
     * 导航至文件预览用的 Activity
     **/
    public static void navToFilePreviewActivity(Context context, FileBO fileBO, int groupId, int teamType, String teamId) {
        // Any exception here, including one from a null fileBO, is logged, and the click then
        // opens nothing.
        try {
            // Folder matching is case-sensitive, unlike video and image. A folder starts this same
            // activity with its id and name as the new directory and passes the group, team type
            // and team id down unchanged.
            if ("folder".equals(fileBO.getType())) {
                Intent intent = new Intent();
                intent.setClass(context, GroupMemberFileListActivity.class);
                intent.putExtra("GROUP_ID", groupId);
                intent.putExtra("TEAM_TYPE", teamType);
                intent.putExtra("FILE_DIR_NAME", fileBO.getName());
                intent.putExtra("FILE_DIR_ID", fileBO.getId());
                intent.putExtra("team_id", teamId);
                context.startActivity(intent);
            } else if ("video".equalsIgnoreCase(fileBO.getType())) {
                // The cover URL is only added when the file has an image.
                HashMap<String, Object> params = new HashMap<>();
                params.put("VIDEO_PATH", fileBO.getFileUrl());
                if (fileBO.getImage() != null) {
                    params.put("VIDEO_PLAYER_VIDEO_COVER", fileBO.getImage().getUrl());
                }
                // The size is scaled by 1024 and truncated to long, so a size of 2.5 becomes 2560.
                params.put("fileSize", (long) (fileBO.getSize() * 1024.0));
                RouterUtils.open(context, "ACTIVITY_PLAYER_VIDEO", params);
            } else if ("image".equalsIgnoreCase(fileBO.getType())) {
                ImageBO image = fileBO.getImage();
                // An image item without an ImageBO opens nothing.
                if (image != null) {
                    List<PhotoGalleryBO> photoGalleryBOs = new ArrayList<>();
                    PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                    photoGalleryBO.setGif(image.isGif());
                    photoGalleryBO.setWidth(image.getWidth());
                    photoGalleryBO.setHeight(image.getHeight());
                    photoGalleryBO.setImageUrl(image.getUrl());
                    photoGalleryBOs.add(photoGalleryBO);
                    // The gallery takes its list as JSON; here the list always holds the single
                    // tapped image.
                    String json = new Gson().toJson(photoGalleryBOs);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("PARAMS_JSON", json);
                    RouterUtils.open(context, "ACTIVITY_PHOTO_GALLERY", params);
                }
            } else {
                // Any other type, including a null type, opens the web file viewer with the file's
                // URL, name and type.
                HashMap<String, Object> params = new HashMap<>();
                params.put("FILE_URL", fileBO.getFileUrl());
                params.put("FILE_NAME", fileBO.getName());
                params.put("FILE_TYPE", fileBO.getType());

                RouterUtils.open(context, "ACTIVITY_FILE_VIEW_WEB", params);
            }
        } catch (Exception e) {
            Log.e("文件操作", "navToFilePreviewActivity: failed to open item", e);
        }
    }


    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the ints at 0 and the strings null; a null dirName makes
            // initViews show the team-type title.
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamType = intent.getIntExtra("TEAM_TYPE", 0);
            teamId = intent.getStringExtra("team_id");

            dirName = intent.getStringExtra("FILE_DIR_NAME");
            dirId = intent.getIntExtra("FILE_DIR_ID", 0);
        }
    }

    public void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getFileListSuccess(FileListBean fileListBean) {
        // An empty or null file list forces isEnd to true even if the server said otherwise.
        isEnd = fileListBean.isEnd();
        List<FileBO> resultData = new ArrayList<>();
        List<FileBO> fileList = fileListBean.getFileList();

        if (fileList != null && fileList.size() > 0) {
            resultData.addAll(fileList);
        } else {
            isEnd = true;
        }

        // This check must come before the cursor is overwritten below, because tailId still holds
        // the value the request was made with.
        if (tailId == 0) {
            adapter.setNewData(resultData);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.addData(resultData);
        }

        // The next load-more continues from the tail item the server reports, not from the
        // adapter's last item.
        tailId = fileListBean.getTailID();
        tailIdType = fileListBean.getTailIDType();

        if (isEnd) {
            // Passing false to loadMoreEnd follows the library's gone flag, keeping the end footer
            // visible rather than hiding it.
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }
}
