package com.ixveno.light.treehole.intercom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.api.IntercomRepository;
import com.ixveno.light.treehole.adapter.IntercomListAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0016J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014J\b\u0010\u000f\u001a\u00020\fH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0010"},
   d2 = {"Lcom/ixveno/light/treehole/intercom/IntercomListActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/treehole/adapter/IntercomListAdapter;", "getMAdapter", "()Lcom/ixveno/light/treehole/adapter/IntercomListAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "getTag", "", "onCreate", "", "arg0", "Landroid/os/Bundle;", "requestData", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class IntercomListActivity extends BaseActivity {
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntercomListActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/treehole/adapter/IntercomListAdapter;"))};
   private final Lazy mAdapter$delegate = LazyKt.lazy(IntercomListAdapterProvider.INSTANCE);
   private HashMap _$_findViewCache;

   public final IntercomListAdapter getMAdapter() {
      Lazy delegate = this.mAdapter$delegate;
      KProperty property = $$delegatedProperties[0];
      return (IntercomListAdapter)delegate.getValue();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_intercom_list);
      ((TopToolbar)this._$_findCachedViewById(ViewIds.toolbar)).setClickListerer(new TopToolbarClickListener(this));
      ((AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new ListRefreshListener(this));
      RecyclerView list = (RecyclerView)this._$_findCachedViewById(ViewIds.list);
      Intrinsics.checkExpressionValueIsNotNull(list, "list");
      list.setAdapter(this.getMAdapter());
      ((AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
   }

   @Override
   public String getTag() {
      return "树洞频道列表页";
   }

   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   final void requestData() {
      if(!SystemUtils.isNetworkAvailable()) {
         this.getMAdapter().setDataError();
         this.getMAdapter().loadMoreFail();
         this.showToast(R.string.net_error, false);
         ((AutoSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.refresh_layout)).setRefreshing(false);
      } else {
         IntercomRepository.INSTANCE.getIntercomList(new IntercomChannelListCallback(this), new RefreshErrorHandler(this));
      }
   }
}
