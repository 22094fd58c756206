/*
 * Shows one folder's contents as a pull-to-refresh, load-more list in which files can be selected,
 * then deleted or moved. Refresh and load-more go through the presenter, whose observers call back
 * one of the two getFileListSuccess overloads to replace or append rows. There are two paging
 * schemes: when fromGroup is set, a server cursor kept in tailId and tailIdType; otherwise, the id
 * of the last shown file. The selection lives in selectedFiles, which is shared by reference with
 * the adapter and the package-level listeners, and updateSelectionCount keeps the header and
 * footer in step with it.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表
 */
public class FileDirListActivity extends BaseMvpActivity<FileDirListPresenterImpl> implements FileDirListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private View backLayout;
    private TextView titleText;
    private View nextLayout;
    private TextView rightText;

    private AutoSwipeRefreshLayout refreshLayout;//下拉刷新布局
    private RecyclerView recyclerView;//内容列表
    /**
     * Package-visible so the listeners in this package can push selection changes into it.
     */
    FileSelectListAdapter adapter;//列表适配器
    /**
     * Set from each page's end flag, or forced to true by an empty page; once it is set,
     * onLoadMore stops requesting.
     */
    private boolean listEnd = false;//列表到底

    private View footerLayout;
    private View moveView;
    private View deleteView;

    private String dirName;
    /**
     * Folder whose contents are listed; 0 when the extra is missing.
     */
    int dirId;

    //已经选中的文件列表
    ArrayList<FileBO> selectedFiles;

    /**
     * Confirmation popup created by DeleteFilesListener.
     */
    ConfirmPopupWindow dialog;

    private boolean fromGroup;//是否从企业文件列表传过来的
    /**
     * A non-zero value routes deletion to the group endpoint and is forwarded to the move screen.
     */
    int groupId;
    /**
     * Group listing cursor, from the last group page. tailId 0 means the next page replaces the rows.
     */
    private int tailId = 0;
    /**
     * Type of the cursor item, sent together with tailId; reset to folder on each refresh.
     */
    private String tailIdType = "folder";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dir_list;
    }

    @Override
    protected void initView() {
        setFullScreen(false);

        // Must run before initViews, which reads dirName and needs selectedFiles to be non-null.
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
    public String getTag() {
        return "FileDirListActivity";
    }

    //手动触发刷新，第一次进入这个界面的时候会触发刷新
    private void autoRefresh() {
        // Skips the call while a refresh is already running, so a second load is not stacked on
        // the first.
        if(refreshLayout != null && !refreshLayout.isRefreshing()){
            refreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new FileDirListBackListener(this));

        titleText = (TextView)findViewById(R.id.activity_banner_title_tv);
        if (!StringUtils.isEmpty(dirName)) {
            titleText.setText(dirName);
        } else {//从网盘第一级进来的
            titleText.setText(R.string.str_my_netdisk);
        }

        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        rightText = (TextView)findViewById(R.id.activity_banner_right_tv);
        rightText.setText(R.string.cancel);
        rightText.setVisibility(View.GONE);
        rightText.setOnClickListener(new ClearSelectionListener(this));

        footerLayout = findViewById(R.id.footer_layout);
        // A selection carried in from the parent screen keeps the delete and move footer visible
        // from the start.
        if (selectedFiles.size() > 0){
            footerLayout.setVisibility(View.VISIBLE);
        }
        moveView = footerLayout.findViewById(R.id.file_move_tv);
        moveView.setOnClickListener(new MoveFilesListener(this));
        deleteView = footerLayout.findViewById(R.id.file_del_tv);
        deleteView.setOnClickListener(new DeleteFilesListener(this));

        adapter = new FileSelectListAdapter(this);
        // The adapter gets the same list object, so clearing or filling selectedFiles is seen by
        // both.
        adapter.setHasSelectedFileList(selectedFiles);
        adapter.setOnItemClickListener(new FileItemClickListener(this));
        adapter.setOnFileSelectCallback(new FileSelectedListener(this));
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        adapter.setEmptyView(R.layout.activity_file_dir_list_empty);

        // Called last so that the refresh listener and the adapter exist before the first load.
        autoRefresh();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            dirName = intent.getStringExtra("FILE_DIR_NAME");
            // Both ids default to 0. A groupId of 0 selects the personal delete path in the
            // presenter.
            dirId = intent.getIntExtra("FILE_DIR_ID", 0);
            groupId = intent.getIntExtra("GROUP_ID", 0);
            fromGroup = intent.getBooleanExtra("file_from_group", false);
            // The extra is cast unchecked. A missing list becomes an empty one, so later size
            // checks never meet null.
            selectedFiles = (ArrayList<FileBO>) intent.getSerializableExtra("SELECTED_FILE_LIST");
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<FileBO>();
            }
        }
    }

    /**
     * 更新已选中文件数量
     * @param selectCount 已经选中的文件数量
     */
    final void updateSelectionCount(int selectCount) {
        // Any selection switches the header to selection mode: the back arrow is hidden, the title
        // is formatted with the count (for example 3), and the cancel text and the footer are
        // shown. A count of zero restores the folder title.
        if (selectCount > 0) {
            backLayout.setVisibility(View.GONE);
            titleText.setText(getString(R.string.file_select_tip2, selectCount));
            rightText.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {//没有选中的，显示原状态
            backLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(dirName)) {
                titleText.setText(dirName);
            } else {//从网盘第一级进来的
                titleText.setText(R.string.str_my_netdisk);
            }
            rightText.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }

        // Move is disabled as soon as a folder is among the selected files and enabled when only
        // files are selected. With an empty selection, its enabled state is left as it was.
        for (FileBO file : selectedFiles) {
            if (file != null && "folder".equals(file.getType())) {
                moveView.setEnabled(false);
                return;
            } else {
                moveView.setEnabled(true);
            }
        }
    }

    @Override
    protected FileDirListPresenterImpl loadPresenter() {
        return new FileDirListPresenterImpl();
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
    public void onRefresh() {
        // With fromGroup false this loads from cursor 0. Otherwise it loads the group listing for
        // groupId from its first page.
        if (!fromGroup) {//我的文件夹
            // Cursor 0 reaches getFileListSuccess(bean, 0), which replaces the rows instead of
            // appending.
            presenter.getGroupFileList( 0, dirId);
        } else {
            // Resetting the cursor first makes the one-argument getFileListSuccess replace the
            // rows.
            tailId = 0;
            tailIdType = "folder";
            presenter.getFileList( groupId, dirId, tailId, tailIdType);
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // Already at the end: this only tells the adapter there is nothing more to load.
        if (listEnd) {//列表到底
            adapter.loadMoreEnd(false);
        } else {
            List<FileBO> fileList = adapter.getData();
            // With no rows shown, no request is made in either mode.
            if (fileList != null && fileList.size() > 0) {
                // The id of the last shown file is sent as lastFileId. For example, rows ending at
                // id 58 request with 58. The group listing pages by the cursor of its last page.
                int lastFileId = fileList.get(fileList.size() - 1)
                        .getId();
                if (fromGroup) {
                    // This path ignores lastFileId and continues from the stored tailId.
                    presenter.getFileList(groupId, dirId, tailId, tailIdType);
                } else {
                    presenter.getGroupFileList(lastFileId, dirId);
                }
            }
        }
    }

    //返回处理逻辑
    @Override
    public void onBackPressed() {
        //点击页面的返回小箭头时，如果有选中的对象，则点击返回，清空选择
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.clear();
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectionCount(selectedFiles.size());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void stopRefresh() {
        // Ends both the pull spinner and any pending load-more state, since the same callback
        // closes both refreshes and page loads.
        if(refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }

        if(adapter != null){
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        switch (event.getCode()) {
            // Either move event closes this screen.
            case EventCodes.EVENT_NETDISK_FILE_MOVE:
                finish();
                // 无break，继续执行下一分支
            case EventCodes.EVENT_GROUP_FILE_MOVE:
                finish();
                break;
        }
    }

    @Override
    public void getFileListSuccess(final FileListBean fileListBO) {
        // An empty or null file list also counts as the end, even if the server's flag says
        // otherwise.
        listEnd = fileListBO.isEnd();

        List<FileBO> list = new ArrayList<>();
        List<FileBO> fileList = fileListBO.getFileList();
        if (fileList != null && fileList.size() > 0) {
            list.addAll(fileList);
        } else {
            listEnd = true;
        }
        // This overload serves the group listing: its first page replaces the rows, later pages
        // append.
        if (tailId == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // The cursor is saved only after the replace-or-append choice. A refresh (tailId 0)
        // therefore replaces the rows, and the next page, sent with the saved cursor, appends.
        tailId = fileListBO.getTailID();
        tailIdType = fileListBO.getTailIDType();

        // Marks load-more as finished so the adapter stops asking for pages.
        if(listEnd){
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getFileListSuccess(FileListBean fileListBO, int lastFileId) {
        listEnd = fileListBO.isEnd();

        List<FileBO> list = new ArrayList<>();
        List<FileBO> fileList = fileListBO.getFileList();
        if (fileList != null && fileList.size() > 0) {
            list.addAll(fileList);
        } else {
            listEnd = true;
        }
        // lastFileId is the value the request was made with: 0 from onRefresh replaces the list,
        // while a file id from onLoadMore appends.
        if (lastFileId == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        if(listEnd){
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * 更新UI
     */
    @Override
    public void updateViews() {
        // Removes each selected file that is among the shown rows, matched by equals through
        // contains and indexOf.
        for (FileBO file : selectedFiles) {
            if (adapter.getData().contains(file)) {
                int index = adapter.getData().indexOf(file);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        }

        // Cleared only after the loop, since changing the list while iterating over it would
        // throw. The header then returns to its normal state.
        selectedFiles.clear();

        adapter.setHasSelectedFileList(selectedFiles);

        updateSelectionCount(selectedFiles.size());
    }
}
