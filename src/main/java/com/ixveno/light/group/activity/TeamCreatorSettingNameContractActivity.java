/*
 * A contract-team version of the naming screen, where the intro is typed into an edit field
 * instead of being returned from another screen. onCreate reads the same type and daily-hours
 * extras, binds views, attaches listener and text-watcher objects that each receive this activity,
 * and registers a receiver for the same close action as the plain naming screen. A picked image is
 * cropped through ImageCropActivity, and the cropped file is uploaded through OssUploader with a
 * ContractUploadCallback.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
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

public class TeamCreatorSettingNameContractActivity extends BaseActivity {

    private View backLayout;
    View nextLayout;

    TextView rightTextView;

    private RelativeLayout choicePhotoLayout;
    ImageView groupPhotoView;
    String groupPhotoPath;

    private BroadcastReceiver closeReceiver;

    EditText teamNameEdit;
    EditText teamIntroEdit;
    TextView introCountView;

    /**
     * Picks the title and button text in initView the same way as the plain screen: 1 gives done,
     * 3 and any other value give next.
     */
    int teamType = 1;
    int dailyMaxHours = 10; // 默认最大日时长

    /**
     * Package-private, so these are reachable from the listener, watcher and callback classes in
     * this package that are given this activity.
     */
    String teamName;
    String introDraft;

    int teamLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(false);
        setContentView(R.layout.activity_team_creator_setting_name_contract);

        // parseIntent has to run first, because initView reads teamType.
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

        // Removes only entries on the shared main handler whose token is this activity.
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
        return "设置契约群名称";
    }

    private void parseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            // With an intent but no TEAM_TYPE extra, teamType becomes 0, not the field's initial
            // 1, so initView uses its last branch.
            teamType = intent.getIntExtra("TEAM_TYPE", 0);
            dailyMaxHours = intent.getIntExtra("TEAM_DAILY_MAX_HOURS", 10); // 默认最大日时长
        }
    }

    private void initView() {
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        rightTextView = findViewById(R.id.activity_banner_right_tv);
        TextView titleView = findViewById(R.id.activity_banner_title_tv);
        teamNameEdit = findViewById(R.id.team_name_et);
        teamIntroEdit = findViewById(R.id.team_intro_et);
        introCountView = findViewById(R.id.intro_num_tv);
        choicePhotoLayout = findViewById(R.id.choice_group_photo_rl);
        groupPhotoView = findViewById(R.id.choice_group_photo_iv);

        // The next control is visible but starts disabled.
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

        // The intro counter starts at 500 while the intro field is still empty.
        introCountView.setText("500");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are acted on, so cancelling the picker or the crop changes
        // nothing.
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<Item> list = Matisse.obtainPathResult(data);
                // Only the first picked item is used, turned into a file Uri for the crop helper.
                String path = list.get(0).getRealPath(this);

                Uri sourceUri = Uri.fromFile(new File(path));

                ImageCropHelper imageCropHelper = new ImageCropHelper(sourceUri);

                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("IMAGE_CROP_KEY", imageCropHelper);
                // The crop result returns here under request code 2 and goes to
                // uploadCroppedImage.
                startActivityForResult(intent, 2);
            } else if (requestCode == 2) {
                uploadCroppedImage(data);
            }
        }
    }

    private void setListeners() {
        choicePhotoLayout.setOnClickListener(new ContractAvatarPickClick(this));

        backLayout.setOnClickListener(new TeamCreatorContractBackClick(this));

        nextLayout.setOnClickListener(new TeamCreatorContractNextClick(this));

        // ContractNameTextWatcher is attached to the intro field, while the name field gets
        // ContractTeamNameTextWatcher below.
        teamIntroEdit.addTextChangedListener(new ContractNameTextWatcher(this));

        // Filters act on each edit before the text is stored, so the watcher added next only sees
        // text that passed the emoji filter and the length filter with limit 10.
        teamNameEdit.setFilters(new InputFilter[] {new EmojiInputFilter(), new InputLengthFilter(this, 10, false)});

        teamNameEdit.addTextChangedListener(new ContractTeamNameTextWatcher(this));
    }

    private void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lightCLOSE_ACTIVITY_TEAM_CREATOR");

        closeReceiver = new CloseActivityReceiver(this);

        registerReceiver(closeReceiver, intentFilter);
    }

    private void uploadCroppedImage(Intent data) {
        // When offline, a toast is shown and no upload starts; a null result Intent also starts
        // nothing and shows no loading.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        if (data != null) {
            String path = data.getStringExtra("data");
            showLoading();

            // The same value goes on the upload bean and to the callback, which also holds this
            // activity.
            long sn = BaseApplication.app.getSn();
            UploadBean uploadBean = new UploadBean();
            uploadBean.setSN(sn);
            uploadBean.setFilePath(path);
            uploadBean.setFileType(7);

            OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean,
                    new ContractUploadCallback(this, sn));
        }
    }
}
