package com.ixveno.light.qa.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.adapter.AnsweringRoomListAdapter;
import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.HashMap;

@kotlin.Metadata(
bv = {1, 0, 3},
d1 = "\0K\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004*\u0001\u0011\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u001c\u001a\u00020\u001dH\u0014J\u0010\u0010\u001e\u001a\u00020\u001d2\u0006\u0010\u001f\u001a\u00020\u0006H\u0016J\u0018\u0010 \u001a\u00020\u001d2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u0006H\u0016J\b\u0010$\u001a\u00020\u0014H\u0014J\b\u0010%\u001a\u00020&H\u0016J\b\u0010'\u001a\u00020\u001dH\u0014J\b\u0010(\u001a\u00020\u001dH\u0014J\b\u0010)\u001a\u00020\u0002H\u0014R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0007\"\u0004\b\b\u0010\tR\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\f\u0010\rR\u0010\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u0014X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\u0014X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0016\"\u0004\b\u001b\u0010\u0018\u00a8\u0006*",
d2 = {"Lcom/ixveno/light/qa/activity/AnsweringRoomListActivity;", "Lcom/ixveno/lightlibrary/mvp/BaseMvpActivity;", "Lcom/ixveno/light/qa/activity/AnsweringRoomListPresenter;", "Lcom/ixveno/light/qa/activity/AnsweringRoomListConstract$View;", "()V", "isEnd", "", "()Z", "setEnd", "(Z)V", "mAdapter", "Lcom/ixveno/light/qa/adapter/AnsweringRoomListAdapter;", "getMAdapter", "()Lcom/ixveno/light/qa/adapter/AnsweringRoomListAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "mOnClick", "com/ixveno/light/qa/activity/AnsweringRoomListActivity$mOnClick$1", "Lcom/ixveno/light/qa/activity/AnsweringRoomListActivity$mOnClick$1;", "roomCount", "", "getRoomCount", "()I", "setRoomCount", "(I)V", "tailId", "getTailId", "setTailId", "afterInitData", "", "getDataFail", "isShowToast", "getDataSuccess", "listBean", "Lcom/ixveno/light/search/bean/AnsweringRoomListBean;", "isNew", "getLayoutId", "getTag", "", "initData", "initView", "loadPresenter", "app_csfRelease"},
k = 1,
mv = {1, 1, 16}
)
public final class AnsweringRoomListActivity extends BaseMvpActivity<AnsweringRoomListPresenterImpl> implements AnsweringRoomListView {
	static final kotlin.reflect.KProperty[] delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection
			.getOrCreateKotlinClass(AnsweringRoomListActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/qa/adapter/AnsweringRoomListAdapter;"))};
	private int tailId;
	private boolean endReached;
	private int roomCount;
	private HashMap viewCache;
	private final kotlin.Lazy adapterDelegate = kotlin.LazyKt.lazy(new AnsweringRoomAdapterFactory(this));
	private final AnsweringRoomBackClickListener mOnClick = new AnsweringRoomBackClickListener(this);

	@Override
	public void getDataFail(boolean isShowToast) {
		SwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout);
		if(refreshLayout.isRefreshing()) {
			refreshLayout = (AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout);
			refreshLayout.setRefreshing(false);
		}

		if(isShowToast) {
			this.showToast(R.string.err_get_data, false);
		}

		this.getMAdapter().loadMoreFail();
	}

	@Override
	public void getDataSuccess(AnsweringRoomListBean listBean, boolean isNew) {
		if(isNew) {
			this.roomCount = listBean.getTotalRoom();
			TextView countView = (TextView)this._$_findCachedViewById(ViewIds.tv_count);
			countView.setText(this.getString(R.string.str_sp_qa_count, Integer.valueOf(this.roomCount)));
		}

		SwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout);
		if(refreshLayout.isRefreshing()) {
			refreshLayout = (AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout);
			refreshLayout.setRefreshing(false);
		}

		this.endReached = listBean.isEnd();
		if(!listBean.getList().isEmpty()) {
			if(isNew) {
				this.getMAdapter().setNewData(listBean.getList());
				this.getMAdapter().disableLoadMoreIfNotFullPage();
			} else {
				this.getMAdapter().addData(listBean.getList());
			}

			this.tailId = kotlin.collections.CollectionsKt.last(listBean.getList()).getQuestionRoomID();
		} else {
			if(isNew) {
				this.getMAdapter().setNewData(listBean.getList());
			}
			this.endReached = true;
		}

		if(this.endReached) {
			this.getMAdapter().loadMoreEnd();
		} else {
			this.getMAdapter().loadMoreComplete();
		}

		if(this.getMAdapter().getData().isEmpty()) {
			EventBusHelper.post(new EventMessage<>(1000000002, null));
		}

	}

	public final int getRoomCount() {
		return this.roomCount;
	}

	public final void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public final int getTailId() {
		return this.tailId;
	}

	public final void setTailId(int tailId) {
		this.tailId = tailId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answering_room_list;
	}

	@Override
	protected void afterInitData() {
	}

	@Override
	protected void initData() {
		((AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
	}

	@Override
	protected void initView() {
		this.setFullScreen(false);
		this.setStatusBarColor(Color.parseColor("#ff9d5d"));
		this.roomCount = this.getIntent().getIntExtra("roomCount", 0);
		((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.mOnClick);
		AnimationUtils2.dotAnimation(this._$_findCachedViewById(ViewIds.dot));
		TextView countView = (TextView)this._$_findCachedViewById(ViewIds.tv_count);
		countView.setText(this.getString(R.string.str_sp_qa_count, Integer.valueOf(this.roomCount)));
		((AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new AnsweringRoomRefreshListener(this));
		RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		((RecyclerView)this._$_findCachedViewById(ViewIds.recycler_view)).addItemDecoration(new RecyclerView.ItemDecoration() {
			// Gap between the two grid columns
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				switch(parent.getChildLayoutPosition(view) % 2) {
				case 0:
					outRect.right = ScreenUtils.dip2px(AnsweringRoomListActivity.this, 5.0F);
					break;
				case 1:
					outRect.left = ScreenUtils.dip2px(AnsweringRoomListActivity.this, 5.0F);
				}

			}
		});
		recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recycler_view);
		recyclerView.setAdapter(this.getMAdapter());
		this.getMAdapter().setEnableLoadMore(true);
		this.getMAdapter().setStatusView(R.string.str_sp_qa_empty, R.color.white, R.color.c_EAEAEA, R.drawable.rectangle_1000dp_stroke_eaeaea_bg_00000000, ScreenUtils.dp2px(360.0F), ScreenUtils.dip2px(this, 100.0F));
		this.getMAdapter().setOnRefreshListener(new AnsweringRoomAutoRefresher(this));
		this.getMAdapter().setOnLoadMoreListener(new AnsweringRoomLoadMoreListener(this));
	}

	public final boolean isEnd() {
		return this.endReached;
	}

	public final void setEnd(boolean end) {
		this.endReached = end;
	}

	@Override
	protected AnsweringRoomListPresenterImpl loadPresenter() {
		return new AnsweringRoomListPresenterImpl();
	}

	@Override
	public String getTag() {
		return "答疑详情页";
	}

	private final AnsweringRoomListAdapter getMAdapter() {
		kotlin.Lazy lazy = this.adapterDelegate;
		kotlin.reflect.KProperty property = delegatedProperties[0];
		return (AnsweringRoomListAdapter)lazy.getValue();
	}

	public void _$_clearFindViewByIdCache() {
		if(this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	public View _$_findCachedViewById(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(Integer.valueOf(id));
		if(view == null) {
			view = this.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}
}
