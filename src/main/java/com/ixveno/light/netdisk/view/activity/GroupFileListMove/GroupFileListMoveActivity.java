/*
 * Shows one folder level of a group's files so the user can pick where to move a selection made
 * earlier. The intent supplies the group, the folder shown and the selection. The list is filled
 * page by page through the presenter, which calls back getFileFolderListSuccess and stopRefresh.
 * Tapping confirm asks the presenter to move the selection into the folder shown here. A move-done
 * event received from the event bus closes the screen.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.netdisk.adapter.FileListAdapter;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupFileListMoveActivity extends BaseMvpActivity<GroupFileListMovePresenter> implements GroupFileListMoveView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private View backLayout;
    private TextView titleTv;
    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FileListAdapter adapter;
    private View footerLayout;
    private View cancelTv;
    private TextView confirmTv;

    /**
     * Set when the server reports the last page or a page comes back empty; while it is set,
     * load-more makes no further requests.
     */
    private boolean end = false;

    int groupId;

    private String dirName;

    /**
     * The target folder of the move and the parent id used for listing; it is 0 when the intent
     * lacks it.
     */
    int dirId;

    /**
     * Paging cursor: 0 asks for the first page and replaces the list, while any other value, as
     * returned by the last page, continues from there.
     */
    private int tailId;
    /**
     * The files being moved, which FileItemClickListener also passes on to deeper folder screens.
     */
    ArrayList<FileBO> selectedFiles;

    @Override
    protected void initView() {
        setFullScreen(false);
        // parseIntent must run first, because initViews reads selectedFiles and dirName.
        parseIntent();
        initViews();
    }


    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));

        titleTv = (TextView) findViewById(R.id.activity_banner_title_tv);

        footerLayout = findViewById(R.id.footer_layout);
        footerLayout.setVisibility(View.VISIBLE);
        cancelTv = findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new CancelClickListener(this));

        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        String confirm = getString(R.string.file_move2);
        // The label carries the count; for example, three selected files give the move label
        // followed by " (3)".
        String text = confirm + " (" + selectedFiles.size() + ")";
        confirmTv.setText(SpanFormatter.getTextSizeFormat(text, confirm, 18));
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty selection the button does nothing.
                if(null != selectedFiles && !selectedFiles.isEmpty()) {
                    mvpPresenter.moveFileList(selectedFiles, groupId, dirId);
                }
            }
        });

        // A named folder is a nested level, so the back control is shown; the top level hides it
        // and uses the team-files title.
        if(!StringUtils.isEmpty(dirName)) {
            backLayout.setVisibility(View.VISIBLE);
            titleTv.setText(dirName);
        } else {
            backLayout.setVisibility(View.GONE);
            titleTv.setText(R.string.str_team_file);
        }

        adapter = new FileListAdapter(this);
        adapter.setOnItemClickListener(new FileItemClickListener(this));

        refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.activity_group_file_list_move_empty);

        autoRefresh();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            dirName = intent.getStringExtra("FILE_DIR_NAME");
            dirId = intent.getIntExtra("FILE_DIR_ID", 0);
            // A serialized list extra is read first, but a non-empty PARAMS_JSON, as sent by
            // FileItemClickListener, replaces it.
            selectedFiles = (ArrayList<FileBO>) intent.getSerializableExtra("SELECTED_FILE_LIST");

            String json = intent.getStringExtra("PARAMS_JSON");
            if(!StringUtils.isEmpty(json)) {
                selectedFiles = JsonUtils2.parseJsonToList(json, FileBO.class);
            }

            if(null == selectedFiles) {
                selectedFiles = new ArrayList<>();
            }
        }
    }


    @Override
    protected GroupFileListMovePresenter loadPresenter() {
        return new GroupFileListMovePresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_file_list_move;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if(null != event) {
            int code = event.getCode();
            switch (code) {
                // posted once the selected files have been moved
                case EventCodes.EVENT_GROUP_FILE_MOVE:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTag() {
        return "群文件移动";
    }

    public void autoRefresh() {
        // Skips the call while a refresh is already showing.
        if (null != refreshLayout && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A running load-more takes priority: the pull is cancelled instead of racing it on
        // tailId.
        if (adapter.getLoadMoreModule().isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Load-more stays off until stopRefresh turns it back on after this request ends.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        tailId = 0;
        mvpPresenter.getFileFolderList(groupId, dirId, tailId);
    }

    @Override
    public void getFileFolderListSuccess(FileListBean bean) {
        end = bean.isEnd();
        ArrayList<FileBO> mData = new ArrayList<>();
        List<FileBO> data = bean.getFileList();
        if (null != data && data.size() > 0) {
            mData.addAll(data);
        } else {
            end = true;
        }

        // tailId is still 0 only for a refresh, so that page replaces the list; later pages are
        // appended.
        if (0 == tailId) {
            adapter.setNewData(mData);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.addData(mData);
        }

        // This becomes the cursor for the next onLoadMore request.
        tailId = bean.getTailID();
        if (end) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (end) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // Fetches the page after tailId in the same folder.
            mvpPresenter.getFileFolderList(groupId, dirId, tailId);
        }
    }

    @Override
    public void stopRefresh() {
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if(null != adapter) {
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }
}
