/*
 * Shows the second-level reasons for reporting a team and carries the chosen reason on to
 * ReportTeamActivity. Companion.launch packs team type, team id, group id, team name and the
 * reason list into the intent; onCreate wires the back icon and fills the RecyclerView from that
 * list. The ids and the adapter are lazy values, each computed from the intent on first read and
 * cached afterwards. mReasonValue, set through setMReason, is forwarded with the cached ids by
 * goReportTeam.
 */
package com.ixveno.light.report.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.report.adapter.ReportTeamReasonAdapter;
import com.ixveno.light.report.bean.ReportTeamBO;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReportTeamReasonTypeActivity extends BaseActivity {

    /**
     * Each getter fetches its entry by position: 0 adapter, 1 team type, 2 team id, 3 group id, 4
     * team name.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportTeamReasonTypeActivity.class),
                    "mAdapter",
                    "getMAdapter()Lcom/ixveno/light/report/adapter/ReportTeamReasonAdapter;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportTeamReasonTypeActivity.class),
                    "mTeamType",
                    "getMTeamType()I")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportTeamReasonTypeActivity.class),
                    "mTeamId",
                    "getMTeamId()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportTeamReasonTypeActivity.class),
                    "mGroupId",
                    "getMGroupId()I")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportTeamReasonTypeActivity.class),
                    "mTeamName",
                    "getMTeamName()Ljava/lang/String;"))
    };

    public static final Companion Companion = new Companion(null);
    /**
     * View cache keyed by resource id, created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;
    /**
     * The adapter is built only on the first getMAdapter call, which initRv makes during onCreate.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(new MAdapterInitializer(this));
    /**
     * The reason passed to ReportTeamActivity; stays empty until setMReason is called.
     */
    private String mReasonValue = "";
    private final Lazy teamTypeDelegate = LazyKt.lazy(new ReasonTypeTeamTypeProvider(this));
    private final Lazy teamIdDelegate = LazyKt.lazy(new ReasonTypeTeamIdProvider(this));
    private final Lazy groupIdDelegate = LazyKt.lazy(new ReasonTypeGroupIdProvider(this));
    private final Lazy teamNameDelegate = LazyKt.lazy(new ReasonTypeTeamNameProvider(this));
    /**
     * It reacts only to the back icon's id.
     */
    private final ReasonTypeBackClickListener mOnClick = new ReasonTypeBackClickListener(this);

    /**
     * Reads every lazy extra here, so each id is taken from the intent at first use and reused on
     * later calls.
     */
    final void goReportTeam() {
        ReportTeamActivity.Companion.launch(this, getTeamType(), getTeamId(), getGroupId(), getTeamName(), mReasonValue);
    }

    /**
     * Sets a vertical LinearLayoutManager and the adapter, then loads the secondMenu list that
     * launch put into the intent.
     */
    private final void initRv() {
        RecyclerView rv_reason = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_reason);
        Intrinsics.checkExpressionValueIsNotNull(rv_reason, "rv_reason");

        rv_reason.setLayoutManager(new LinearLayoutManager((Context)this));
        RecyclerView rv_reason2 = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_reason);
        Intrinsics.checkExpressionValueIsNotNull(rv_reason2, "rv_reason");

        rv_reason2.setAdapter(this.getMAdapter());
        Serializable secondMenu = this.getIntent().getSerializableExtra("secondMenu");
        // If secondMenu is missing or not an ArrayList, setNewData is skipped and the adapter
        // keeps its existing data.
        ArrayList list = (ArrayList)(secondMenu instanceof ArrayList ? secondMenu : null);if (list != null) {
            this.getMAdapter().setNewData(list);
        }
    }

    public final String getMReason() {
        return this.mReasonValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any _$_findCachedViewById call, or the view lookups
        // return null.
        this.setContentView(R.layout.activity_report_team_reason_type);

        ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.mOnClick);
        this.initRv();
    }

    // Event code 999999 closes this screen
    @Override
    public void onReceiveEvent(EventMessage<?> event) {
        // A null event or a null code is ignored.
        Integer code = event != null ? event.getCode() : null; if (code != null && code == 999999) {
            this.finish();
        }
    }

    public final void setMReason( String value) {
        this.mReasonValue = value;
    }

    /**
     * The first call runs ReasonTypeGroupIdProvider and caches its boxed result; later calls unbox
     * the cached value.
     */
    private final int getGroupId() {
        Lazy delegate = this.groupIdDelegate;
        KProperty property = delegatedProperties[3];
        return ((Number)delegate.getValue()).intValue();
    }

    /**
     * Null when team_id was not passed.
     */
    private final String getTeamId() {
        Lazy delegate = this.teamIdDelegate;
        KProperty property = delegatedProperties[2];
        return (String)delegate.getValue();
    }

    private final String getTeamName() {
        Lazy delegate = this.teamNameDelegate;
        KProperty property = delegatedProperties[4];
        return (String)delegate.getValue();
    }

    /**
     * Same lazy pattern; yields 1 when TEAM_TYPE was not passed.
     */
    private final int getTeamType() {
        Lazy delegate = this.teamTypeDelegate;
        KProperty property = delegatedProperties[1];
        return ((Number)delegate.getValue()).intValue();
    }

    /**
     * Returns the one adapter built by MAdapterInitializer.
     */
    private final ReportTeamReasonAdapter getMAdapter() {
        Lazy delegate = this.adapterDelegate;
        KProperty property = delegatedProperties[0];
        return (ReportTeamReasonAdapter)delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Looks up by id once and caches the view; a null result is stored, but since get then returns
     * null, the next call searches again.
     */
    public View _$_findCachedViewById( int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public String getTag() {
        return "举报原因2";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * secondMenu is stored as a Serializable extra that initRv reads back under the same key;
         * every key here must match the one its provider reads.
         */
        public final void launch( Context context, int teamType, String teamId, int groupId, String teamName, ArrayList<ReportTeamBO> secondMenu) {
            Intent intent = new Intent(context, ReportTeamReasonTypeActivity.class);
            intent.putExtra("TEAM_TYPE", teamType);
            intent.putExtra("team_id", teamId);
            intent.putExtra("GROUP_ID", groupId);
            intent.putExtra("team_name", teamName);
            intent.putExtra("secondMenu", (Serializable)secondMenu);
            context.startActivity(intent);
        }

        /**
         * Used by the static Companion field, which passes null for the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
