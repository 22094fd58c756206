package com.ixveno.light.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.adapter.TeamChannelListAdapter;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\u00005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\u0007\u0018\0 \u00142\u00020\u00012\u00020\u0002:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016J\b\u0010\f\u001a\u00020\rH\u0016J\u0006\u0010\u000e\u001a\u00020\nJ\u0006\u0010\u000f\u001a\u00020\nJ\u0012\u0010\u0010\u001a\u00020\n2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\u0006\u0010\u0013\u001a\u00020\nR\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\b\u00a8\u0006\u0015", d2 = {"Lcom/ixveno/light/group/activity/MyTeamActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;", "()V", "mAdapter", "Lcom/ixveno/light/group/adapter/TeamChannelListAdapter;", "mOnListener", "com/ixveno/light/group/activity/MyTeamActivity$mOnListener$1", "Lcom/ixveno/light/group/activity/MyTeamActivity$mOnListener$1;", "clickLeft", "", "clickRight", "getTag", "", "initData", "initViews", "onCreate", "arg0", "Landroid/os/Bundle;", "queryData", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MyTeamActivity extends com.ixveno.lightlibrary.base.BaseActivity implements com.ixveno.lightlibrary.widget.TopToolbar.ToolbarClickListener {
    private com.ixveno.light.group.adapter.TeamChannelListAdapter mAdapter;
    private final MyTeamClickListener mOnListener = new MyTeamClickListener(this);
    private java.util.HashMap _$_findViewCache;
    public static final com.ixveno.light.group.activity.MyTeamActivity.Companion Companion = new Companion();
    
    @java.lang.Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        initViews();
        initData();
    }
    
    @java.lang.Override
    public void clickLeft() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
        onBackPressed();
    }
    
    @java.lang.Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }
    
    public final void initData() {
        mAdapter = new TeamChannelListAdapter(this, TeamChannelHelper.INSTANCE.getChannelList());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(mAdapter);
    }
    
    public final void queryData() {
    }
    
    public final void initViews() {
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.cl_message)).setOnClickListener(mOnListener);
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.cl_announce)).setOnClickListener(mOnListener);
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.cl_file)).setOnClickListener(mOnListener);
    }
    
    @java.lang.Override
    public java.lang.String getTag() {
        return "我的群";
    }
    
    // Looks up a view once and keeps it in the cache for later calls.
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public MyTeamActivity() {
        super();
    }
    
    public static final class Companion {
        
        public final void launch(Context context) {
            context.startActivity(new Intent(context, MyTeamActivity.class));
        }
        
        private Companion() {
            super();
        }
    }
}
