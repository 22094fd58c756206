/*
 * Screen that lists the files of one net-disk folder, lets the user tick several of them, and then
 * sends or returns the selection. Pull-to-refresh asks the presenter for the first page (cursor
 * 0). Load-more asks with the id of the last listed file, and getFileListSuccess replaces or
 * appends the list. Tapping a folder opens another instance of this same screen with the same
 * group id; other file types open a viewer. The selection count drives the title bar and footer
 * through updateViews. Confirm either returns the files to the caller (groupId 0) or uploads them,
 * and the upload event then finishes the screen.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListUpload;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.netdisk.adapter.FileSelectListAdapter;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupFileListUploadActivity extends BaseMvpActivity<GroupFileListPresenterImpl> implements GroupFileListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private View backLayout;
    private View nextLayout;
    private TextView titleTv;
    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    FileSelectListAdapter fileAdapter;
    private LinearLayout footerLayout;
    private TextView uploadConfirmTv;
    private TextView rightTv;
    private String dirName;
    private int dirId;
    /**
     * Created in parseIntent only when an intent is present, and read by initViews and every
     * handler after that. It is also the list returned under the "fileList" extra.
     */
    ArrayList<FileBO> selectedFiles;
    private TextView uploadTipsTv;
    /**
     * Becomes true when the server marks the last page or a page comes back empty; after that,
     * onLoadMore stops asking for more.
     */
    private boolean isLoadEnd = false;
    /**
     * Defaults to 0 when the extra is missing, and 0 switches the confirm button from uploading to
     * returning a result.
     */
    int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_file_list_upload;
    }

    @Override
    protected void initView() {
        setFullScreen(false);
        // parseIntent must run before initViews, which reads dirName, dirId and selectedFiles.
        parseIntent();
        initViews();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            dirName = intent.getStringExtra("FILE_DIR_NAME");
            dirId = intent.getIntExtra("FILE_DIR_ID", 0);
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
        }
    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        titleTv = findViewById(R.id.activity_banner_title_tv);
        uploadTipsTv = findViewById(R.id.tv_upload_tips);
        // The upload tips show only when no folder name was passed, which is the case at the top
        // level.
        if (!TextUtils.isEmpty(dirName)) {
            uploadTipsTv.setVisibility(View.GONE);
        }
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        rightTv = findViewById(R.id.activity_banner_right_tv);
        rightTv.setText(R.string.cancel);
        rightTv.setVisibility(View.GONE);
        rightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancel empties the selection, gives the emptied list back to the adapter, and
                // resets the header and footer to their unselected state.
                selectedFiles.clear();
                fileAdapter.setHasSelectedFileList(selectedFiles);
                updateViews(selectedFiles.size());
            }
        });
        footerLayout = findViewById(R.id.footer_layout);
        uploadConfirmTv = findViewById(R.id.upload_file_confirm_tv);
        // On a new screen the selection is empty, so the label starts with a count of 0 and the
        // button disabled.
        String tip = getString(R.string.str_group_file_upload, selectedFiles.size());
        uploadConfirmTv.setText(tip);
        if (selectedFiles.size() > 0) {
            uploadConfirmTv.setEnabled(true);
        } else {
            uploadConfirmTv.setEnabled(false);
        }
        uploadConfirmTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without a group (opened by the batch file screen) the picked files go back to the
                // caller.
                if (groupId == 0) {
                    // The list is put as a Serializable extra, so its FileBO elements must be
                    // serializable when the intent is marshalled.
                    setResult(RESULT_OK, new Intent().putExtra("fileList", selectedFiles));
                    finish();
                    return;
                }
                // The screen stays open here; it finishes only when the upload event comes back
                // through onReceiveEvent.
                presenter.uploadFileList(selectedFiles, groupId, GroupFileListUploadActivity.this);
            }
        });
        if (!StringUtils.isEmpty(dirName)) {
            titleTv.setText(dirName);
        } else {
            titleTv.setText(R.string.str_my_netdisk);
        }
        fileAdapter = new FileSelectListAdapter(this);
        fileAdapter.setHasSelectedFileList(selectedFiles);
        fileAdapter.setOnItemClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Any exception in the handler, such as a tag that is not a FileBO, is swallowed
                // and the tap does nothing.
                try {
                    FileBO fileBO = (FileBO) view.getTag();
                    // "folder" is matched case-sensitively, while "video" and "image" ignore case.
                    // Every other type goes to the web file viewer.
                    if ("folder".equals(fileBO.getType())) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("GROUP_ID", groupId);
                        map.put("FILE_DIR_NAME", fileBO.getName());
                        map.put("FILE_DIR_ID", fileBO.getId());
                        // Only the group id and folder go to the nested screen, so it starts with
                        // its own empty selection.
                        RouterUtils.open(GroupFileListUploadActivity.this, "ACTIVITY_GROUP_FILE_LIST_UPLOAD", map);
                    } else if ("video".equalsIgnoreCase(fileBO.getType())) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("VIDEO_PATH", fileBO.getFileUrl());
                        if (fileBO.getImage() != null) {
                            map.put("VIDEO_PLAYER_VIDEO_COVER", fileBO.getImage().getUrl());
                        }
                        // The size is multiplied by 1024 and truncated to a long; a size of 2.5
                        // becomes 2560.
                        map.put("fileSize", (long) (fileBO.getSize() * 1024.0));
                        RouterUtils.open(GroupFileListUploadActivity.this, "ACTIVITY_PLAYER_VIDEO", map);
                    } else if ("image".equalsIgnoreCase(fileBO.getType())) {
                        ImageBO imageBo = fileBO.getImage();
                        // An image entry without an ImageBO does nothing on tap.
                        if (imageBo != null) {
                            ArrayList<PhotoGalleryBO> pickedImages = new ArrayList<>();
                            PhotoGalleryBO photoBo = new PhotoGalleryBO();
                            photoBo.setGif(imageBo.isGif());
                            photoBo.setWidth(imageBo.getWidth());
                            photoBo.setHeight(imageBo.getHeight());
                            photoBo.setImageUrl(imageBo.getUrl());
                            pickedImages.add(photoBo);
                            // The gallery gets a JSON array holding just this one photo.
                            String param = new Gson().toJson(pickedImages);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("PARAMS_JSON", param);
                            RouterUtils.open(GroupFileListUploadActivity.this, "ACTIVITY_PHOTO_GALLERY", map);
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("FILE_URL", fileBO.getFileUrl());
                        map.put("FILE_NAME", fileBO.getName());
                        map.put("FILE_TYPE", fileBO.getType());
                        RouterUtils.open(GroupFileListUploadActivity.this, "ACTIVITY_FILE_VIEW_WEB", map);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        fileAdapter.setOnFileSelectCallback(new FileSelectListAdapter.OnFileSelectCallback() {
            @Override
            public void onFileSelected(ArrayList<FileBO> files, boolean changed) {
                // The count comes from selectedFiles, not from the files argument. An unchanged
                // callback clears isSelectAll.
                updateViews(selectedFiles.size());
                if (!changed) {
                    isSelectAll = false;
                }
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // A positive dirId means a subfolder, which gets the folder empty layout; the top level
        // gets the net-disk empty layout.
        if (dirId > 0) {
            fileAdapter.setEmptyView(R.layout.activity_file_dir_list_empty);
        } else {
            fileAdapter.setEmptyView(R.layout.activity_my_netdisk_empty);
        }
        // The first page is loaded through the refresh layout rather than by calling the presenter
        // directly.
        autoRefresh();
    }

    /**
     * Switches the bar between selecting and browsing. With count 3, the back button hides, the
     * title shows the count, and cancel and the footer appear. With 0, the folder title returns
     * and the footer hides. The button label always uses selectedFiles.size().
     */
    final void updateViews(int count) {
        Log.d("\u7fa4\u4e3b\u6587\u4ef6\u4e0a\u4f20", "updateViews: selected count" + count);
        if (count > 0) {
            backLayout.setVisibility(View.GONE);
            titleTv.setText(getString(R.string.file_select_tip2, count));
            rightTv.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            uploadConfirmTv.setEnabled(true);
        } else {
            backLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(dirName)) {
                titleTv.setText(dirName);
            } else {
                titleTv.setText(R.string.str_my_netdisk);
            }
            rightTv.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }
        String tip = getString(R.string.str_group_file_upload, selectedFiles.size());
        uploadConfirmTv.setText(tip);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected GroupFileListPresenterImpl loadPresenter() {
        return new GroupFileListPresenterImpl();
    }

    @Override
    public String getTag() {
        return "\u7fa4\u4e3b\u6587\u4ef6\u4e0a\u4f20";
    }

    public void autoRefresh() {
        // Skips the call while a refresh is already running, so a second first-page request is not
        // started.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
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
    protected boolean isRegisteredEventBus() {
        // Returning true is what lets onReceiveEvent get the upload event.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage messageInfo) {
        super.onReceiveEvent(messageInfo);
        if (messageInfo != null) {
            // posted after the files were uploaded to the group
            if (messageInfo.getCode() == EventCodes.EVENT_GROUP_FILE_UPLOAD) {
                // Every open instance of this screen gets the event, so nested folder screens all
                // close after one upload.
                finish();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page of the current folder.
        presenter.getFileList(0, dirId);
    }

    @Override
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (fileAdapter != null) {
            // Load-more is completed as well, so whichever spinner started the request stops.
            fileAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Once the end is known, no further request is sent and the footer shows the end state.
        if (isLoadEnd) {
            fileAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            List<FileBO> files = fileAdapter.getData();
            // With an empty list, nothing is requested and the load-more state is left as it is.
            if (files != null && files.size() > 0) {
                FileBO fileBO = files.get(files.size() - 1);
                // The last item's id is the cursor; if the last file has id 57, the next page
                // starts after 57.
                presenter.getFileList(fileBO.getId(), dirId);
            }
        }
    }

    @Override
    public void getFileListSuccess(FileListBean fileListBean, int lastFileId) {
        // The server's end flag is taken first, but an empty or null page forces the end, so
        // loading cannot loop on empty pages.
        isLoadEnd = fileListBean.isEnd();
        ArrayList<FileBO> fileBOList = new ArrayList<>();
        List<FileBO> fileList = fileListBean.getFileList();
        if (fileList != null && fileList.size() > 0) {
            fileBOList.addAll(fileList);
        } else {
            isLoadEnd = true;
        }
        // In select-all mode a first page replaces the selection, and later pages are added to it,
        // so the selection grows as pages load.
        if (isSelectAll) {
            if (lastFileId == 0) {
                selectedFiles.clear();
            }
            selectedFiles.addAll(fileBOList);
            fileAdapter.setHasSelectedFileList(selectedFiles);
            updateViews(selectedFiles.size());
        }
        //初始加载数据
        if (lastFileId == 0) {
            // A first page replaces the adapter data, and load-more is not triggered automatically
            // while the list does not fill the screen.
            fileAdapter.setNewData(fileBOList);
            fileAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            fileAdapter.addData(fileBOList);
        }
        if (isLoadEnd) {
            // Marks the list as fully loaded so the adapter stops asking for more.
            fileAdapter.loadMoreEnd(false);
        }
    }

    /**
     * When true, each page that loads is added to the selection; an unchanged selection callback
     * resets it to false.
     */
    boolean isSelectAll = false;

}
