/*
 * Edits the signed-in user's profile card: avatar, nickname, gender, birthday, identity tags and
 * organisation. onCreate reads the AUTH_VERIFY flag, binds views, builds the date and gender
 * pickers, queries the current card from the server and asks for storage permission. Edits arrive
 * from pickers, activity results and event-bus messages, and most of them end in updateViews,
 * which enables the save button only when nickname, birthday, gender and identity text are all
 * non-empty. An avatar goes from gallery pick to crop screen to an OssUploader upload tagged with
 * a serial number, and handleUploadResult keeps the file id only if that number still matches.
 * saveInfo validates again and calls one of two request methods, depending on whether an avatar
 * file id was obtained.
 */
package com.ixveno.light.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.HomepageInfoBean;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.ImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.text.InputLengthFilter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.avatar.ImageCropActivity;
import com.ixveno.lightlibrary.widget.avatar.ImageCropHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalInfoEditActivity extends BaseActivity implements PermissionCallback {
    /**
     * Request codes that onActivityResult matches to route results; the crop screen's result comes
     * back under its own literal code, 21845.
     */
    private static final int REQUEST_CODE_SELECT_AVATAR = 15;
    private static final int REQUEST_CODE_SELECT_ORG = 16;
    /**
     * Intent extra key read by parseIntent into authVerify; a missing extra leaves the flag false.
     */
    public static final String AUTH_VERIFY = "AUTH_VERIFY";
    TextView titleTv;
    private TextView rightTv;
    private View nextLayout;
    ImageView avatarImg;
    TextView nameTv;
    TextView genderTv;
    TextView birthdayTv;
    TextView identityTv;
    TextView orgTv;
    private View changeAvatarView;
    /**
     * Created in initViews, so requestStoragePermission must run after initViews, as onCreate
     * orders them.
     */
    private PermissionRequester rxPermissions;

    String nickname;
    String gender;
    TimePickerView timePicker;
    OptionsPickerView<String> optionsPicker;
    private ConfirmPopupWindow saveTipDialog;
    /**
     * Sent in saveInfo as its decimal string via birthday + "", so a value of 0 goes out as "0".
     */
    long birthday;

    private boolean authVerify;// 是否是实名认证
    /**
     * Serial number of the latest avatar upload, or -1 before any upload. handleUploadResult
     * ignores results with another number: if uploads 5 and then 6 start, a late result for 5
     * leaves avatarFileId untouched.
     */
    long uploadSn = -1;
    /**
     * Zero means no avatar was uploaded in this session, which makes saveInfo call
     * editPersonalInfoWithoutAvatar instead of editPersonalInfo.
     */
    private int avatarFileId;
    private int avatarRotation;
    HomepageInfoBean homepageInfo;
    /**
     * initData appends 4 once per onCreate, so saveInfo's Gson call turns the list into "[4]".
     */
    private ArrayList<Integer> typeIds = new ArrayList<>();
    /**
     * Comma-joined tag ids and names, rebuilt from scratch on each tag-selection result; both stay
     * empty until one arrives.
     */
    private String tagIds = "";
    private String tagNames = "";
    private int mode = 0;
    private DebouncedClickListener clickListener;
    ArrayList<TagsBean.TagModel> selectedTags;

    /**
     * Listeners are built in the constructor so bindClickListeners can attach one debounced
     * instance to every row; it receives this activity to call back into it.
     */
    public PersonalInfoEditActivity() {
        clickListener = new PersonalInfoClickListener(this);
        selectedTags = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_edit);
        setStatusBarColor(getResources().getColor(R.color.white));
        setStatusBarTheme(true);
        // Order matters: the flag is read first, views and rxPermissions exist before data loading
        // and the permission request use them.
        parseIntent();
        initViews();
        initData();
        requestStoragePermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true subscribes the activity to the event bus, which is how onReceiveEvent
        // receives the nickname and organisation updates.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Code 8002 carries a nickname string; the view changes only when it is non-empty and
        // differs, then updateViews re-evaluates the save button.
        if (8002 == event.getCode()) {
            // 如果用户编辑了自己的昵称，更新UI
            if (null != event.getData()) {
                String nickname = (String) event.getData();
                if (!nameTv.getText().toString().equals(nickname) && !StringUtils.isEmpty(nickname)) {
                    nameTv.setText(nickname);
                    updateViews();
                }
            }
        } else if (8003 == event.getCode()) {// 更新工作单位或者学生学校
            if (null != event.getData()) {
                String org = (String) event.getData();
                if (!orgTv.getText().toString().equals(org) && !StringUtils.isEmpty(org)) {
                    orgTv.setText(org);
                } else if (StringUtils.isEmpty(org)) {
                    orgTv.setText("");
                }
            }
        }
    }

    private void initData() {
        typeIds.add(4);
        // Pickers are built before the server query starts.
        setupPickers();
        loadUserCardInfo();
    }

    private void loadUserCardInfo() {
        // Offline, the activity only shows a toast: no loading indicator, fields stay empty and
        // saving stays disabled.
        if (!SystemUtils.isNetworkAvailable()) {

            showToast(R.string.err_network_not_available, false);
            return;
        }
        // The loading indicator is shown before the query; PersonalInfoObserver gets the result
        // together with a reference to this activity.
        showLoading();
        UserRequestManager.obtain().queryUserNameCardInfo(new PersonalInfoObserver(this));
    }

    private void initViews() {
        rxPermissions = new PermissionRequester(this);
        titleTv = (TextView) findViewById(R.id.activity_banner_title_tv);
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        rightTv = (TextView) findViewById(R.id.activity_banner_right_tv);
        rightTv.setText(R.string.str_save);
        // Saving starts disabled; only updateViews enables it, once all required fields have text.
        rightTv.setEnabled(false);
        avatarImg = (ImageView) findViewById(R.id.avatar_img);
        changeAvatarView = findViewById(R.id.change_avatar_tv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        genderTv = (TextView) findViewById(R.id.gender_tv);
        birthdayTv = (TextView) findViewById(R.id.birthday_tv);
        identityTv = (TextView) findViewById(R.id.identity_tv);
        orgTv = (TextView) findViewById(R.id.org_tv);

        bindClickListeners();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            authVerify = intent.getBooleanExtra(AUTH_VERIFY, false);
        }
    }

    private void bindClickListeners() {
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(clickListener);
        rightTv.setOnClickListener(clickListener);
        avatarImg.setOnClickListener(clickListener);
        changeAvatarView.setOnClickListener(clickListener);
        findViewById(R.id.name_rl).setOnClickListener(clickListener);
        findViewById(R.id.gender_rl).setOnClickListener(clickListener);
        findViewById(R.id.birthday_rl).setOnClickListener(clickListener);
        findViewById(R.id.identity_rl).setOnClickListener(clickListener);
        findViewById(R.id.org_rl).setOnClickListener(clickListener);
    }

    private void setupPickers() {
        // The birthday wheel spans from 100 years before now up to now, and opens at the date
        // exactly 18 years before today.
        Date date = new Date();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        startDate.add(Calendar.YEAR, -100);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTime(date);
        defaultDate.add(Calendar.YEAR, -18);
        // 时间选择器
        timePicker = new TimePickerBuilder(this, new PersonalInfoTimeSelectListener(this))
                .setLayoutRes(R.layout.my_pickerview_time, new PersonalInfoCustomLayout(this))
                .setType(new boolean[]{true,true,true,false,false,false}).setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setBgColor(Color.parseColor("#d2d5db"))
                .setDividerColor(Color.parseColor("#19000000"))
                .build();

        // 性别选择器
        List<String> genderData = Arrays.asList(getResources().getStringArray(R.array.gender_array));
        // The listener gets the same list the wheel shows, so a selected index maps back to its
        // gender text.
        optionsPicker = new OptionsPickerBuilder(this, new OptionsPickerSelectListener(this, genderData))
                .setLayoutRes(R.layout.my_pickerview_options, new PersonalInfoPickerLayout(this))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setBgColor(Color.parseColor("#d2d5db"))
                .isDialog(false)
                .setDividerColor(Color.parseColor("#19000000"))
                .setDividerType(WheelView.DividerType.FILL)
                .build();
        optionsPicker.setPicker(genderData);
    }

    /**
     * 判断是否可以保存
     */
    final void updateViews() {
        nickname = nameTv.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
            rightTv.setEnabled(false);
            return;
        }
        String birthdayStr = birthdayTv.getText().toString();
        if (StringUtils.isEmpty(birthdayStr)) {
            rightTv.setEnabled(false);
            return;
        }

        gender = genderTv.getText().toString();
        if (StringUtils.isEmpty(gender)) {
            rightTv.setEnabled(false);
            return;
        }

        String tag = identityTv.getText().toString();
        if (StringUtils.isEmpty(tag)) {
            rightTv.setEnabled(false);
            return;
        }
        rightTv.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_SELECT_AVATAR == requestCode) {// 选取头像
                // Only the first picked item is used; the list is indexed without checking its
                // size.
                List<Item> selectedList = Matisse.obtainPathResult(data);
                String filePath = selectedList.get(0).getRealPath(this);
                avatarRotation = ImageUtils.readPictureDegree(filePath);
                // The picked original, not a cropped file, is wrapped in ImageCropHelper and
                // handed to ImageCropActivity, whose output returns under code 21845.
                File croped = new File(filePath);
                Uri cropedUri = Uri.fromFile(croped);
                ImageCropHelper helper = new ImageCropHelper(cropedUri);
                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("IMAGE_CROP_KEY", helper);
                startActivityForResult(intent, 21845);
            } else if (REQUEST_CODE_SELECT_ORG == requestCode) {// 选择身份标签
                selectedTags = (ArrayList<TagsBean.TagModel>) data.getSerializableExtra("selectedList");
                tagIds = "";
                tagNames = "";
                // The last tag gets no trailing comma: tags (3,"A") and (7,"B") give tagIds "3,7",
                // tagNames "A,B" and the text "A/B". An empty list leaves the identity text empty,
                // which disables saving.
                for (int i = 0; i < selectedTags.size(); i++) {
                    if (i == selectedTags.size() - 1) {
                        tagIds += selectedTags.get(i).getID();
                        tagNames += selectedTags.get(i).getName();
                    } else {
                        tagIds += (selectedTags.get(i).getID() + ",");
                        tagNames += (selectedTags.get(i).getName() + ",");
                    }
                }
                identityTv.setText(tagNames.replace(",", "/"));//多个用“/”
                updateViews();
            } else if (21845 == requestCode) {// 个人头像
                // The upload runs asynchronously; its result later reaches handleUploadResult,
                // which calls updateViews again.
                uploadAvatar(data);
                updateViews();
            }
        }
    }

    private void requestStoragePermission() {
        // The result comes back through this class's PermissionCallback methods.
        PermissionUtils.requestRxPermissions(this, rxPermissions, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Intent data) {
        // Offline, it returns before showing loading, so no indicator is left hanging.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Null data does nothing; otherwise the path under the "data" extra becomes the file to
        // upload.
        if (null != data) {
            String selectedAvatarPath = data.getStringExtra("data");
            showLoading();
            // A fresh serial number from the application is stored so the matching upload result
            // can be recognised.
            uploadSn = BaseApplication.app.getSn();
            UploadBean uploadBean = new UploadBean();
            uploadBean.setSN(uploadSn);
            uploadBean.setFilePath(selectedAvatarPath);
            uploadBean.setModelName("avatar");
            uploadBean.setFileType(1);
            OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean, new AvatarUploadCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public String getTag() {
        return "个人资料编辑页面";
    }

    @Override
    public void onNextEnable(String[] permissions) {
        // Both denial callbacks show the same storage rationale dialog.
        PermissionDialogs.showCustomPermissionDialog(this, R.string.tips_permission, R.string.permission_write_sd_card_rational_message);
    }

    @Override
    public void onNextDisable(String[] permissions) {
        PermissionDialogs.showCustomPermissionDialog(this, R.string.tips_permission, R.string.permission_write_sd_card_rational_message);
    }

    @Override
    public void onAllPermissionsGranted() {
        // Storage directories are created only after permission is granted.
        StoragePaths.initDirectory();
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Repeats updateViews' required-field checks, but shows a toast naming the first failure, and
     * adds a length limit and gender mapping.
     */
    final void saveInfo() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        nickname = nameTv.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
            showToast(R.string.err_register_nickname_empty, false);
            return;
        }

        // Characters counted by getChineseCount are added to the plain length: "ab中文" gives 4 plus
        // that count, checked against 20.
        int totalLength = nickname.length() + InputLengthFilter.getChineseCount(nickname);
        if (totalLength > 20) {
            showToast(R.string.err_register_nickname_len_invalid, false);
            return;
        }

        // 去除所有空格
        nickname = StringUtils.replaceBlank(nickname);
        // 生日
        String birthdayStr = birthdayTv.getText().toString();
        if (StringUtils.isEmpty(birthdayStr)) {
            showToast(R.string.identity_birthday_hint, false);
            return;
        }

        gender = genderTv.getText().toString();
        if (StringUtils.isEmpty(gender)) {
            showToast("请选择性别", false);
            return;
        }
        // Female maps to "2", male to "1"; any other text is sent as "".
        String genderStr = "";
        if (gender.equals(getString(R.string.str_gender_female))) {
            genderStr = "2";
        } else if (gender.equals(getString(R.string.str_gender_male))) {
            genderStr = "1";
        }

        String occupation = identityTv.getText().toString();
        if (StringUtils.isEmpty(occupation)) {
            showToast(R.string.identity_occupation_hint, false);
            return;
        }
        String org = orgTv.getText().toString().trim();

        Gson gson = new Gson();
        String tagIdsStr = gson.toJson(typeIds);
        if (occupation.equals(getString(R.string.str_identity_student_middle))) {

        } else if (occupation.equals(getString(R.string.str_identity_student_college))) {

        } else if (occupation.equals(getString(R.string.str_identity_working))) {

        }
        showLoading();
        // Both request variants send the same nickname, tags, organisation, gender code and
        // birthday string; only the first includes the uploaded avatar id.
        if (avatarFileId != 0) {
            UserRequestManager.obtain().editPersonalInfo(avatarFileId, nickname, tagIds, tagNames, org, genderStr, birthday + "", new PersonalInfoSaveSubscriber(this));
        } else {
            UserRequestManager.obtain().editPersonalInfoWithoutAvatar(nickname, tagIds, tagNames, org, genderStr, birthday + "", new PersonalInfoSaveSubscriberCopy(this));
        }
    }

    @Override
    public void onBackPressed() {
        // An enabled save button means every required field has text, so leaving prompts to save
        // or discard; otherwise back behaves normally.
        if (rightTv.isEnabled()) {
            saveTipDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this)
                    .setContent(getString(R.string.str_save_tip))
                    .setConfirmText(getString(R.string.str_save))
                    .setCancelText(getString(R.string.str_save_giveup))
                    .setConfirmListener(new PersonalInfoStepCallback(this))
                    .setCancelListener(new PersonalInfoFinishCallback(this))
                    .build();
            // The popup is centred over the page's root layout.
            saveTipDialog.showAtLocation((View) findViewById(R.id.personal_info_ll), Gravity.CENTER, 0, 0);
        } else {
            super.onBackPressed();
        }
    }

    void handleUploadResult(UploadBean uploadBean) {
        // Loading is dismissed before the serial check, so a stale result also hides the
        // indicator.
        dismissLoading();
        long sn = uploadBean.getSN();
        int fileId = uploadBean.getFileId();
        String filePath = uploadBean.getFilePath();
        if (sn == uploadSn) {
            avatarFileId = fileId;
            ImageLoadUtils.loadImageView(BaseApplication.app, filePath, avatarImg);
        }
        // Runs whether or not the serial matched, keeping the save button in step with the current
        // fields.
        updateViews();
    }

}
