/*
 * Entry page for creating a group, where one of three types is chosen through radio buttons tagged
 * 1 to 3. The buttons themselves are not clickable; taps land on three background views whose
 * listeners hold this activity. selectGroupType keeps the checked state and the Next button in
 * step. Type 1 is always allowed, while types 2 and 3 need joinedCount to reach clockMinMembers or
 * contractMinMembers, and otherwise show a rule text. A receiver for the
 * "lightCLOSE_ACTIVITY_TEAM_CREATOR" action is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * 组队入口页面
 */
public class TeamCreatorActivity extends BaseActivity {

    private TextView bannerTitleTv;
    private TextView bannerRightTv;
    private ImageView bannerBackIv;
    private View bannerNextLl;

    private View groupTypeTip;

    RadioButton team1Rb;
    RadioButton team2Rb;
    RadioButton team3Rb;

    TextView discussionRuleTv;

    TextView clockRuleTv;

    TextView contractRuleTv;

    /**
     * Starts at 1 even though no button is checked until selectGroupType runs.
     */
    int groupType = 1;

    private BroadcastReceiver closeReceiver;

    /**
     * Defaults to 500. initView replaces it with the stored setting unless that setting reads 0.
     */
    int discussionCount = 500;
    /**
     * Minimum joined count for type 2. It is also formatted into the clock rule text.
     */
    int clockMinMembers = 10;
    int discussionMinMembers = 10;
    /**
     * Minimum joined count for type 3. It is also formatted into the contract rule text.
     */
    int contractMinMembers = 5;
    int defaultMemberLimit = 10;

    /**
     * Starts at 0, which keeps types 2 and 3 locked until a larger count is set.
     */
    int joinedCount = 0;

    @Override
    public String getTag() {
        return "创建群";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_creator);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#f7f7f7"));
        setStatusBarTheme(true);

        initView();
        registerCloseReceiver();

