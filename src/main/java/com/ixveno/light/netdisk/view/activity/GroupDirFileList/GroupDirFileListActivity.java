/*
 * Screen listing the files of one group folder, with pull-to-refresh, paged loading and
 * multi-select. The group and folder come from the launching intent. Refresh and load-more call
 * the presenter, whose subscriber passes each page to getGroupFileListSuccess; that method appends
 * the rows and stores the tailId/tailIdType cursor for the next request. The selectedFiles list
 * instance is shared with the adapter and with the package-private click listeners. Every
 * selection change goes through updateSelectionView, which swaps the banner between the folder
 * title and a selection count.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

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
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GroupDirFileListActivity extends BaseMvpActivity<GroupDirFileListPresenter>
        implements GroupDirFileListView,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    private View backLayout;
    private TextView titleView;
    private View nextLayout;
    private TextView rightTextView;

    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Package-private so the click listeners in this package can reach the adapter.
     */
    FileSelectListAdapter adapter;

    /**
     * Set when the server reports the end or when a page comes back empty. While true, load-more
     * ends immediately without a request.
     */
    private boolean endReached = false;

    /**
     * Paging cursor sent with each request. Zero marks a first page, which replaces the list
     * instead of appending to it. onRefresh resets it to zero.
     */
    private int tailId = 0;
    private String tailIdType = "folder";

    private View footerLayout;
    private View moveView;
    private View deleteView;

    /**
     * When true, each newly loaded page is added to the selection.
     */
    boolean selectMode = false;
    /**
     * Created in parseIntent. The same instance is handed to the adapter, so it is cleared in
     * place rather than replaced.
     */
    ArrayList<FileBO> selectedFiles;
    ConfirmPopupWindow confirmDialog;

    /**群ID*/
    int groupId;
    /**文件夹名称*/
    private String dirName;
    /**文件夹id*/
    private int dirId;

    @Override
    public String getTag() {
        return "群文件夹文件";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_dir_file_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setFullScreen(false);
        // parseIntent must run first, because initViews reads selectedFiles and dirName.
        parseIntent();
        initViews();
    }

    @Override
    protected void initListener() {

    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));
        titleView = findViewById(R.id.activity_banner_title_tv);

        if (!StringUtils.isEmpty(dirName)) {
            titleView.setText(dirName);
        } else {
            titleView.setText(R.string.str_team_file);
        }

        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        rightTextView = findViewById(R.id.activity_banner_right_tv);
        rightTextView.setText(R.string.cancel);
        // The cancel text stays hidden until updateSelectionView sees a non-empty selection.
        rightTextView.setVisibility(View.GONE);
        rightTextView.setOnClickListener(new ClearSelectionClickListener(this));

        footerLayout = findViewById(R.id.footer_layout);
        footerLayout.setVisibility(View.GONE);

        if ( selectedFiles.size() > 0 ) {
            footerLayout.setVisibility(View.VISIBLE);
        }

        moveView = footerLayout.findViewById(R.id.file_move_tv);
        moveView.setOnClickListener(new MoveClickListener(this));
        deleteView = footerLayout.findViewById(R.id.file_del_tv);
        deleteView.setOnClickListener(new DeleteClickListener(this));

        adapter = new FileSelectListAdapter(GroupDirFileListActivity.this);
        adapter.setHasSelectedFileList(selectedFiles);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setOnFileSelectCallback(new FileSelectHandler(this));

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

        // Load-more is not triggered when the first page does not fill the screen. The empty view
        // is shown while the list has no rows.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.activity_group_dir_file_list_empty);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        autoRefresh();
    }

    /**
     * Missing extras default to 0 for the IDs and null for the name. A null name makes the title
     * fall back to the generic team-file string.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            dirName = intent.getStringExtra("FILE_DIR_NAME");
            dirId = intent.getIntExtra("FILE_DIR_ID", 0);
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
        }
    }

    /**
     * Does nothing if the layout is not bound yet or a refresh is already running, so only one
     * refresh starts.
     */
    public void autoRefresh() {

        if (refreshLayout != null) {

            if (refreshLayout.isRefreshing()) {
                //不做操作
            } else {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Example: a first page (tailId 0) of 20 rows with tailID 57 in the response replaces the
     * list. The next onLoadMore then sends 57 and appends the rows it gets back. An empty page
     * sets endReached even when isEnd is false.
     */
    @Override
    public void getGroupFileListSuccess(FileListBean bean) {
        endReached = bean.isEnd();

        ArrayList<FileBO> fileBOArrayList = new ArrayList<>();
        List<FileBO> boList = bean.getFileList();

        if (boList != null && boList.size() > 0) {
            fileBOArrayList.addAll(boList);
        } else {
            endReached = true;
        }

        // On a first page the old selection is cleared first, so that after a refresh the
        // selection matches the new rows.
        if ( selectMode ) {
            if (tailId == 0) {
                selectedFiles.clear();
            }
            selectedFiles.addAll( fileBOArrayList );
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectionView(selectedFiles.size());
        }

        if (tailId == 0) {
            adapter.setNewData(fileBOArrayList);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.addData(fileBOArrayList);
        }

        tailId = bean.getTailID();
        tailIdType = bean.getTailIDType();

        if (endReached) {
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * With a selection, the first back press only clears it; a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if ( selectedFiles != null && selectedFiles.size() > 0 ) {
            selectedFiles.clear();
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectionView(selectedFiles.size());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        if (endReached) {
            adapter.loadMoreEnd(false);
        } else {
            // Resumes from the cursor saved by the last page.
            presenter.getFileList(groupId, dirId, tailId, tailIdType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Closes this folder screen once a group-file move event arrives.
        if (msg.getCode() == EventCodes.EVENT_GROUP_FILE_MOVE) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while a load-more is running, because both requests would write
        // tailId.
        if (adapter.getLoadMoreModule().isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Load-more stays disabled until stopRefresh turns it back on when the request completes.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        tailId = 0;
        tailIdType = "folder";

        presenter.getFileList( groupId, dirId, tailId, tailIdType );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected GroupDirFileListPresenter loadPresenter() {
        return new GroupDirFileListPresenter();
    }

    /**
     * Called when a list request completes or fails, and from the presenter's offline path. It
     * also turns load-more back on after onRefresh disabled it.
     */
    @Override
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * Runs after a successful delete. Each selected file is looked up in the adapter's data by
     * equality and removed if found, then the selection is cleared and the banner is reset.
     */
    @Override
    public void updateViews() {

        for ( FileBO fileBO : selectedFiles ) {

            if ( adapter.getData().contains( fileBO ) ) {
                int index = adapter.getData().indexOf( fileBO );

                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        }

        selectedFiles.clear();
        adapter.setHasSelectedFileList( selectedFiles );
        updateSelectionView( selectedFiles.size() );
    }

    /**
     * A positive amount hides the back button, shows the count in the title, and reveals the
     * cancel text and the footer. Zero restores the folder title and hides both.
     */
    final void updateSelectionView( int amount ) {

        if ( amount > 0 ) {
            backLayout.setVisibility( View.GONE );
            titleView.setText( getString( R.string.file_select_tip2, amount ) );
            rightTextView.setVisibility( View.VISIBLE );
            footerLayout.setVisibility( View.VISIBLE );
        } else {
            backLayout.setVisibility( View.VISIBLE );

            if ( !StringUtils.isEmpty( dirName ) ) {
                titleView.setText( dirName );
            } else {
                titleView.setText(R.string.str_team_file);
            }

            rightTextView.setVisibility( View.GONE );
            footerLayout.setVisibility( View.GONE );
        }

        // Move is enabled unless the selection contains a folder; the loop stops at the first
        // folder. With an empty selection the loop does not run and the button keeps its last
        // state, but the footer is hidden then.
        for ( FileBO fb : selectedFiles ) {

            if ( fb != null && "folder".equals( fb.getType() ) ) {
                moveView.setEnabled( false );
                break;
            }

            moveView.setEnabled(true);
        }
    }
}
