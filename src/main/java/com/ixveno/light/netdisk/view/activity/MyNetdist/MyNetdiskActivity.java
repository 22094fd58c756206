/*
 * Lists the user's own netdisk files in a paged, pull-to-refresh list where files can be selected
 * for moving or deleting. The banner offers new-folder, QR scan and upload entry points. Pages are
 * requested from MyNetdiskPresenterImpl by the id of the last loaded item, with 0 meaning the
 * first page, and arrive through getFileList. The selectedFiles list is given to the adapter with
 * setHasSelectedFileList. updateSelectCount swaps the banner for a selection header and action
 * footer whenever that list is non-empty. A scan result arrives in onActivityResult and, when it
 * is a netdisk login code, is sent to PanFileService.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.light.pan.ui.NewDirPopup;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyNetdiskActivity extends BaseMvpActivity<MyNetdiskPresenterImpl>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, MyNetdiskView {
    /**
     * One NetdiskClickListener instance serves the new-folder image, the scan image and the upload
     * text, and chooses its action by the clicked view's id.
     */
    private NoDoubleClickListener backClickListener = new NetdiskClickListener(this);
    FileSelectListAdapter adapter;

    private View backLayout;
    private View nextLayout;
    private ImageView newFolderImage;
    private ImageView scanImage;
    private TextView titleView;
    private TextView uploadTextView;
    private View fileHeaderLayout;
    private View cancelView;
    private View confirmView;
    private View footerLayout;
    private View deleteView;

    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * When true, each page loaded by getFileList is added to selectedFiles as well as to the list.
     */
    boolean isSelectMode = false;

    private boolean isEnd = false;
    /**
     * The same list object is handed to the adapter, so clearing or filling it changes the
     * adapter's selection after setHasSelectedFileList is called again.
     */
    ArrayList<FileBO> selectedFiles;
    PermissionRequester permissionHelper;
    NewDirPopup sharePopup;
    ConfirmPopupWindow tipDialog;
    private View moveView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_netdisk;
    }

    @Override
    public String getTag() {
        return "我的学习网盘";
    }

    @Override
    protected void initView() {
        setFullScreen(false);
        selectedFiles = new ArrayList<>();
        permissionHelper = new PermissionRequester(this);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));

        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        newFolderImage = findViewById(R.id.activity_banner_right_img);
        newFolderImage.setVisibility(View.VISIBLE);
        newFolderImage.setImageResource(R.drawable.new_folder_icon);
        newFolderImage.setOnClickListener(backClickListener);
        scanImage = findViewById(R.id.activity_banner_arrow_img);
        scanImage.setVisibility(View.VISIBLE);
        scanImage.setImageResource(R.drawable.scan_icon);
        scanImage.setOnClickListener(backClickListener);
        titleView = findViewById(R.id.activity_banner_title_tv);
        titleView.setText(R.string.str_my_netdisk);
        uploadTextView = findViewById(R.id.upload_file_tv);
        uploadTextView.setOnClickListener(backClickListener);

        fileHeaderLayout = findViewById(R.id.file_header_layout);
        // Hidden until updateSelectCount sees at least one selected file.
        fileHeaderLayout.setVisibility(View.GONE);
        cancelView = findViewById(R.id.cancel_tv);
        cancelView.setOnClickListener(new ClearSelectionClickListener(this));
        confirmView = findViewById(R.id.confirm_tv);
        confirmView.setOnClickListener(new SelectAllClickListener(this));

        footerLayout = findViewById(R.id.footer_layout);
        moveView = footerLayout.findViewById(R.id.file_move_tv);
        moveView.setOnClickListener(new MoveFilesClickListener(this));
        deleteView = footerLayout.findViewById(R.id.file_del_tv);
        deleteView.setOnClickListener(new DeleteFilesClickListener(this));


        adapter = new FileSelectListAdapter(this);
        adapter.setHasSelectedFileList(selectedFiles);
        adapter.setOnItemClickListener(new FileItemClickListener(this));
        adapter.setOnFileSelectCallback(new FileSelectionListener(this));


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
        adapter.setEmptyView(R.layout.activity_my_netdisk_empty);

        // Runs after the adapter and refresh listener are attached, so any refresh it starts can
        // reach onRefresh.
        autoRefresh();
    }

    @Override
    protected MyNetdiskPresenterImpl loadPresenter() {
        return new MyNetdiskPresenterImpl();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // After a move, the selected files are removed from the list and selection is cleared
        // before the first page is reloaded.
        if (message.getCode() == EventCodes.EVENT_NETDISK_FILE_MOVE) {
            updateViews();
            presenter.getFileList(0);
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

    @Override
    public void onRefresh() {
        // A lastId of 0 makes getFileList replace the list and, in select mode, restart the
        // selection.
        presenter.getFileList(0);
    }

    @Override
    public void onLoadMore() {
        if (isEnd) {
            adapter.loadMoreEnd(false);
        } else {
            List<FileBO> data = adapter.getData();

            // The next page is keyed by the id of the last item shown; with no items loaded,
            // nothing is requested.
            if (data != null && data.size() > 0) {
                FileBO fileBO = data.get(data.size() - 1);
                presenter.getFileList(fileBO.getId());
            }
        }
    }

    @Override
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    private void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getFileList(int lastId, FileListBean fileListBean) {
        isEnd = fileListBean.isEnd();
        List<FileBO> resultData = new ArrayList<>();
        List<FileBO> fileList = fileListBean.getFileList();

        if (fileList != null && fileList.size() > 0) {
            resultData.addAll(fileList);
        } else {
            // An empty or null page forces isEnd to true regardless of the server's flag.
            isEnd = true;
        }

        // In select mode, newly loaded files join the selection, so a selection made before
        // scrolling extends to later pages; a first page clears it first so it matches the
        // replaced list.
        if (isSelectMode) {
            if (lastId == 0) {
                selectedFiles.clear();
            }
            selectedFiles.addAll(resultData);
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectCount(selectedFiles.size());
        }

        if (lastId == 0) {
            adapter.setNewData(resultData);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.addData(resultData);
        }

        if (isEnd) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void mkdir(FileMkDirBean fileMkDirBean) {
        // The new folder is inserted at the top without a reload, and the list scrolls there so it
        // is visible.
        adapter.addData(0, fileMkDirBean.getDirInfo());
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void updateViews() {
        // Only selected files still present in the adapter are removed; matching uses FileBO
        // equality through contains and indexOf.
        for (FileBO fileBO : selectedFiles) {
            if (adapter.getData().contains(fileBO)) {
                int index = adapter.getData().indexOf(fileBO);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        }
        // The cleared list is passed back to the adapter and the count updated, returning the
        // banner to its normal state.
        selectedFiles.clear();
        adapter.setHasSelectedFileList(selectedFiles);
        updateSelectCount(selectedFiles.size());
    }

    void updateSelectCount(int selectCount) {
        // A non-empty selection shows the count in the title and swaps the banner's right actions
        // and upload entry for the selection header and footer.
        if (selectCount > 0) {
            titleView.setText(getString(R.string.file_select_tip2, selectCount));
            nextLayout.setVisibility(View.GONE);
            uploadTextView.setVisibility(View.GONE);

            fileHeaderLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(R.string.str_my_netdisk);
            nextLayout.setVisibility(View.VISIBLE);
            uploadTextView.setVisibility(View.VISIBLE);

            fileHeaderLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }

        // The first selected folder disables move and stops the loop, so any selected folder
        // disables it; for example, [file, folder] enables and then disables. An empty selection
        // leaves the button as it was.
        for(FileBO fileBO : selectedFiles) {
            if (fileBO != null && "folder".equals(fileBO.getType())) {
                moveView.setEnabled(false);
                break;
            } else {
                moveView.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first clears a selection and only leaves the screen when nothing is selected.
        if (selectedFiles != null && selectedFiles.size() > 0) {
            selectedFiles.clear();
            adapter.setHasSelectedFileList(selectedFiles);
            updateSelectCount(selectedFiles.size());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The library returns null for request codes that are not its own scan, so other results
        // are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            if (contents != null) {
                if (!StringUtils.isEmpty(contents)) {
                    try {
                        Map<String, String> resolve = StringUtils.urlSplit(contents);
                        // Only codes whose "t" parameter is netDiskLogin, in any case, are acted
                        // on, and the "c" value is sent as the task id; any exception while
                        // parsing ends handling with no message.
                        if (resolve != null && resolve.size() > 0 && "netDiskLogin".equalsIgnoreCase(resolve.get("t"))) {
                            scanLogin(resolve.get("c"));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void scanLogin(String taskId) {
        // The loading indicator is shown before the request, and the subscriber receives this
        // activity and the task id.
        showLoading();
        PanFileService.obtain().panScan(taskId, new QrCodeLoginSubscriber(this, taskId));
    }


}