        // TYPE 1 to 3 preselects that type. Any other value leaves nothing selected. The selection
        // reads joinedCount as it is at this moment, which may still be 0; TeamCreatorAuthCallback
        // applies it again when the count comes.
        int type = getIntent().getIntExtra("TYPE",0);
        if(type==1){
            selectGroupType(team1Rb);
        }else if(type==2){
            selectGroupType(team2Rb);
        }else if(type==3){
            selectGroupType(team3Rb);
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate did not get as far as
        // registerCloseReceiver.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    private void initView() {
        groupTypeTip = findViewById(R.id.iv_group_type_tip);
        groupTypeTip.setOnClickListener(new CreateStudyGroupClickListener(this));
        View bgV1 = findViewById(R.id.bg_v1);
        View bgV2 = findViewById(R.id.bg_v2);
        View bgV3 = findViewById(R.id.bg_v3);
        bannerTitleTv = (TextView) findViewById(R.id.activity_banner_title_tv);
        bannerTitleTv.setText(R.string.create_team);

        team1Rb = (RadioButton) findViewById(R.id.team1_rb);
        team2Rb = (RadioButton) findViewById(R.id.team2_rb);
        team3Rb = (RadioButton) findViewById(R.id.team3_rb);
        team1Rb.setTag(1);
        team2Rb.setTag(2);
        team3Rb.setTag(3);
        discussionRuleTv = (TextView) findViewById(R.id.team_discussion_rule_tv);
        clockRuleTv = (TextView) findViewById(R.id.team_clock_rule_tv);
        contractRuleTv = (TextView) findViewById(R.id.team_contract_rule_tv);
        //讨论群文案
        discussionCount = AppSettings.getInt("SP_TEAM", "SP_TEAM_CREATE_DISCUSSION_COUNT");
        if (discussionCount == 0) {
            discussionCount = 500;
        }
        // The rule texts are formatted once here, using the counts and minimums as they stand at
        // this point.
        discussionRuleTv.setText(getString(R.string.common_rule, discussionCount));

        clockRuleTv.setText(getString(R.string.team_creator_rule,clockMinMembers));
        clockRuleTv.setVisibility(View.GONE);
        contractRuleTv.setText(getString(R.string.team_creator_rule,contractMinMembers));
        contractRuleTv.setVisibility(View.GONE);


        View backLl = findViewById(R.id.activity_banner_back_ll);
        bannerBackIv = (ImageView) findViewById(R.id.activity_banner_back_iv);
        bannerBackIv.setColorFilter(Color.parseColor("#333333"));
        bannerNextLl = findViewById(R.id.activity_banner_next_ll);
        bannerNextLl.setVisibility(View.VISIBLE);
        bannerRightTv = (TextView) findViewById(R.id.activity_banner_right_tv);
        // Next starts disabled until selectGroupType enables it.
        bannerRightTv.setEnabled(false);
        bannerNextLl.setEnabled(false);
        bgV1.setOnClickListener(new CreatorSettingClickListener(this));
        bgV2.setOnClickListener(new CreatorInviteClickListener(this));
        bgV3.setOnClickListener(new TeamCreatorConfirmClick(this));
        // Since the buttons ignore taps, selectGroupType sets checked states by hand.
        team1Rb.setClickable(false);
        team2Rb.setClickable(false);
        team3Rb.setClickable(false);
        backLl.setOnClickListener(new TeamCreatorBackClick(this));
        bannerNextLl.setOnClickListener(new TeamCreatorNextClick(this));

        loadCreateAuth();

    }

    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightCLOSE_ACTIVITY_TEAM_CREATOR");
        closeReceiver = new TeamCreatorCloseReceiver(this);
        registerReceiver(closeReceiver, filter);
    }



    /**
     * With no network, this shows a toast and sends no request, so joinedCount stays 0 and types 2
     * and 3 stay blocked.
     */
    private void loadCreateAuth() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        GroupService.obtain().getTeamCreateAuth(new TeamCreatorAuthCallback(this));
    }



    /**
     * The tag is cast to Integer, so only buttons tagged in initView may be passed in. With
     * joinedCount at 7, type 3 enables Next because 7 is at least 5. Type 2 disables Next and
     * shows the clock rule because 7 is below 10.
     */
    final void selectGroupType(RadioButton btn) {
        groupType = (Integer) btn.getTag();

        if (groupType == 1) {
            clockRuleTv.setVisibility(View.GONE);
            contractRuleTv.setVisibility(View.GONE);
            bannerRightTv.setEnabled(true);
            bannerNextLl.setEnabled(true);
        } else if (groupType == 2) {
            contractRuleTv.setVisibility(View.GONE);

            if (joinedCount>=clockMinMembers) {
                bannerRightTv.setEnabled(true);
                bannerNextLl.setEnabled(true);
                clockRuleTv.setVisibility(View.GONE);
            }else{
                bannerRightTv.setEnabled(false);
                bannerNextLl.setEnabled(false);
                clockRuleTv.setVisibility(View.VISIBLE);
            }
        }
        else if (groupType == 3)
        {
            clockRuleTv.setVisibility(View.GONE);

            if (joinedCount>=contractMinMembers) {

                bannerRightTv.setEnabled(true);
                bannerNextLl.setEnabled(true);
                contractRuleTv.setVisibility(View.GONE);

            } else {
                bannerRightTv.setEnabled(false);
                bannerNextLl.setEnabled(false);
                contractRuleTv.setVisibility(View.VISIBLE);

            }
        }
        else {
            bannerRightTv.setEnabled(false);
            bannerNextLl.setEnabled(false);
        }

        // All three buttons are cleared before the chosen one is checked, so exactly one stays
        // checked.
        team1Rb.setChecked(false);
        team2Rb.setChecked(false);
        team3Rb.setChecked(false);
        btn.setChecked(true);


    }


}
