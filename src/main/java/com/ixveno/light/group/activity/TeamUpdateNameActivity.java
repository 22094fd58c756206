/*
 * Renames a team or discussion. onCreate reads IS_GROUP, GROUP_ID and team_name from the intent
 * before initView. initView picks the title and label, prefills the field with a counter of its
 * trimmed length, and attaches TeamNameTextWatcher and the submit and cancel listeners.
 * updateTeamName is the send step: offline it only shows a toast, otherwise it shows loading and
 * sends groupId and the new name with TeamRenameCallback.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupApplyService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.filter.InputLengthFilter;
import com.ixveno.lightlibrary.util.filter.InputCharFilter;

/**
 * Screen for renaming a team or discussion. The request goes through GroupApplyService, not
 * GroupService.
 */
public class TeamUpdateNameActivity extends BaseActivity {
    View nextLayout;
    EditText nameEdit;
    /**
     * Initial name from team_name; null when that extra is absent.
     */
    String name;
    String teamName;
    /**
     * Boxed from GROUP_ID with 0 as default; it stays null if the activity has no intent.
     */
    Integer groupId;
    private View backLayout;
    private boolean isDiscussion;
    TextView rightButton;
    TextView nameNumView;
    private TextView titleView;
    private TextView teamNameView;

    @Override
    public String getTag() {
        return "修改群名称";
    }

    private void initView() {
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        rightButton = (TextView) findViewById(R.id.activity_banner_right_tv);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        titleView = (TextView) findViewById(R.id.activity_banner_title_tv);
        teamNameView = (TextView) findViewById(R.id.team_name);
        nextLayout.setVisibility(View.VISIBLE);
        nameEdit = (EditText) findViewById(R.id.team_name_et);
        nameNumView = (TextView) findViewById(R.id.name_num_tv);
        rightButton.setText(getString(R.string.str_confirm));
        if (isDiscussion) {
            titleView.setText(getString(R.string.str_discussion_name));
            teamNameView.setText(R.string.str_discussion_name);
        } else {
            teamNameView.setText(R.string.str_team_name);
            titleView.setText(getString(R.string.str_team_name));
        }
        // Confirm starts disabled; nothing in initView enables it.
        rightButton.setEnabled(false);
        nextLayout.setEnabled(false);
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
            // Cursor and counter use the trimmed length. For "Study " both are 5, so the cursor
            // sits before the trailing space.
            nameEdit.setSelection(nameEdit.getText().toString().trim().length());
            nameNumView.setText(String.format(getString(R.string.team_name_num), nameEdit.getText().toString().trim().length()));
        } else {
            // An empty or missing name shows a count of 0.
            nameNumView.setText(String.format(getString(R.string.team_name_num), 0));
        }
        nameEdit.addTextChangedListener(new TeamNameTextWatcher(this));
        nextLayout.setOnClickListener(new TeamNameSubmitClickListener(this));
        backLayout.setOnClickListener(new TeamNameCancelClickListener(this));
        // Filters are set after the prefilled text, so that text is not run through them.
        // InputCharFilter and InputLengthFilter, given 10 and false, act only on later edits.
        nameEdit.setFilters(new InputFilter[]{new InputCharFilter(), new InputLengthFilter(this, 10, false)});
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isDiscussion = intent.getBooleanExtra("IS_GROUP", false);
            groupId = intent.getIntExtra("GROUP_ID", 0);
            name = intent.getStringExtra("team_name");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_update_name);
        setFullScreen(false);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only pending callbacks and messages on the shared main handler whose token is
        // this screen, leaving ones posted by other screens.
        if (MainThreadUtils.getMainHandler() != null)
            MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void updateTeamName(String name) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Loading starts only after the network check, so an offline tap leaves no indicator
        // running.
        showLoading();
        GroupApplyService.obtain().teamModifyName(groupId, name, new TeamRenameCallback(this));
    }

    final String getTeamId() {
        // Unboxes groupId and reads the locally stored team record for it, so groupId must be set
        // and a record must exist.
        return IMTeamDaoImpl.getInstance().getIMTeam(groupId.intValue()).getTeamID();
    }
}
