/*
 * Lists my paid lives that are in audit or rejected, one page at a time, through the adapter's
 * refresh and load-more. mPage is the next page to request. requestData asks for that page, and
 * setList inserts the result, moves mPage on and ends or completes the load-more. Deleting goes
 * through a confirm popup, whose action calls requestDelete. Each listener is a separate class
 * that holds this activity.
 */
package com.ixveno.light.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.live.adapter.LiveManageAdapter;
import com.ixveno.light.live.api.LiveRepository;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * My paid lives in audit or rejected: open one, edit a rejected one, or delete one.
 */
public final class LiveManageActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * The adapter is built by the factory the first time getMAdapter is called.
     */
    private final Lazy<LiveManageAdapter> mAdapter = LazyKt.lazy(LiveManageAdapterFactory.INSTANCE);
    /**
     * This is the next page to request, starting at 1, so onCreate's request fetches the first
     * page.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText("审核中的付费Live");
        LiveManageAdapter adapter = getMAdapter();
        BaseAdapter.EmptyBuilder builder = adapter.getEmptyBuilder();
        // Without an empty builder the empty-view settings are skipped.
        if (builder != null) {
            builder.setEmptyImgId(0);
            builder.setEmptyTextId(R.string.empty_album);
            builder.setEmptyTextColor(R.color.c_999999);
        }
        adapter.setOnLoadMoreListener(new LoadMoreListener(this));
        adapter.setOnRefreshListener(new RefreshAction(this));
        // Child clicks on the delete and edit views reach the child click listener only for the
        // ids registered here.
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
        adapter.setOnItemChildClickListener(new LiveManageChildClickListener(this));
        adapter.setOnItemClickListener(new LiveManageItemClickListener(this));
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(adapter);
        requestData();
    }

    @Override
    public String getTag() {
        return "付费Live审核";
    }

    public final LiveManageAdapter getMAdapter() {
        return mAdapter.getValue();
    }

    final void requestData() {
        // Type 2 asks for the lives in audit or rejected, as opposed to type 1 for approved ones.
        LiveRepository.INSTANCE.getPayLiveList(this, mPage, 2, new LiveListHandler(this), new LoadMoreFailAction(this));
    }

    /**
     * Page 1 replaces the list, later pages append.
     */
    static void setList(LiveManageActivity activity, MyLiveBean bean) {
        // Trace: the first response replaces the list and mPage becomes 2. A load-more then
        // appends page 2 and mPage becomes 3. Once is_end is true, loadMoreEnd stops further
        // loading.
        if (activity.mPage == 1) {
            activity.getMAdapter().setNewData(bean.getList());
        } else {
            activity.getMAdapter().addData(bean.getList());
        }
        activity.mPage++;
        if (bean.isIs_end()) {
            activity.getMAdapter().loadMoreEnd();
        } else {
            activity.getMAdapter().loadMoreComplete();
        }
    }

    final void confirmDelete(MyLiveBean.MyLiveBO liveBO) {
        new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle("确定删除该付费Live？")
                .setConfirmListener(new DeleteRequestAction(this, liveBO))
                .build()
                .show();
    }

    static void requestDelete(LiveManageActivity activity, MyLiveBean.MyLiveBO liveBO) {
        // parseInt throws NumberFormatException if the id is not a decimal integer.
        LiveRepository.INSTANCE.deletePayLive(activity, Integer.parseInt(liveBO.getId()), new DeleteLiveAction(activity, liveBO));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The activity starts with no extras.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, LiveManageActivity.class));
        }
    }
}
