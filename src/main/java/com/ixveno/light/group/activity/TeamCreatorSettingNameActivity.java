/*
 * A screen for creating a team that collects a name, a cropped avatar, an intro and a verify flag,
 * then asks GroupService to create the team. onCreate reads the type and daily-hours extras, binds
 * views whose labels depend on the type, attaches listener objects that each receive this
 * activity, and registers a receiver for a close broadcast that onDestroy unregisters. A picked
 * image goes through ImageCropActivity and is then uploaded through OssUploader. An intro returned
 * under request code 3, together with the name, decides whether the next control is enabled.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.filter.EmojiInputFilter;
import com.ixveno.lightlibrary.util.filter.InputLengthFilter;
import com.ixveno.lightlibrary.widget.avatar.ImageCropActivity;
import com.ixveno.lightlibrary.widget.avatar.ImageCropHelper;

import java.io.File;
import java.util.List;

public class TeamCreatorSettingNameActivity extends BaseActivity {

    private View backLayout;
    View nextLayout;

    TextView rightTextView;

    EditText teamNameEdit;
    private TextView teamIntroView;

    private RelativeLayout choicePhotoLayout;
    ImageView groupPhotoView;
    String groupPhotoPath;

    private BroadcastReceiver closeReceiver;
    private CheckBox verifyCheckBox;

    /**
     * Chooses the title and button text in initView: 1 gives the done label, while 3 and every
     * other value give the next label, each with its own title.
     */
    int teamType = 1;
    int dailyMaxHours = 10; // 默认最大日时长

    /**
     * Set from the request-3 result; createTeam sends it along with the avatar URL, category and
     * verify flag.
     */
    String teamIntro;
    String teamAvatarUrl;
    int teamCategory;
    boolean teamVerify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(false);
        setContentView(R.layout.activity_team_creator_setting_name);

        // parseIntent must run before initView, because initView reads teamType to pick the title
        // and button text.
        parseIntent();
        initView();
        setListeners();
        registerCloseReceiver();
    }

    @Override
    protected void onDestroy() {
        // Guarded because unregistering a receiver that was never registered throws.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }

        // Clears only the pending callbacks and messages on the shared main handler whose token
        // is this screen, leaving any posted by other screens.
        if (MainThreadUtils.getMainHandler() != null) {
            MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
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

    @Override
    public String getTag() {
        return "设置群名称";
    }

    private void parseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            // When there is an intent but no TEAM_TYPE extra, teamType becomes 0 rather than the
            // field's initial 1, so initView takes its last branch.
            teamType = intent.getIntExtra("TEAM_TYPE", 0);
            dailyMaxHours = intent.getIntExtra("TEAM_DAILY_MAX_HOURS", 10); // 默认最大日时长
        }
    }

    private void initView() {
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        rightTextView = findViewById(R.id.activity_banner_right_tv);
        TextView titleView = findViewById(R.id.activity_banner_title_tv);
        teamNameEdit = findViewById(R.id.et_team_name);
        teamIntroView = findViewById(R.id.tv_team_intro);
        choicePhotoLayout = findViewById(R.id.choice_group_photo_rl);
        groupPhotoView = findViewById(R.id.choice_group_photo_iv);
        verifyCheckBox = findViewById(R.id.team_verify_cb);

        // The next control is shown but starts disabled until an intro comes back and the name is
        // non-blank.
        nextLayout.setVisibility(View.VISIBLE);
        rightTextView.setEnabled(false);
        nextLayout.setEnabled(false);

        if (teamType == 1) {
            titleView.setText(R.string.team_setting_name);
            rightTextView.setText(R.string.str_done);
        } else if (teamType == 3) {
            titleView.setText(R.string.team_setting_name_1);
            rightTextView.setText(R.string.str_next);
        } else {
            titleView.setText(R.string.team_setting_name_2);
            rightTextView.setText(R.string.str_next);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled picker or crop, leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<Item> list = Matisse.obtainPathResult(data);
                // Only the first picked item is used, and its real path is wrapped as a file Uri
                // for the crop helper.
                String path = list.get(0).getRealPath(this);

                Uri sourceUri = Uri.fromFile(new File(path));

                ImageCropHelper imageCropHelper = new ImageCropHelper(sourceUri);

                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("IMAGE_CROP_KEY", imageCropHelper);
                // The crop result comes back to this method under request code 2.
                startActivityForResult(intent, 2);
            } else if (requestCode == 2) {
                // The whole result Intent is passed on, and uploadCroppedImage reads the cropped
                // file path from its "data" extra.
                uploadCroppedImage(data);
            } else if (requestCode == 3) {
                teamIntro = data.getStringExtra("team_intro");
                teamIntroView.setText(teamIntro);

                // Enabled only when the trimmed name and the intro are both non-empty; for
                // example, a name of three spaces trims to "" and keeps both controls disabled.
                if (TextUtils.isEmpty(teamNameEdit.getText().toString().trim()) ||
                        TextUtils.isEmpty(teamIntro)) {
                    rightTextView.setEnabled(false);
                    nextLayout.setEnabled(false);
                } else {
                    rightTextView.setEnabled(true);
                    nextLayout.setEnabled(true);
                }
            }
        }
    }

    private void setListeners() {
        choicePhotoLayout.setOnClickListener(new CreatorPhotoPickClickListener(this));

        backLayout.setOnClickListener(new CreatorSettingBackClickListener(this));

        nextLayout.setOnClickListener(new TeamNameNextClickListener(this));

        // Input passes the emoji filter first, then the length filter built with a limit of 10.
        teamNameEdit.setFilters(new InputFilter[] {new EmojiInputFilter(), new InputLengthFilter(this, 10, false)});

        teamNameEdit.addTextChangedListener(new TeamNameTextWatcher(this));

        teamIntroView.setOnClickListener(new OpenCreateIntroClickListener(this));

        verifyCheckBox.setOnCheckedChangeListener(new VerifyCheckedListener(this));
    }

    private void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this exact action reach the receiver; the contract screen registers
        // the same action.
        intentFilter.addAction("lightCLOSE_ACTIVITY_TEAM_CREATOR");

        closeReceiver = new CloseTeamCreatorReceiver(this);

        registerReceiver(closeReceiver, intentFilter);
    }

    final void createTeam() {
        // The network check comes before showLoading, so nothing shows a loading state while
        // offline.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        showLoading();

        // The verify flag is sent as an int, 1 when checked and 0 otherwise; the outcome goes to
        // CreateGroupCallback, which holds this activity.
        GroupService.obtain().createTeamDiscussion(
                1, teamCategory, teamAvatarUrl,
                teamIntro, "", teamVerify ? 1 : 0, new CreateGroupCallback(this));
    }

    private void uploadCroppedImage(Intent data) {
        // When offline, a toast is shown and nothing is uploaded; a null result Intent also
        // uploads nothing and shows no loading.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        if (data != null) {
            String path = data.getStringExtra("data");
            showLoading();

            // The same value is stored on the upload bean and also handed to the callback along
            // with this activity.
            long sn = BaseApplication.app.getSn();
            UploadBean uploadBean = new UploadBean();
            uploadBean.setSN(sn);
            uploadBean.setFilePath(path);
            uploadBean.setFileType(7);

            OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean,
                    new UploadCallback(this, sn));
        }
    }

}
