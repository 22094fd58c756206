/*
 * Lets the user write or edit a team or discussion intro, with a counter showing how many of 500
 * characters remain. parseIntent must run before initView, because initView reads isGroup for the
 * title and introText for the prefilled content. Text changes, save and cancel are handled by
 * IntroLengthWatcher, CreateIntroSaveClickListener and IntroCancelClickListener, each of which
 * holds this activity.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * 创建群简介
 */
public class TeamCreateIntroActivity extends BaseActivity {


    EditText contentEt;
    TextView doneTv;
    View nextLl;
    TextView contentCountTv;
    private View backLl;


    /**
     * When true, the title reads as a discussion intro. When false or absent, it reads as a team
     * intro.
     */
    private boolean isGroup;
    String introText;

    @Override
    public String getTag() {
        return "创建群简介";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_team_create_intro);
        setFullScreen(false);

        parseIntent();
        initView();

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isGroup = intent.getBooleanExtra("IS_GROUP", false);
            introText = intent.getStringExtra("team_intro");

        }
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


    private void initView() {
        nextLl = findViewById(R.id.activity_banner_next_ll);
        doneTv = (TextView)findViewById(R.id.activity_banner_right_tv);
        backLl = findViewById(R.id.activity_banner_back_ll);

        TextView titleTv = (TextView) findViewById(R.id.activity_banner_title_tv);
        nextLl.setVisibility(View.VISIBLE);
        contentEt = (EditText) findViewById(R.id.et_content);
        contentCountTv = (TextView)findViewById(R.id.tv_content_num);

        doneTv.setText(getString(R.string.str_done));
        if(isGroup)
        {titleTv.setText(getString(R.string.str_discussion_intro));}
        else {titleTv.setText(getString(R.string.str_team_intro));}

        // Done starts disabled even when an intro is prefilled.
        doneTv.setEnabled(false);
        nextLl.setEnabled(false);
        if(!TextUtils.isEmpty(introText))
        {
            // The cursor is placed after the prefilled text. The counter shows characters left, so
            // a 120-character intro shows 380.
            contentEt.setText(introText);
            contentEt.setSelection(introText.length());
            contentCountTv.setText((500-introText.length())+"");
        }else {
            contentCountTv.setText("500");
        }


        contentEt.addTextChangedListener(new IntroLengthWatcher(this));
        nextLl.setOnClickListener(new CreateIntroSaveClickListener(this));
        backLl.setOnClickListener(new IntroCancelClickListener(this));
    }



}
