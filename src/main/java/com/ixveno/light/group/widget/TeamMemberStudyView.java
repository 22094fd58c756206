package com.ixveno.light.group.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.adapter.TeamMemberStudyAdapter;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0010\u0018\u00002\u00020\u0001B'\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u001e\u001a\u00020\u00142\u0006\u0010\u001f\u001a\u00020\u0007H\u0002J\b\u0010 \u001a\u00020\u0014H\u0002J\b\u0010!\u001a\u00020\u0014H\u0002J\u001a\u0010\"\u001a\u00020\u00142\u0012\u0010#\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\u00140\u0012R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R&\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\u0013\u0012\u0004\u0012\u00020\u00140\u0012X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u0006$"}, d2 = {"Lcom/ixveno/light/group/widget/TeamMemberStudyView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "currentPageTag", "", "mGroupID", "", "jumpPageListener", "Lcom/ixveno/light/group/adapter/TeamMemberStudyAdapter$JumpPageListener;", "(Landroid/content/Context;Ljava/lang/String;ILcom/ixveno/light/group/adapter/TeamMemberStudyAdapter$JumpPageListener;)V", "mAdapter", "Lcom/ixveno/light/group/adapter/TeamMemberStudyAdapter;", "getMAdapter", "()Lcom/ixveno/light/group/adapter/TeamMemberStudyAdapter;", "setMAdapter", "(Lcom/ixveno/light/group/adapter/TeamMemberStudyAdapter;)V", "mListener", "Lkotlin/Function1;", "Lcom/ixveno/light/group/bean/TeamStudyRoomBean;", "", "getMListener", "()Lkotlin/jvm/functions/Function1;", "setMListener", "(Lkotlin/jvm/functions/Function1;)V", "mTailID", "getMTailID", "()I", "setMTailID", "(I)V", "getMemberStudyList", "tID", "initAdapter", "initRv", "setListeren", "listener", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class TeamMemberStudyView extends ConstraintLayout {
    private TeamMemberStudyAdapter mAdapter;
    private int mTailID;
    private final String pageTag;
    private final int groupId;
    private final TeamMemberStudyAdapter.OnJumpPageListener jumpPageListener;
    private HashMap _$_findViewCache;

    public final Function1<TeamStudyRoomBean, Unit> getMListener() {
        Function1<? super TeamStudyRoomBean, Unit> listener = this.mListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
        }

        return (Function1<TeamStudyRoomBean, Unit>) listener;
    }

    public final void setMListener(Function1<? super TeamStudyRoomBean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.mListener = listener;
    }

    public Function1<? super TeamStudyRoomBean, Unit> mListener;

    public final TeamMemberStudyAdapter getMAdapter() {
        return this.mAdapter;
    }

    public final void setMAdapter(TeamMemberStudyAdapter adapter) {
        this.mAdapter = adapter;
    }

    public final int getMTailID() {
        return this.mTailID;
    }

    public final void setMTailID(int tailID) {
        this.mTailID = tailID;
    }

    public final void setListeren(Function1<? super TeamStudyRoomBean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.mListener = listener;
    }

    private final void initRv() {
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_study);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_study");
        recyclerView.setLayoutManager((new LinearLayoutManager(this.getContext(), 0, false)));
        ((RecyclerView) this._$_findCachedViewById(ViewIds.rv_study)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkParameterIsNotNull(outRect, "outRect");
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                Intrinsics.checkParameterIsNotNull(state, "state");
                // The first item gets a wider leading gap than the rest
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ScreenUtils.dip2px(TeamMemberStudyView.this.getContext(), 15.0F);
                } else {
                    outRect.left = (int) ScreenUtils.dp2px(8.0F);
                }
            }
        });
    }


    final void getMemberStudyList(int tID) {
        LiveRoomApi.obtain().getGroupLiveRoomList(this.groupId, tID, new StudyRoomCallback(this, tID));
    }

    private final void initAdapter() {
        TeamMemberStudyAdapter adapter = new TeamMemberStudyAdapter(this.pageTag, this.groupId);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setLoadMoreView(new HorizontalLoadMoreView());
        }

        adapter.setOnLoadMoreListener(new MemberLoadMoreListener(this));
        adapter.setJumpPageListener(this.jumpPageListener);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_study);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_study");
        recyclerView.setAdapter(adapter);
        this.mAdapter = adapter;
    }

    public TeamMemberStudyView(Context context, String currentPageTag, int groupId, TeamMemberStudyAdapter.OnJumpPageListener jumpPageListener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(currentPageTag, "currentPageTag");
        Intrinsics.checkParameterIsNotNull(jumpPageListener, "jumpPageListener");
        this.pageTag = currentPageTag;
        this.groupId = groupId;
        this.jumpPageListener = jumpPageListener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.message_title_team_member_study, this, false);
        this.addView(inflate);
        this.initRv();
        this.initAdapter();
        this.getMemberStudyList(0);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
