/*
 * Shows a folder picker for moving the files passed in the intent, and sends the move once a
 * target folder is chosen. initView reads the intent extras before building the views, because the
 * views and the later refresh read dirName and groupId. onRefresh and onLoadMore ask
 * FileListMovePresenter for pages, and its observers call back into getFileGroupFolderListSuccess,
 * getFileGroupFolderListSuccess2 and stopRefresh. A non-zero groupId switches both listing and
 * moving to the group requests. FileSelectCallback writes selectedId and the confirm button's
 * enabled state, which the confirm click reads, and a move event from the event bus closes the
 * screen.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.netdisk.adapter.FileSingleSelectAdapter;
import com.ixveno.light.netdisk.bean.MultiFileBo;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileListMoveActivity extends BaseMvpActivity<FileListMovePresenter> implements FileListMoveView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Package-private so FileSelectCallback can turn it on only when the chosen target differs
     * from the current folder.
     */
    TextView confirmButton;

    private TextView titleView;

    private AutoSwipeRefreshLayout refreshLayout;

    private View footerLayout;

    // banner区域
    private View backLayout;

    private View nextLayout;

    // RecyclerView区域
    private RecyclerView recyclerView;

    /**
     * Holds MultiFileBo rows; its current data also supplies the paging cursor in onLoadMore.
     */
    private FileSingleSelectAdapter adapter;

    // 标记是否加载了全部数据
    private boolean isEnd = false;

    // 参数列表
    private String dirName;

    /**
     * Folder id from the intent; FileSelectCallback keeps confirm disabled when the chosen folder
     * id equals it.
     */
    int dirId;

    /**
     * Files to move, taken from the intent; an absent extra gives an empty list, which the confirm
     * click rejects with a toast.
     */
    ArrayList<FileBO> selectedFiles;

    /**
     * Target folder id written by FileSelectCallback, 0 when nothing is selected; the confirm
     * click sends it as the destination.
     */
    int selectedId;

    /**
     * Non-zero selects group listing in onRefresh, stops paging in onLoadMore and routes the
     * confirm click to moveGroupFileList.
     */
    int groupId;

    @Override
    protected FileListMovePresenter loadPresenter() {
        return new FileListMovePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list_move;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public String getTag() {
        // Also used as the log tag in onRefresh.
        return "移动文件";
    }

    @Override
    protected void initView() {
        setFullScreen(false);

        // 提取参数
        parseIntent();

        // 初始化视图
        initViews();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * 提取参数
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // Without an intent, dirName, the ids and selectedFiles keep their field defaults.
        if(intent != null) {
           dirName = intent.getStringExtra("FILE_DIR_NAME");
           // Defaults to 0; a non-zero dirId adds a blank trailing row to each loaded page.
           dirId = intent.getIntExtra("FILE_DIR_ID", 0);
           // 0 means a personal move; any other value puts every groupId check into group mode.
           groupId = intent.getIntExtra("GROUP_ID", 0);
           Serializable serializable = intent.getSerializableExtra("SELECTED_FILE_LIST");
           if(serializable != null) {
               // Unchecked cast: only the ArrayList type is checked at runtime, not the element
               // type.
               selectedFiles = (ArrayList<FileBO>) serializable;
           }
           else {
               selectedFiles = new ArrayList<>();
           }
        }
    }



    /**
     * 初始化视图
     */
    private void initViews() {
        // banner区域
        backLayout = findViewById(R.id.activity_banner_back_ll);
        // Back only finishes the screen, and it is shown only when a directory name was passed.
        backLayout.setOnClickListener(new BackClickListener(this));

        titleView = findViewById(R.id.activity_banner_title_tv);

        footerLayout = findViewById(R.id.footer_layout);

        footerLayout.setVisibility(View.VISIBLE);

        // 取消或完成
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        TextView textView = nextLayout.findViewById(R.id.activity_banner_right_tv);
        textView.setText(R.string.str_cancel);
        nextLayout.setVisibility(View.VISIBLE);
        // The right banner item is relabelled Cancel and, like back, just finishes the activity.
        nextLayout.setOnClickListener(new CancelClickListener(this));

        // 确认按钮
        confirmButton = findViewById(R.id.btn_move_confirm);
        confirmButton.setOnClickListener(v -> {
            // An empty file list is refused with a toast before any request is made.
            if(selectedFiles.size() <= 0) {
                showToast(R.string.str_please_select_move_file, true);
                return;
            }
            // Non-zero groupId moves inside that group, otherwise a personal move; both send
            // selectedId as the target.
            if(groupId != 0) {
                presenter.moveGroupFileList(selectedFiles, groupId, selectedId);
            }
            else {
                presenter.moveFileList(selectedFiles, selectedId);
            }
        });

        // 如果是其它文件目录
        if(!StringUtils.isEmpty(dirName)) {
            // A named directory shows its name and a back button; otherwise the root title is
            // shown and back is hidden.
            backLayout.setVisibility(View.VISIBLE);
            titleView.setText(dirName);
        }
        // 如果是根目录
        else {
            backLayout.setVisibility(View.GONE);
            titleView.setText(R.string.str_selected_file_position);
        }

        // 列表数据适配器
        adapter = new FileSingleSelectAdapter(this);
        // Selection changes go to FileSelectCallback, which updates selectedId and the confirm
        // button.
        adapter.setOnFileSelectCallback(new FileSelectCallback(this));

        // 下拉刷新控件
        refreshLayout = findViewById(R.id.refresh_layout);

        // 文件列表
        recyclerView = findViewById(R.id.recycler_view);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

        // 加载监听器
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // 空视图
        adapter.setEmptyView(R.layout.activity_file_list_move_empty);

        // Runs last, after the adapter and listeners are in place, so the first result has a list
        // to land in.
        autoRefresh();
    }

    /**
     * Asks the refresh layout to start refreshing unless the layout is not built yet or a refresh
     * is already running.
     */
    public void autoRefresh() {
        if(refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Handles a personal-folder page; position is the cursor id the request used, so 0 replaces
     * the rows and any other value appends. Example: a refresh with id 0 returns 20 named folders
     * while dirId is 5, giving 21 rows with a blank type-1 row last; a later page requested with
     * cursor 42 is appended.
     */
    @Override
    public void getFileGroupFolderListSuccess(int position, FileListBean fileListBean) {
        // Server end flag; an empty or missing page below forces it to true.
        isEnd = fileListBean.isEnd();
        // 获取列表
        ArrayList<FileBO> _fileList = new ArrayList<>();
        List<FileBO> _list = fileListBean.getFileList();
        if(_list != null && _list.size() > 0) {
            _fileList.addAll(_list);
            // 在尾部插入对象
            if(dirId != 0) {
                // Index _list.size() is the end of _fileList at this point, so the blank row is
                // appended.
                _fileList.add(_list.size(), new FileBO());
            }
            footerLayout.setVisibility(View.VISIBLE);
        }
        else {
            // No rows: treat the list as ended and hide the footer while keeping its space, since
            // INVISIBLE is not GONE.
            isEnd = true;
            footerLayout.setVisibility(View.INVISIBLE);
        }

        // 多类型列表
        ArrayList<MultiFileBo> multiFileBos = new ArrayList<>();
        for(FileBO fileBO : _fileList) {
            // Named entries become type 0; nameless ones, including the blank trailer or any
            // server entry without a name, become type 1.
            if(!TextUtils.isEmpty(fileBO.getName())) {
                multiFileBos.add(new MultiFileBo(fileBO, 0));
            }
            else {
                multiFileBos.add(new MultiFileBo(fileBO, 1));
            }
        }

        // 首次刷新，设置新数据
        if(position == 0) {
            // Replaces any old rows, even when the new list is empty.
            adapter.setNewData(multiFileBos);
            // 首次加载，禁用更新监听
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }
        else {
            // Later pages are appended after the existing rows, including any earlier blank
            // trailer.
            adapter.addData(multiFileBos);
        }

        // 显示加载结束
        if(isEnd) adapter.getLoadMoreModule().loadMoreEnd(false);
    }

    /**
     * The group listing arrives in one response, so its rows always replace the list; the blank
     * trailer, row types and end handling match getFileGroupFolderListSuccess.
     */
    @Override
    public void getFileGroupFolderListSuccess2(FileListBean fileListBean) {
        isEnd = fileListBean.isEnd();
        // 获取列表
        ArrayList<FileBO> _fileList = new ArrayList<>();
        List<FileBO> _list = fileListBean.getFileList();
        if(_list != null && _list.size() > 0) {
            _fileList.addAll(_list);
            // 在尾部插入对象
            if(dirId != 0) {
                _fileList.add(_list.size(), new FileBO());
            }
            footerLayout.setVisibility(View.VISIBLE);
        }
        else {
            isEnd = true;
            footerLayout.setVisibility(View.INVISIBLE);
        }

        // 多类型列表
        ArrayList<MultiFileBo> multiFileBos = new ArrayList<>();
        for(FileBO fileBO : _fileList) {
            if(!TextUtils.isEmpty(fileBO.getName())) {
                multiFileBos.add(new MultiFileBo(fileBO, 0));
            }
            else {
                multiFileBos.add(new MultiFileBo(fileBO, 1));
            }
        }

        adapter.setNewData(multiFileBos);
        // 首次加载，禁用更新监听
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // 显示加载结束
        if(isEnd) adapter.getLoadMoreModule().loadMoreEnd(false);
    }

    @Override
    public void onRefresh() {
        Log.d(getTag(), "onRefresh: " + groupId);
        Log.d(getTag(), "onRefresh: " + dirId);
        // 生活记录
        if(groupId != 0) {
            // Group mode loads the whole group folder list in a single call.
            presenter.getFileGroupFolderList2(groupId);
        }
        else {
            // Cursor 0 requests the first page; FileListObserver returns it as position 0, so the
            // adapter data is replaced.
            presenter.getFileGroupFolderList(0);
        }
    }

    @Override
    public void onLoadMore() {
        // The group list comes in one request, so there is nothing further to page in group mode.
        if (isEnd || groupId != 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        else {
            // The cursor is taken from the rows already shown.
            List<MultiFileBo> lastList = adapter.getData();
            // 获取列表
            List<FileBO> fileBOList = new ArrayList<>();
            for(MultiFileBo multiFileBo : lastList) {
                // The blank trailer row has no name and no usable id.
                if(!TextUtils.isEmpty(multiFileBo.getFileBO().getName())) {
                    fileBOList.add(multiFileBo.getFileBO());
                }
            }

            // The id of the last named row is the cursor; for example, rows ending in folder 42
            // and then the blank trailer give 42. With no named rows, no request is sent.
            if(fileBOList.size() > 0) {
                int lastId = fileBOList.get(fileBOList.size() - 1).getId();
                presenter.getFileGroupFolderList(lastId);
            }
        }
    }

    @Override
    public void stopRefresh() {
        // Called by the listing observers when a request completes or fails, and by the presenter
        // when offline; it ends both the pull spinner and any pending load-more.
        if(refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if(adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Both the personal and group move codes close the picker; MoveFilesObserver and
        // MoveGroupFilesObserver post them after a successful move.
        if(event != null) {
            // 文件移动成功
            if(event.getCode() == EventCodes.EVENT_NETDISK_FILE_MOVE || event.getCode() == EventCodes.EVENT_GROUP_FILE_MOVE) {
                finish();
            }
        }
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
}
