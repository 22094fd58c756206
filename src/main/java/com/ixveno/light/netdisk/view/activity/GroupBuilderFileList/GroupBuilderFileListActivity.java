/*
 * Shows a group's files in a paged, pull-to-refresh list with multi-select, and wires the small
 * listener classes in this package to its views. The intent supplies the group id and team type.
 * initViews then builds the adapter and starts an automatic refresh, and the presenter pages
 * through the list using the tailId and tailIdType cursor kept here. The selectedFiles list is
 * shared with the adapter, the footer buttons and the other listeners, and each change to it here
 * ends with updateSelectionUi so the banner and footer match. Move and upload events from the
 * event bus reload the list from the first page.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.light.pan.ui.FileUploadTipsPopup;
import com.ixveno.light.pan.ui.GroupFilePopup;
import com.ixveno.light.pan.ui.NewDirPopup;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.AppConstants;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupBuilderFileListActivity extends BaseMvpActivity<GroupBuilderFileListPresenter> implements FileListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Group whose files are listed. It is read from the intent and passed to every request and to
     * the folder, move and upload pages.
     */
    int groupId;

    private AutoSwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    /**
     * Package-visible so the listener classes can push selection changes into it.
     */
    FileSelectListAdapter adapter;
    private View footerLayout;
    private View backLayout, nextLayout;
    private TextView titleText, rightText;
    /**
     * Banner menu trigger. It is hidden while files are selected and animated when the menu popup
     * opens and closes.
     */
    ImageView arrowImage;
    /**
     * Enabled by FileSelectHandler only while no folder is among the selected files.
     */
    View moveButton;
    private View deleteButton;
    /**
     * Set by DeleteClickListener each time the delete button is tapped with a network connection.
     */
    ConfirmPopupWindow deleteDialog;

    /**
     * Files currently checked. Created in parseIntent, shared with the adapter, and cleared after
     * a delete, a move, a cancel or a back press.
     */
    ArrayList<FileBO> selectedFiles;
    GroupFilePopup menuPopup;
    NewDirPopup bottomPopup;
    /**
     * Created in initViews, shown when a refresh finds no files, and dismissed after the upload
     * web page is opened.
     */
    FileUploadTipsPopup uploadTipPopup;

    /**
     * Paging cursor: 0 means the first page, otherwise it holds the tail id returned with the last
     * page. It is reset to 0, with tailIdType "folder", before every reload.
     */
    private int tailId = 0;
    /**
     * Set from each page and forced to true by an empty page; while true, load-more sends no
     * request.
     */
    private boolean isEnd = false;
    private String tailIdType = "folder";
    /**
     * 1 selects the group title and any other value selects the team title, both here and in
     * updateSelectionUi.
     */
    private int teamType;

    /**
     * Only set in getFileListFinish, which passes it to the upload page.
     */
    private FileListBean fileListBean; // 当前页面的文件数据

    /**
     * Binds the banner, footer and list views to their listeners, then starts the first load. It
     * must run after parseIntent, because it reads selectedFiles and teamType.
     */
    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));
        titleText = findViewById(R.id.activity_banner_title_tv);
        if (teamType == 1) {
            titleText.setText(R.string.str_group_file);
        } else {
            titleText.setText(R.string.str_team_file);
        }
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        rightText = findViewById(R.id.activity_banner_right_tv);
        rightText.setText(R.string.cancel);
        rightText.setVisibility(View.GONE);
        rightText.setOnClickListener(new ClearSelectClickListener(this));
        arrowImage = findViewById(R.id.activity_banner_arrow_img);
        arrowImage.setImageResource(R.drawable.more_menu_img);
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.setOnClickListener(new MenuClickListener(this));
        footerLayout = findViewById(R.id.footer_layout);
        footerLayout.setVisibility(View.GONE);
        // Shows the footer right away if the selection already holds files.
        if (selectedFiles.size() > 0) {
            footerLayout.setVisibility(View.VISIBLE);
        }
        moveButton = footerLayout.findViewById(R.id.file_move_tv);
        moveButton.setOnClickListener(new MoveClickListener(this));
        deleteButton = footerLayout.findViewById(R.id.file_del_tv);
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        adapter = new FileSelectListAdapter(this);
        adapter.setHasSelectedFileList(selectedFiles); // 设置默认选中的文件列表
        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setOnFileSelectCallback(new FileSelectHandler(this));
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more does not fire while the loaded rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setEmptyView(R.layout.activity_group_builder_file_list_empty);

        // Builds the upload tip popup unless one is already showing. In that case it returns
        // before autoRefresh, so no load is started.
        if (uploadTipPopup == null || !uploadTipPopup.isShowing()) {
            uploadTipPopup = new FileUploadTipsPopup(this, new UploadTipListener(this));
        } else {
            return;
        }
        autoRefresh();
    }

    /**
     * Reads GROUP_ID and TEAM_TYPE, each 0 when absent, and creates the selection list if there is
     * none yet.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamType = intent.getIntExtra("TEAM_TYPE", 0);
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
        }
    }

    /**
     * Does nothing before refreshLayout is bound or while it is already refreshing, so overlapping
     * calls start only one refresh.
     */
    public void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Called by RefreshFileListObserver. A null or empty file list opens the upload tip popup. A
     * non-empty list is kept and passed to the upload page.
     */
    @Override
    public void getFileListFinish(FileListBean fileListBean) {
        List<FileBO> fileList = fileListBean.getFileList();
        if (fileList == null || fileList.size() == 0) {
            // 显示引导上传的对话框
            showTipPopup();
        } else {
            this.fileListBean = fileListBean;
            openUploadPage(this.fileListBean);
        }
    }

    /**
     * Applies one page from FileListObserver. While tailId is still 0 the page replaces the
     * adapter data; later pages are appended. The cursor then moves to the tail id and type the
     * page returned. Example: a first page replaces the rows and sets tailId to, say, 37 from the
     * bean; the next onLoadMore sends 37, and that reply is appended.
     */
    @Override
    public void getFileListSuccess(FileListBean fileListBean) {
        isEnd = fileListBean.isEnd();
        ArrayList<FileBO> list = new ArrayList<>();
        List<FileBO> fileList = fileListBean.getFileList();
        if (fileList != null && fileList.size() > 0) {
            list.addAll(fileList);
        } else {
            // 如果返回的页面的数据是0，强制设置为结束了
            isEnd = true;
        }
        // Checked before tailId is overwritten below; with the steps swapped, a first page would
        // be appended to the old rows.
        if (tailId == 0) {
            adapter.setNewData(list);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.addData(list);
        }
        tailId = fileListBean.getTailID();
        tailIdType = fileListBean.getTailIDType();
        if (isEnd) {
            // Tells the adapter that no more pages exist, so the load-more footer stops asking.
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * Order matters: parseIntent must fill groupId, teamType and selectedFiles before initViews
     * reads them and starts the load.
     */
    @Override
    protected void initView() {
        setFullScreen(false);
        parseIntent();
        initViews();
    }

    /**
     * Inserts the new folder at the top and scrolls there so it is visible; the list is not
     * reloaded.
     */
    @Override
    public void mkdirSuccess(FileMkDirBean fileDirBean) {
        adapter.addData(0, fileDirBean.getDirInfo());
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_builder_file_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Back first clears a non-empty selection and stays on the page; it leaves only when nothing
     * is selected.
     */
    @Override
    public void onBackPressed() {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.clear();
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectionUi(selectedFiles.size());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the page after tailId and tailIdType unless isEnd is set; in that case it only
     * marks the footer as ended.
     */
    @Override
    public void onLoadMore() {
        if (isEnd) {
            adapter.loadMoreEnd(false);
        } else {
            presenter.getFileList(groupId, tailId, tailIdType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles bus events. A move first removes the moved files, which are the selected ones,
     * through updateViews. Then both a move and an upload reset the cursor and reload from the
     * first page. Other codes are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case EventCodes.EVENT_GROUP_FILE_MOVE:
                updateViews();
                tailId = 0;
                tailIdType = "folder";
                presenter.getFileList(groupId, tailId, tailIdType);
                break;
            case EventCodes.EVENT_GROUP_FILE_UPLOAD:
                tailId = 0;
                tailIdType = "folder";
                presenter.getFileList(groupId, tailId, tailIdType);
                break;
        }
    }

    /**
     * A pull-to-refresh during a running load-more is cancelled, so two requests never move the
     * cursor at once. Otherwise load-more is turned off until stopRefresh turns it back on, and
     * the first page is requested.
     */
    @Override
    public void onRefresh() {
        // 刷新数据
        if (adapter.getLoadMoreModule().isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        tailId = 0;
        tailIdType = "folder";
        presenter.getFileList(groupId, tailId, tailIdType);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the banner menu below the arrow unless it is already showing. It plays the opening
     * arrow animation and dims the window to half alpha; MenuDismissListener undoes both. The
     * popup is anchored at the top right, 32 dp in from the right edge, and its top sits 5 dp
     * below the arrow's bottom: the arrow's screen y plus 5 dp plus its height.
     */
    public void showMenuPopupwindow() {
        if (menuPopup == null || !menuPopup.isShowing()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_more_open);
            arrowImage.startAnimation(animation);
            // 实例化标题栏弹窗
            menuPopup = new GroupFilePopup(this, menuItemListener);
            menuPopup.setOnDismissListener(new MenuDismissListener(this));
            int[] location = new int[2];
            arrowImage.getLocationOnScreen(location);
            int y = location[1];
            menuPopup.setAnimationStyle(R.style.anim_popupwindow_menu);
            //在控件下方显示
            menuPopup.showAtLocation(arrowImage, Gravity.TOP | Gravity.RIGHT,
                    SystemUtils.dip2px(32.0F), y + SystemUtils.dip2px(5.0F) + arrowImage.getHeight());
            //设置背景半透明
            SystemUtils.setBackgroundAlpha(this, 0.5f);
        } else {
            // 当前正在显示，直接返回
            return;
        }
    }

    /**
     * Ends both the refresh and the load-more states after a list request finishes or fails, and
     * turns load-more back on after onRefresh turned it off. The null checks let it run before
     * initViews has built the views.
     */
    @Override
    public void stopRefresh() {
        // 停止刷新
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * After a delete or a move, removes each selected file that is still in the adapter data, then
     * empties the selection and resets the banner and footer. Rows are matched through contains
     * and indexOf, so removal depends on how FileBO defines equality.
     */
    @Override
    public void updateViews() {
        // 数据更新完成后，需要进行列表的刷新
        for (FileBO file : selectedFiles) {
            if (adapter.getData().contains(file)) {
                int position = adapter.getData().indexOf(file);
                if (position >= 0) {
                    adapter.remove(position);
                }
            }
        }
        selectedFiles.clear();
        adapter.setHasSelectedFileList(selectedFiles);
        updateSelectionUi(selectedFiles.size());
    }

    /**
     * Opens the upload instructions web page with its URL and the title resource id, then
     * dismisses the upload tip popup.
     */
    final void openUploadWeb() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ACTIVITY_URL", AppConstants.UPLOAD_GROUP_FILE_URL);
        params.put("ACTIVITY_TITLE", R.string.str_upload_info);
        RouterUtils.open(GroupBuilderFileListActivity.this, "web", params);

        uploadTipPopup.dismiss();
    }

    private void showTipPopup() {
        uploadTipPopup.showAtLocation((View) findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
    }

    @Override
    protected GroupBuilderFileListPresenter loadPresenter() {
        return new GroupBuilderFileListPresenter();
    }

    /**
     * Routes to the group upload page with the group id and the fetched file list.
     */
    private void openUploadPage(FileListBean fileListBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("GROUP_ID", groupId);
        params.put("FILE_LIST", fileListBean);
        RouterUtils.open(GroupBuilderFileListActivity.this, "ACTIVITY_GROUP_FILE_LIST_UPLOAD", params);
    }

    /**
     * Switches the banner by selection count. Above zero it hides back and the menu arrow and
     * shows a count title, the cancel text and the footer. At zero it restores the group or team
     * title, back and the arrow, and hides the footer. Example: a size of 3 sets the title from
     * file_select_tip2 formatted with 3.
     */
    void updateSelectionUi(int size) {
        if (size > 0) {
            backLayout.setVisibility(View.GONE);
            titleText.setText(getString(R.string.file_select_tip2, size));
            rightText.setVisibility(View.VISIBLE);
            // Stops any running arrow animation before the arrow is hidden.
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            backLayout.setVisibility(View.VISIBLE);
            if (teamType == 1) {
                titleText.setText(R.string.str_group_file);
            } else {
                titleText.setText(R.string.str_team_file);
            }
            rightText.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true so the screen takes part in the event-bus delivery that onReceiveEvent handles.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Click handler for the menu items, given to each GroupFilePopup created in
     * showMenuPopupwindow.
     */
    private NoDoubleClickListener menuItemListener = new MenuItemClickListener(this);

    /**
     * Same text used as the log tag in ItemClickListener.
     */
    @Override
    public String getTag() {
        return "文件操作";
    }
}
