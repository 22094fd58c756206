/*
 * tailId is the paging cursor shared by loadData and getDataSuccess. At 0, a result replaces the
 * list; each non-empty page then moves the cursor to its last reply's id, so the next load
 * continues after it. Reply pages go through QuestionDetailsPresenter into QuestionDetailsAdapter.
 * The presenter answers through getDataSuccess, getDataEnd or getDataFailed, and shows or hides
 * tv_post through openQuestionEntrance and closeQusetionEntrance.
 */
package com.ixveno.light.qa.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.qa.adapter.QuestionDetailsAdapter;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 问题详情: another user's question in an answering room with its replies, paged by the last
 * message id, and a way into the room to ask while it takes questions.
 * Extras: questionRoomId, detailID, hashcode.
 */
public final class QuestionDetailsActivity extends BaseMvpActivity<QuestionDetailsPresenter> implements QuestionDetailsView {
    private int questionRoomId;
    private int detailId;
    private int hashcode;
    private int tailId;
    private AutoSwipeRefreshLayout refreshLayout;
    private QuestionDetailsAdapter adapter;
    private TextView postView;

    public void setTailId(int tailId) {
        this.tailId = tailId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    protected QuestionDetailsPresenter loadPresenter() {
        return new QuestionDetailsPresenter();
    }

    @Override
    protected void initView() {
        // Each of the three extras defaults to 0 when missing.
        questionRoomId = getIntent().getIntExtra("questionRoomId", 0);
        detailId = getIntent().getIntExtra("detailID", 0);
        hashcode = getIntent().getIntExtra("hashcode", 0);
        findViewById(R.id.iv_back).setOnClickListener(new QuestionDetailsBackAction(this)::invoke);
        ((TextView) findViewById(R.id.tv_title)).setText("问题详情");
        postView = findViewById(R.id.tv_post);
        postView.setOnClickListener(v -> openQuestionPost());
        adapter = new QuestionDetailsAdapter(this);
        adapter.setQuestionRoomId(questionRoomId);
        adapter.setHashcode(hashcode);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new QuestionDetailsLoadMoreListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.getMEmptyView().setOnReloadListener(new QuestionDetailsReloadListener(this));
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new QuestionDetailsRefreshListener(this));
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    void loadData() {
        // Sends the current cursor. Calling setTailId(0) beforehand makes the result replace the
        // list.
        presenter.getQuestionDetails(detailId, tailId);
    }

    private void openQuestionPost() {
        HashMap<String, Object> params = new HashMap<>();
        // The post screen gets the same room id and hashcode this page was opened with.
        params.put("questionRoomId", questionRoomId);
        params.put("hashcode", hashcode);
        RouterUtils.open(this, "ACTIVITY_QUESTION_POST", params);
    }

    @Override
    public void getDataSuccess(QuestionDetailsBean questionDetailsBean) {
        refreshLayout.setRefreshing(false);
        // Answerer and room state are taken from every page, so a later page can update them.
        adapter.setSpUser(questionDetailsBean.getSpUser());
        adapter.setRoomStatus(questionDetailsBean.getState());
        List<QuestionDetailsBean.QuestionDetailsBO> list = questionDetailsBean.getList();
        // Checked before tailId moves below, so it still tells whether this result is the first
        // page.
        if (tailId == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // An empty page leaves the cursor unchanged.
        if (!list.isEmpty()) {
            tailId = (int) list.get(list.size() - 1).getId();
        }
        // Called even after an empty page; only getDataEnd stops further loads.
        adapter.loadMoreComplete();
    }

    @Override
    public void getDataEnd() {
        adapter.loadMoreEnd(true);
    }

    @Override
    public void getDataFailed(String errorMsg) {
        refreshLayout.setRefreshing(false);
        showToast(errorMsg, false);
        // tailId is unchanged on failure, so a retry requests the same page again.
        adapter.loadMoreFail();
    }

    @Override
    public void openQuestionEntrance() {
        postView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeQusetionEntrance() {
        postView.setVisibility(View.GONE);
    }

    @Override
    public String getTag() {
        return "问题详情";
    }
}
