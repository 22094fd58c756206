/*
 * Shows the saved drafts in a three-column grid and keeps the copy, delete and select-all controls
 * in step with how many drafts are chosen. onCreate builds the lazy adapter, loads it from
 * DraftHelper through refreshDrafts and then runs refreshSelectState. One DraftManageClickListener
 * bound to this activity serves close, select all, copy and delete, and item taps go to
 * DraftManageItemClickListener.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.vlog.adapter.DraftAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Managing the vlog drafts: choose some (or all) to delete them, or one to copy it.
 */
public final class DraftManageActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher();

    private final Lazy<DraftAdapter> adapterLazy = LazyKt.lazy(DraftManageAdapterFactory.INSTANCE);

    public static final class Launcher {
        private Launcher() {
        }

        public void launch(Activity activity) {
            activity.startActivity(new Intent(activity, DraftManageActivity.class));
        }
    }

    @Override
    public String getTag() {
        return "Vlog草稿管理";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_draft_manage);
        DraftManageClickListener clickListener = new DraftManageClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_select_all).setOnClickListener(clickListener);
        findViewById(R.id.tv_copy).setOnClickListener(clickListener);
        findViewById(R.id.tv_delete).setOnClickListener(clickListener);
        RecyclerView recyclerView = findViewById(R.id.rv_draft);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new DraftManageItemClickListener(this));
        // Loading comes first so the select counts below are taken over the loaded list.
        refreshDrafts();
        refreshSelectState();
    }

    void refreshDrafts() {
        getMAdapter().setNewData(DraftHelper.INSTANCE.getList());
    }

    /** Copy needs exactly one draft chosen, delete at least one. */
    void refreshSelectState() {
        // Example with 4 drafts: 1 chosen enables copy and delete and shows select all; 4 chosen
        // disables copy and shows select none; 0 disables both. An empty list always shows select
        // all, since count > 0 fails.
        int count = getMAdapter().getSelectCount();
        findViewById(R.id.tv_copy).setEnabled(count == 1);
        findViewById(R.id.tv_delete).setEnabled(count > 0);
        ((TextView) findViewById(R.id.tv_select_all)).setText(count > 0 && count == getMAdapter().getData().size()
                ? R.string.draft_select_none : R.string.draft_select_all);
    }

    DraftAdapter getMAdapter() {
        return adapterLazy.getValue();
    }
}
