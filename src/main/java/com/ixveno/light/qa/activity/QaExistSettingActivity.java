/*
 * Pages through the user's earlier rooms. The refresh and load-more listeners take this activity,
 * and QaRoomPresenter's results come back through setData, loadDataFail and dismissRefresh.
 * currentPage is the page shared between them: setData replaces the list when it is 1, appends
 * otherwise, and then advances it. A refresh must therefore set it back to 1 for the new result to
 * replace the list.
 */
package com.ixveno.light.qa.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.qa.adapter.QaExistedRoomAdapter;
import com.ixveno.light.qa.bean.QaRoomBean;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

/**
 * 创建答疑 for a user who has created rooms before: start a new room, or pick an earlier room to
 * prefill the create page.
 */
public final class QaExistSettingActivity extends BaseMvpActivity<QaRoomPresenter> implements QaRoomView, TopToolbar.ToolbarClickListener {
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        public final void launch(Context context) {
            context.startActivity(new Intent(context, QaExistSettingActivity.class));
        }
    }

    /**
     * Next page to request. A value of 1 means the next result replaces the list.
     */
    private int currentPage = 1;
    private AutoSwipeRefreshLayout refreshLayout;
    private QaExistedRoomAdapter adapter;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_exist_setting;
    }

    @Override
    protected QaRoomPresenter loadPresenter() {
        return new QaRoomPresenter();
    }

    @Override
    protected void initView() {
        ((TopToolbar) findViewById(R.id.toolbar)).setClickListerer(this);
        findViewById(R.id.tv_create).setOnClickListener(new CreateClickListener(this));
        adapter = QaExistedRoomAdapterFactory.INSTANCE.invoke();
        adapter.setOnItemClickListener(new QaExistSettingItemClickFactory(this).invoke());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new QaExistSettingLoadMoreListener(this));
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new QaExistSettingRefreshListener(this));
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setData(QaRoomBean data) {
        if (currentPage == 1) {
            adapter.setNewData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        // Advanced after every page, so the next load-more asks for the following one. After page
        // 1 it becomes 2.
        currentPage++;
        // is_end stops load-more. Passing true to loadMoreEnd hides the end-of-list footer.
        if (data.is_end()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadDataFail() {
        // Only the load-more footer shows the failure. currentPage is not advanced, so a retry
        // asks for the same page.
        adapter.loadMoreFail();
    }

    @Override
    public void dismissRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void clickLeft() {
        finish();
    }

    @Override
    public String getTag() {
        return "创建答疑";
    }
}
