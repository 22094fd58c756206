/*
 * Shows a team or discussion intro with a counter of characters left out of 500, and lets the
 * group's builder edit it. parseIntent runs before initView, which uses isDiscussion for the
 * title, intro to prefill the field and isBuilder to decide whether editing is allowed. Text
 * changes go to TeamIntroTextWatcher, and the confirm area calls IntroSaveClickListener.
 * submitIntro checks the network, shows loading and sends the text through GroupService with
 * TeamIntroUpdateCallback, which also receives the submitted intro.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.util.SystemUtils;

public class TeamUpdateIntroActivity extends BaseActivity {

    View nextLayout;
    TextView rightButton;
    TextView contentNumView;
    EditText introEdit;
    String intro;
    Integer groupId;
    private View backLayout;
    private boolean isDiscussion;
    /**
     * Defaults to false, so the screen is read-only unless IS_BUILDER is true.
     */
    private boolean isBuilder = false;

    @Override
    public String getTag() {
        return "修改群简介";
    }

    private void initView() {
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        rightButton = (TextView) findViewById(R.id.activity_banner_right_tv);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        TextView titleView = (TextView) findViewById(R.id.activity_banner_title_tv);
        nextLayout.setVisibility(View.VISIBLE);
        introEdit = (EditText) findViewById(R.id.team_intro_et);
        contentNumView = (TextView) findViewById(R.id.tv_content_num);
        rightButton.setText(getString(R.string.str_confirm));
        if (isDiscussion) {
            titleView.setText(getString(R.string.str_discussion_intro));
        } else {
            titleView.setText(getString(R.string.str_team_intro));
        }
        // Confirm starts disabled; nothing in this method enables it.
        rightButton.setEnabled(false);
        nextLayout.setEnabled(false);
        // shows how many of the 500 characters are left
        if (!TextUtils.isEmpty(intro)) {
            introEdit.setText(intro);
            introEdit.setSelection(intro.length());
            // Example: a 120-character intro shows 380.
            contentNumView.setText("" + (500 - intro.length()));
        } else {
            contentNumView.setText("500");
        }
        introEdit.addTextChangedListener(new TeamIntroTextWatcher(this));
        nextLayout.setOnClickListener(new IntroSaveClickListener(this));
        // Listeners are attached even for non-builders; the block below hides the confirm area and
        // disables the field instead.
        this.backLayout.setOnClickListener(new IntroConfirmClickListener(this));
        // only the builder may edit the intro
        if (!isBuilder) {
            nextLayout.setVisibility(View.GONE);
            introEdit.setEnabled(false);
            contentNumView.setVisibility(View.GONE);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isDiscussion = intent.getBooleanExtra("IS_GROUP", false);
            groupId = intent.getIntExtra("GROUP_ID", 0);
            intro = intent.getStringExtra("team_intro");
            isBuilder = intent.getBooleanExtra("IS_BUILDER", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_update_intro);
        setFullScreen(false);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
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

    final void submitIntro(String intro) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Loading is shown only after the network check, so an offline tap leaves no indicator
        // running.
        showLoading();
        GroupService.obtain().teamModifyDisc(groupId, intro, new TeamIntroUpdateCallback(this, intro));
    }

    final String getTeamId() {
        // Unboxes groupId and reads the locally stored team record for it, so parseIntent must
        // have set groupId and a record must exist.
        return IMTeamDaoImpl.getInstance().getIMTeam(groupId.intValue()).getTeamID();
    }
}
