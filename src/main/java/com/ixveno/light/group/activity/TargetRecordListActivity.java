/*
 * Shows a paged list of a group's challenge records with pull-to-refresh and load-more, plus an
 * optional bk hint and a share dialog. onCreate reads the group id, bk time and bk flag from the
 * intent before building views, because initViews and every request depend on them. A refresh asks
 * the service for the list from id 0, while load-more passes the id of the last shown record as
 * the cursor. Both go through loadRecordList, which stops early when offline. The share dialog's
 * buttons and the QQ result listener all receive the same dialog instance.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.TargetRecordListAdapter;
import com.ixveno.light.group.bo.TargetRecordBO;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import java.util.Date;
import java.util.List;

public class TargetRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener{

    @Override
    public String getTag() {
        return "挑战记录";
    }

    private View backLayout;
    private TextView titleView;

    private RelativeLayout bkHintLayout;
    private TextView bkHintView;
    private TextView bkChanceView;

    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    TargetRecordListAdapter adapter;
    /**
     * When true, load-more only reports the end of the list instead of requesting another page.
     */
    boolean isLoadEnd;

    int groupId;
    /**
     * Milliseconds since the epoch, as passed to Date in initViews; 0 when the intent has no
     * BK_TIME.
     */
    long bkTime;
    private boolean showBk;

    LoadingLayout loadingLayout;

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new TargetRecordBackClick(this));

        bkHintLayout = findViewById(R.id.holder_bk_hint);
        titleView = findViewById(R.id.activity_banner_title_tv);
        bkHintView = findViewById(R.id.tv_bk_hint);
        bkChanceView = findViewById(R.id.tv_record_bk_chance);
        titleView.setText(R.string.str_target_record);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TargetRecordListAdapter(this, null);
        recyclerView.setAdapter(adapter);

        // The empty view hosts the LoadingLayout used for the empty, reload and offline states, so
        // it must be set before getEmptyLayout is read.
        adapter.setEmptyView(R.layout.list_status_layout);
        loadingLayout = (LoadingLayout) adapter.getEmptyLayout().findViewById(R.id.status);
        loadingLayout.setEmptyText(getString(R.string.str_target_record_none));
        loadingLayout.setOnReloadListener(new TargetRecordReloadListener(this));

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more is not triggered while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setCallBack(new TargetRecordBkListener(this));

        autoRefresh();

        // The bk hint row is only made visible when SHOW_BK was true. Its text is the month-day of
        // bkTime followed by a fixed suffix string.
        if (showBk) {
            bkHintLayout.setVisibility(View.VISIBLE);
            bkChanceView.setText(DateTimeUtils.toString(new Date(bkTime), DateTimeUtils.DATE_FORMAT_MD_CH)+getString(R.string.str_bk_time));
            bkHintView.setOnClickListener(new BkCreateClickListener(this));
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0 and false, so a bare launch requests group 0 and
            // leaves the bk hint hidden.
            groupId = intent.getIntExtra("GROUP_ID", 0);
            bkTime = intent.getLongExtra("BK_TIME", 0);
            showBk = intent.getBooleanExtra("SHOW_BK", false);
        }
    }

    public void autoRefresh() {
        // Does nothing before initViews has set the layout, or while a refresh is already running,
        // so an ongoing refresh is not restarted.
        if (refreshLayout != null) {
            if (!refreshLayout.isRefreshing())
                refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_record_list);
        setFullScreen(false);
        // parseIntent must come first: initViews reads showBk and bkTime and starts the first
        // load, which uses groupId.
        parseIntent();
        initViews();
    }

    @Override
    public void onLoadMore() {
        if (isLoadEnd) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {

            List<TargetRecordBO> data = adapter.getData();
            // With no records yet there is no cursor, so nothing is requested. Otherwise the last
            // record's id is the cursor; for example, records 9, 7, 4 give lastId 4.
            if (data != null && data.size() > 0) {
                long lastId = data.get(data.size() - 1).getId();
                loadRecordList(lastId);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A cursor of 0 asks for the first page.
        loadRecordList(0);
    }

    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadRecordList(long lastId) {
        // Offline, the spinner is stopped, the empty layout is set to status 3 and a toast is
        // shown; no request is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            stopRefresh();
            loadingLayout.setStatus(3);
            showToast(R.string.err_network_not_available, false);
            return;
        }
        GroupService.obtain().getTargetRecordList(groupId, lastId, new TargetRecordListCallback(this, lastId));
    }

    IWXAPI wxApi;
    IUiListener shareQqListener;

    final void showShareDialog() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        shareQqListener = new ShareResultListener(this, dialog);

        View contentView = View.inflate(this, R.layout.target_record_bk_dialog, null);
        dialog.setView(contentView);

        Window window = dialog.getWindow();
        if (window != null) {
            //添加动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PopupAnimation);
        }

        contentView.findViewById(R.id.share_2_wx).setOnClickListener(new ShareWeixinClickListener(this, dialog));
        contentView.findViewById(R.id.share_2_qq).setOnClickListener(new ShareToQqClickListener(this, dialog));
        contentView.findViewById(R.id.dismiss_tv).setOnClickListener(new DismissDialogClickListener(this, dialog));

        // Showing a dialog on a finishing or destroyed activity throws, so it is shown only while
        // the activity is alive.
        if (!isDestroyed() && !isFinishing()) {
            dialog.show();
            //点击空白处取消
            dialog.setCanceledOnTouchOutside(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    String shareTitle;
    String shareContent;
    String shareImageUrl;
    String shareUrl;

}
