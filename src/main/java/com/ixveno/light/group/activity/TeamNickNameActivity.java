/*
 * Lets the user edit their nickname within a group or team. onCreate reads the intent first,
 * because initView uses isGroup for the title and tip text and nickname to prefill the field. The
 * confirm area uses NickNameSaveClickListener and the back area NickNameConfirmClickListener.
 * submitNickname checks the network and sends groupId and the new name through GroupService,
 * leaving the outcome to NickNameUpdateCallback.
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
import com.ixveno.lightlibrary.util.SystemUtils;

public class TeamNickNameActivity extends BaseActivity {

    private View nextLayout;
    private TextView rightButton;
    private View backLayout;
    private TextView titleView;
    private TextView nameTipsView;
    EditText nameEdit;

    /**
     * Boxed from GROUP_ID with 0 as default; it stays null if the activity has no intent.
     */
    private Integer groupId;
    String nickname;
    private boolean isGroup;

    @Override
    public String getTag() {
        return "群内昵称";
    }

    private void initView() {
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        rightButton = (TextView) findViewById(R.id.activity_banner_right_tv);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        titleView = (TextView) findViewById(R.id.activity_banner_title_tv);
        nameTipsView = (TextView) findViewById(R.id.name_tips_tv);
        nextLayout.setVisibility(View.VISIBLE);
        nameEdit = (EditText) findViewById(R.id.team_name_et);
        rightButton.setText(getString(R.string.str_confirm));
        if (isGroup) {
            nameTipsView.setText(R.string.str_setting_group_nickname);
            titleView.setText(getString(R.string.str_group_nickname));
        } else {
            nameTipsView.setText(R.string.str_setting_team_nickname);
            titleView.setText(getString(R.string.str_team_nickname));
        }
        // Confirm starts enabled, so the unchanged name can be submitted as is.
        rightButton.setEnabled(true);
        nextLayout.setEnabled(true);
        nextLayout.setOnClickListener(new NickNameSaveClickListener(this));
        this.backLayout.setOnClickListener(new NickNameConfirmClickListener(this));
        // A missing team_nickname leaves nickname null, which setText shows as an empty field.
        nameEdit.setText(nickname);
        // the cursor is only moved to the end for names of at most 8 characters
        if (!TextUtils.isEmpty(nickname) && nickname.length() <= 8) {
            // Example: a 5-character name puts the cursor at index 5, while a 9-character name
            // keeps the default selection.
            nameEdit.setSelection(nickname.length());
        }
    }

    private void parseIntent () {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            nickname = intent.getStringExtra("team_nickname");
            isGroup = intent.getBooleanExtra("IS_GROUP", false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_nickname);
        setFullScreen(false);
        parseIntent();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Offline, only a toast is shown and nothing is sent; unlike the intro and name screens, no
     * loading indicator is shown before the request.
     */
    final void submitNickname(String nick) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        GroupService.obtain().teamModifyMemoName(groupId, nick, new NickNameUpdateCallback(this));
    }
}
