/*
 * Full-screen popup with a transparent background that lists team members in a four-column grid.
 * Construction inflates the layout and binds the list, count label and close button. It then sets
 * up the adapter with load-more enabled and requests page 0 through GroupService. Each request's
 * result goes to a TeamFoundCallback built with this popup and that page index. LoadMoreListener
 * and DismissClickListener also receive this popup.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.group.adapter.TeamMemberFeedAdapter;
import com.ixveno.light.group.api.GroupService;

public class TeamMemberStatusPopup extends PopupWindow {
    int pageIndex;
    RecyclerView recyclerView;
    TextView countView;
    private View contentView;
    private int teamId;
    TeamMemberFeedAdapter memberAdapter;

    public TeamMemberStatusPopup(Activity context,int teamId) {
        super(context);
        this.teamId = teamId;
        setupPopup(context);
    }

    private void setupPopup(Activity activity) {
        contentView = View.inflate(activity, R.layout.popupwindow_member_statues_list, null);
        // With clipping off and both sizes set to match parent, the popup can extend past the
        // screen edges and cover the whole window.
        setClippingEnabled(false);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.Bottom_Animation);
        // A non-null background drawable is what lets outside touches dismiss a PopupWindow on
        // older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));

        // bindViews runs before initData, so the list and its adapter exist before the first page
        // is requested.
        bindViews(activity);

        initData(0);
    }

    /**
     * 关闭popwindow
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void initData(int pageIndex) {
        // The requested page index is also handed to the callback, so each result arrives with the
        // page it was asked for.
        GroupService.obtain().getTeamFoundList(teamId, pageIndex, new TeamFoundCallback(this,pageIndex));
    }

    private void initAdapter(Activity activity) {
        // The adapter starts without data and receives the team id as a string.
        memberAdapter = new TeamMemberFeedAdapter(activity, null, String.valueOf(teamId));
        // A pre-load number of 2 starts the next load when the list is two items from its end.
        memberAdapter.getLoadMoreModule().setPreLoadNumber(2);
        memberAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,4));
        recyclerView.setAdapter(memberAdapter);

        memberAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * 初始化View
     *
     * @param activity
     */
    private void bindViews(Activity activity) {
        recyclerView = contentView.findViewById(R.id.rv_statues_list);
        countView = contentView.findViewById(R.id.tv_count);

        View closeImageView = contentView.findViewById(R.id.iv_close);
        closeImageView.setOnClickListener(new DismissClickListener(this));

        initAdapter(activity);
    }
}
