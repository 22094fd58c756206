/*
 * Screen for editing the user's unit or organization. launch starts it with the ORG extra;
 * onCreate parses that and an AUTH_VERIFY flag, builds the views and then binds the banner clicks.
 * Unlike the name screen, the text watcher is attached before the prefill, so the initial text
 * already passes through it, and the soft keyboard is requested at once. DescSaveClickListener
 * serves both banner areas.
 */
package com.ixveno.light.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * 修改单位、机构、组织
 */
public class ModifyOrgActivity extends BaseActivity {

    /**
     * Created with the field, so it is ready when bindClickListeners attaches it to both banner
     * areas.
     */
    private DebouncedClickListener clickListener = new DescSaveClickListener(this);

    TextView rightTextView;

    EditText orgEditText;

    TextView countTipView;

    String org;

    private View bannerNextView;
    private boolean authVerify;

    private void initViews() {
        TextView titleTextView = findViewById(R.id.activity_banner_title_tv);
        titleTextView.setText(R.string.identity_org);

        bannerNextView = findViewById(R.id.activity_banner_next_ll);
        bannerNextView.setVisibility(View.VISIBLE);

        rightTextView = findViewById(R.id.activity_banner_right_tv);
        rightTextView.setText(R.string.str_confirm);
        // Confirm starts disabled; nothing in this class enables it again.
        rightTextView.setEnabled(false);

        orgEditText = findViewById(R.id.org_et);
        countTipView = findViewById(R.id.count_tip_tv);
        // Attached before the prefill below, so setText on the initial org text fires this
        // watcher.
        orgEditText.addTextChangedListener(new OrgNameTextWatcher(this));

        // Only a non-empty value is prefilled, with the cursor moved to the end.
        if (!StringUtils.isEmpty(org)) {
            orgEditText.setText(org);
            orgEditText.setSelection(orgEditText.getText().length());
        }

        // Asks the input method to show the keyboard for the org field with no flags, while the
        // screen is being created.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(orgEditText, 0);
    }

    /**
     * Puts org under the ORG key that parseIntent reads; AUTH_VERIFY is not set here, so a screen
     * opened this way reads it as false.
     */
    public static void launch(Context context, String org) {
        Intent intent = new Intent(context, ModifyOrgActivity.class);
        intent.putExtra("ORG", org);
        context.startActivity(intent);
    }


    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            org = intent.getStringExtra("ORG");
            // Falls back to false when the extra is missing.
            authVerify = intent.getBooleanExtra("AUTH_VERIFY", false);
        }
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard tied to the org field before the default back handling runs.
        KeyboardUtils.hideKeyboard(this, orgEditText, 0);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_org);

        setFullScreen(false);

        // Must run before initViews, which prefills the field from org.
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
        return "个人描述";
    }
}
