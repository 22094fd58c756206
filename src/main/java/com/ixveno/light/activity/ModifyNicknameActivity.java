/*
 * Screen for editing the user's name. onCreate reads the current name from the NICKNAME extra,
 * then builds the views, then binds the banner clicks; the order matters because initViews
 * prefills the field from the parsed value. The banner's confirm text starts disabled, and the
 * text watcher, editor-action listener and save click listener are each given this activity. Back
 * presses hide the soft keyboard before leaving.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.filter.InputLengthFilter;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * 修改姓名
 */
public class ModifyNicknameActivity extends BaseActivity {

    /**
     * A single debounced listener serves both the back and next banner areas; it is built with the
     * field, so it exists before bindClickListeners runs.
     */
    private DebouncedClickListener clickListener = new NicknameSaveClickListener(this);

    TextView rightTextView;

    EditText nameEditText;

    private View bannerNextView;
    private String nickname;

    private void initViews() {
        TextView titleTextView = findViewById(R.id.activity_banner_title_tv);
        titleTextView.setText(R.string.identity_name);

        bannerNextView = findViewById(R.id.activity_banner_next_ll);
        bannerNextView.setVisibility(View.VISIBLE);

        rightTextView = findViewById(R.id.activity_banner_right_tv);
        rightTextView.setText(R.string.str_confirm);
        // Confirm starts disabled, and nothing in this class enables it again; that is left to the
        // listeners attached below.
        rightTextView.setEnabled(false);

        nameEditText = findViewById(R.id.name_et);
        // Input is limited by InputLengthFilter with a limit of 20 and a true flag; it is set
        // before the prefill, so the prefilled text also passes through the filter.
        InputFilter[] filters = {new InputLengthFilter(this, 20, true)};
        nameEditText.setFilters(filters);

        // Only a non-empty name is prefilled, and the cursor is then moved to the end of that
        // text.
        if (!StringUtils.isEmpty(nickname)) {
            nameEditText.setText(nickname);
            nameEditText.setSelection(nameEditText.getText().length());
        }

        // Added after the prefill, so setting the initial text does not fire this watcher.
        nameEditText.addTextChangedListener(new NicknameTextWatcher(this));

        nameEditText.setOnEditorActionListener(new EnterKeyActionListener(this));

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, nickname stays null and initViews has nothing to prefill.
            nickname = intent.getStringExtra("NICKNAME");
        }
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard tied to the name field before the default back handling runs.
        KeyboardUtils.hideKeyboard(this, nameEditText, 0);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);

        setFullScreen(false);

        parseIntent();
        initViews();
        bindClickListeners();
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


    private void bindClickListeners() {
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(clickListener);
        findViewById(R.id.activity_banner_next_ll).setOnClickListener(clickListener);
    }

    @Override
    public String getTag() {
        return "姓名";
    }
}
