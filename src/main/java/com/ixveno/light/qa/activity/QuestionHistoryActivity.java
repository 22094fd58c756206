/*
 * Loads pages of 20 questions through RelatedQuestionPresenterImpl into QuestionHistoryAdapter,
 * with tailId as the cursor. At 0 it requests from the start and replaces the list, and each
 * non-empty page moves it to its last question's detail id. The status layout set as the adapter's
 * empty view shows the empty, success or error state. Its reload, the pull-to-refresh and the
 * load-more listeners each take this activity.
 */
package com.ixveno.light.qa.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.qa.adapter.QuestionHistoryAdapter;
import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import java.util.ArrayList;

/**
 * 历史提问: the questions asked in an answering room with their answers, paged by the last
 * question's id. Extras: questionRoomId, hashcode, isFromQuestionRoom.
 */
public final class QuestionHistoryActivity extends BaseMvpActivity<RelatedQuestionPresenterImpl> implements RelatedQuestionView {
    private int questionRoomId;
    private int tailId;
    private AutoSwipeRefreshLayout refreshLayout;
    private QuestionHistoryAdapter adapter;
    private LoadingLayout emptyView;

    public void setTailId(int tailId) {
        this.tailId = tailId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_history;
    }

    @Override
    protected RelatedQuestionPresenterImpl loadPresenter() {
        return new RelatedQuestionPresenterImpl();
    }

    @Override
    protected void initView() {
        // 0 when the extra is missing.
        questionRoomId = getIntent().getIntExtra("questionRoomId", 0);
        findViewById(R.id.iv_back).setOnClickListener(new HistoryBackClickListener(this)::invoke);
        ((TextView) findViewById(R.id.tv_title)).setText("历史提问");
        adapter = new QuestionHistoryAdapter(this);
        adapter.setQuestionRoomId(questionRoomId);
        adapter.setHashcode(getIntent().getIntExtra("hashcode", 0));
        adapter.setFromQuestionRoom(getIntent().getBooleanExtra("isFromQuestionRoom", false));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new QuestionHistoryLoadMoreListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Inflated against the RecyclerView without being attached, so it gets that parent's
        // layout params and the adapter adds it itself.
        emptyView = (LoadingLayout) LayoutInflater.from(this).inflate(R.layout.list_status_layout, recyclerView, false);
        emptyView.setOnReloadListener(new QuestionHistoryReloadListener(this));
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new QuestionHistoryRefreshListener(this));
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    void requestData() {
        // 20 is the page size requested.
        presenter.getQuestionList(questionRoomId, tailId, 20);
    }

    @Override
    public void getDataSuccess(ArrayList<RelatedQuestionBean.SummaryQuestion> beans) {
        refreshLayout.setRefreshing(false);
        // Checked before tailId moves below, so a cursor of 0 marks the first page.
        if (tailId == 0) {
            adapter.setNewData(beans);
        } else {
            adapter.addData(beans);
        }
        if (!beans.isEmpty()) {
            tailId = beans.get(beans.size() - 1).getDetailID();
        }
        // The status follows the whole list rather than this page, so an empty later page after
        // loaded rows still shows Success.
        emptyView.setStatus(adapter.getData().isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void getDataEnd() {
        // false keeps the end-of-list footer visible.
        adapter.getLoadMoreModule().loadMoreEnd(false);
    }

    @Override
    public void getDataFailed(String msg) {
        refreshLayout.setRefreshing(false);
        showToast(msg, false);
        // The status view shows only while the list is empty. With rows loaded, the failure
        // appears only as the toast and the load-more footer.
        emptyView.setStatus(LoadingLayout.Error);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public String getTag() {
        return "历史提问";
    }
}
