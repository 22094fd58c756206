/*
 * Runs the treehole intercom screen, where the user tunes a channel number and talks with others
 * in a voice room. onCreate reads the channel number, name and object type from the intent. If a
 * floating intercom window is already showing the same channel, it reuses that channel's name and
 * treats the entry as coming from a channel; if no floating window is showing, it initialises the
 * RTC manager. The activity then binds IntercomViewModel and observes its LiveData to drive
 * loading, avatars, speaking indicators, the wave view, report dialogs and result popups. Entering
 * the channel waits for the notice popup's onAgree and, if needed, the microphone permission.
 * Picked images or videos are uploaded to the wall, with progress shown in indicatorView.
 */
package com.ixveno.light.treehole.intercom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.jzvd.Jzvd;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.R;
import com.ixveno.light.bean.InterComRoomUserBO;
import com.ixveno.light.databinding.ActivityIntercomBinding;
import com.ixveno.light.download.KeyboardVisibilityListener;
import com.ixveno.light.util.OverlayPermissionUtils;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.post.upload.diary.VideoCreator;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.timeline.util.TouchAreaHelper;
import com.ixveno.light.treehole.fragment.MatisseFragment;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.treehole.widget.IntercomNoticePopup;
import com.ixveno.light.treehole.widget.IntercomWallView;
import com.ixveno.light.treehole.widget.IntercomWallListener;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.NetworkUtils;
import com.ixveno.lightlibrary.util.RecordPermissionManager;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.TipPopupWindow;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives the notice popup's agree click, permission results, keyboard show/hide events and
 * wall upload requests.
 */
public class IntercomActivity extends BaseActivity
        implements IntercomNoticePopup.AgreeCallback, PermissionCallback, KeyboardVisibilityListener.KeyboardListener, IntercomWallListener {
    /**
     * Both launch overloads write this extra through the literal "channelNo", which matches this
     * key.
     */
    public static final String CHANNEL_NO_KEY = "channelNo";
    /**
     * Read in onCreate but set by neither launch overload, so the name may come only from the
     * floating window's stored name.
     */
    public static final String CHANNEL_NAME_KEY = "channelName";
    /**
     * When true, the channel is joined with requestSuccess(true), the first-time guide is skipped
     * and clickIntercomEntry is allowed to tap the entry view.
     */
    public static final String IS_AUTO_SEARCH = "IS_AUTO_SEARCH";


    /**
     * Read in onCreate but never set by the launch overloads; onCreate also forces the field true
     * when the floating window already holds the same channel.
     */
    public static final String IS_FROM_CHANNEL = "is_from_channel";
    public static final String OBJECT_TYPE="objectType";
    private boolean isFromChannel;//是否从频道点击进来

    ActivityIntercomBinding binding;
    IntercomViewModel viewModel;

    /**
     * When false, onDestroy skips viewModel.releaseAll() but still stops the heartbeat and clears
     * the avatar map.
     */
    boolean shouldReleaseOnDestroy = true;

    /**
     * Reused on every volume update and cleared before each refill, so it only ever holds uids
     * from the latest volume list.
     */
    private ArrayList<Integer> speakingUids = new ArrayList<>();
    //是否安排了自动隐藏任务
    boolean isAutoHideScheduled = false;
    /**
     * Posted to the main handler by scheduleAutoHide 2000 ms after the local speaking flag drops
     * to 0, and removed again if speaking resumes first.
     */
    private Runnable autoHideTask = new WaveStopRunnable(this);
    private MatisseFragment matisseFragment;
    /**
     * Shows upload progress as a percentage through setProgressText; upload() resets its
     * animation, alpha and text before each upload.
     */
    TextView indicatorView;
    private KeyboardVisibilityListener callManager;//键盘状态变化监听
    private Group guideGroup;//首次进入引导

    /**
     * Shapes the channel input into a two-digit number, a dot and decimals, for example typing 1,
     * 2, 3 gives "1", then "12.", then "12.3". It works together with the LengthFilter(5) that
     * initView places before it.
     */
    static class DecimalInputFilter implements InputFilter {

        private String dotSeparator = ".";
        /**
         * Held weakly, so get() may return null after the view is gone; the cursor move and
         * delayed append are then skipped.
         */
        private WeakReference<EditText> editRef;

        public DecimalInputFilter(EditText editText) {
            editRef = new WeakReference<>(editText);

        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int sourceLen = source.length();
            int destLen = dest.length();
            // An empty replacement with start equal to end means characters are being removed, so
            // deletions always pass through unchanged.
            boolean deletingCompletResponse = end == start && source.length() == 0;
            //删除字符时不拦截
            if (deletingCompletResponse) {
                return null;
            }

            //已有两位时，在新输入前自动补小数点
            if (destLen == 2) {
                if(source.toString().equals(".")) {
                    return null;
                }
                if (deletingCompletResponse){
                    return null;
                }
                return "." + source;
            }

            //禁止输入.
            if (source.toString().equals(dotSeparator)) {
                return "";
            }


            //输入数字时，如果存在.代表用户输入的是小数，需要判断当前输入的字符位置
            if (dest.toString().contains(dotSeparator)) {
                if (dstart > 2) {//插入点在小数点之后，正常输入
                    return null;
                }
                // 光标移到末尾，稍后再追加本次输入
                EditText editText = editRef.get();
                if (editText != null) {
                    editText.setSelection(destLen);
                    editText.postDelayed(new TextAppendRunnable(this, editText, source), 10L);
                }

                //本次输入由延迟任务追加
                return "";
            }
            //输入满两位时自动补小数点
            if (sourceLen + destLen == 2) {
                return source + ".";
            }

            //其余情况正常输入
            return null;
        }


    }


    /**
     * 在根布局完成渲染后执行
     */
    private void postLayoutUpdate() {
        // DailyNoticeRunnable is posted on the root view so it runs after the current layout pass.
        // It is not posted once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        binding.getRoot().post(new DailyNoticeRunnable(this));
    }


    /**
     * 正在上墙上传时提示用户
     *
     * @return true 正在上传， false 未在上传
     */
    final boolean isUploadBlocked() {
        // Upload type 3 is the video path, matching upload(), where type 3 is compiled before
        // uploading; every other type gets the image message.
        WallUploadStateBO uploadState = viewModel.uploadStateLive.getValue();
        if (uploadState.isUploading()) {
            showToast(uploadState.getUploadType() == 3 ? "视频上墙中，请稍后..." : "图片上墙中，请稍后...", false);
            return true;
        }
        return false;
    }

    public static void hideKeyboard(View v) {
        // Uses the window token of the given view, so any attached view in the window can be
        // passed.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initView() {
        // Enlarges the touch targets of the three small header buttons by 50 on each side.
        TouchAreaHelper.expandTouchArea(binding.backButton, 50);
        TouchAreaHelper.expandTouchArea(binding.rightImage, 50);
        TouchAreaHelper.expandTouchArea(binding.leftImage, 50);
        binding.waveView.setVisibility(View.GONE);
        binding.waveView.stopWave();
        // Rule scroll positions go straight to the view model, which can later send a position
        // back through channelAction to scrollRuleBack.
        binding.ruleView.setOnRuleScrollListener(viewModel);

        // LengthFilter(5) runs first, so the field holds at most five characters, such as "12.34",
        // before DecimalInputFilter reshapes the input.
        binding.inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), new DecimalInputFilter(binding.inputEditText)});
        binding.backButton.setOnClickListener(this::handleBackClick);
        // The cursor stays hidden until the field is touched and is hidden again in keyBoardHide.
        binding.inputEditText.setCursorVisible(false);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams();
        // The activity runs full screen, so on API 23 and above the back button is pushed below
        // the status bar; on older versions its top margin is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_16), ScreenUtils.getStatusBarTop(getApplicationContext()), 0, 0);

        } else {
            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_16), 0, 0, 0);
        }

        // The divider consumes every touch, so taps on it never reach the views beneath.
        binding.divider.setOnTouchListener((view, motionEvent) -> true);
        binding.inputEditText.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                binding.inputEditText.setCursorVisible(true);
            }
            // Returning false lets the EditText still handle the touch for focus and the keyboard
            // after the cursor is shown.
            return false;
        });
        binding.inputEditText.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * 启动对讲页面
     */
    public static void launch(Context context, String tallyId, String objectType,String whereClickTv) {
        // Puts the channel number and object type into the intent; FLAG_ACTIVITY_NEW_TASK is
        // required when the context is not an Activity, such as a service or the application.
        Intent intent = new Intent(context, IntercomActivity.class);
        intent.putExtra(OBJECT_TYPE, objectType);
        intent.putExtra("channelNo", tallyId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, plus IS_AUTO_SEARCH, which makes the page join and search
     * automatically once the channel is entered.
     */
    public static void launch(Context context, String tallyId, boolean autoSearch, String objectType,String whereClickTv) {
        Intent intent = new Intent(context, IntercomActivity.class);
        intent.putExtra(OBJECT_TYPE, objectType);
        intent.putExtra("channelNo", tallyId);
        intent.putExtra(IS_AUTO_SEARCH, autoSearch);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void showToast(String msg) {
        if (isFinishing()) {
            return;
        }
        // Builds a custom toast from intercom_toast and lifts it by a third of the screen height
        // through the container's bottom margin; the text is centred only if tv_toast exists.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(this).inflate(R.layout.intercom_toast, null);
        toast.setView(view);
        TextView t = (TextView) toast.getView().findViewById(R.id.tv_toast);
        FrameLayout container = (FrameLayout) toast.getView().findViewById(R.id.container);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
        lp.bottomMargin = ScreenUtils.getHeight(this) / 3;
        container.setLayoutParams(lp);
        if (t != null) {
            t.setText(msg);
            t.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so resources are resolved as if the
        // font scale were 1 and the screen ignores the system font size setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1 triggers getResources(), which writes the default
        // configuration back before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * imChannelMsg and swAndImActionProcess both receive every EventMessage and each picks its own
     * codes. On code 90000010, the message is dropped while wallView is not assigned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imChannelMsg(EventMessage eventMsg) {
        if (eventMsg != null) {
            switch (eventMsg.getCode()) {
                // Code 90000006 carries a raw Map from IM that is forwarded to the view model; it
                // is ignored if the view model or the data is null.
                case 90000006:
                    if (viewModel != null) {
                        Map map = (Map) eventMsg.getData();
                        if (map != null) {
                            viewModel.updateUIFromIm(map);
                        }
                    }
                    break;
                case 90000010:
                    //弹幕
                    Map map = (Map) eventMsg.getData();
                    if (map != null && wallView != null) {
                        wallView.postMessage(map);
                    }
                    break;
            }
        }
    }

    /**
     * Maps the view model's loading flag onto the base class's loading dialog.
     */
    public void isShowLoading(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading(true);
        } else {
            dismissLoading();
        }
    }


    @Override
    public void keyBoardShow(int kyBoardHeight) {

    }

    @Override
    public void keyBoardHide(int kyBoardHeight) {
        if (viewModel != null) {
            // Setting channelNumber to its own current value still notifies active observers, so
            // views bound to it refresh with the stored number.
            String mInputFrequency = viewModel.channelNumber.getValue();
            viewModel.channelNumber.setValue(mInputFrequency);
            binding.inputEditText.setCursorVisible(false);
        }
    }

    /**
     * The same listener instance has to be passed to both requestAudioFocus and abandonFocus, so
     * it is kept in a field.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener2 = new AudioFocusListener(this);

    /**
     * Passing true requests transient focus on the music stream, passing false abandons it; each
     * returns true only when the AudioManager result is 1, the granted value.
     */
    public boolean muteAudio(boolean mute) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (mute) {
            int result = audioManager.requestAudioFocus(audioFocusListener2
                    // Use the music stream.
                    , AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == 1;
        } else {
            return audioManager.abandonAudioFocus(audioFocusListener2) == 1;
        }
    }

    @Override
    public void onAgree(int checkId) {
        // Joins at once if the microphone permission is already held; otherwise it requests
        // RECORD_AUDIO, and a grant ends up in onAllPermissionsGranted with the same join logic.
        if (RecordPermissionManager.getInstance().isHasRecordPermission(getApplicationContext())) {
            viewModel.enterChannel(isFromChannel, () -> {
                // Only auto-search or channel entries ask the view model for requestSuccess(true)
                // after joining; a manual entry just joins.
                if (getIntent().getBooleanExtra(IS_AUTO_SEARCH, false) || isFromChannel) {
                    viewModel.requestSuccess(true);
                }
            });
        } else {
            PermissionUtils.requestRxPermissions(this, new PermissionRequester(this), this, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onAllPermissionsGranted() {
        viewModel.enterChannel(isFromChannel, () -> {
            if (getIntent().getBooleanExtra(IS_AUTO_SEARCH, false) || isFromChannel) {
                viewModel.requestSuccess(true);
            }
        });
    }

    /**
     * Refusing the microphone permission, whether or not it can be asked again, dismisses loading
     * and closes the page without joining.
     */
    @Override
    public void onNextDisable(String[] perArr) {
        dismissLoading();
        finish();
    }

    @Override
    public void onNextEnable(String[] perArr) {
        dismissLoading();
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swAndImActionProcess(EventMessage msg) {
        // Code 90000008 closes the page; every other code is handled by imChannelMsg or ignored.
        switch (msg.getCode()) {
            case 90000008:
                finish();
                break;
        }
    }

    @Override
    public String getTag() {
        return "树洞频道连线页";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(true);
        // Stops any JZVideo players before the intercom audio starts.
        Jzvd.releaseAllVideos();

        String channelNo = getIntent().getStringExtra("channelNo");
        String channelName = getIntent().getStringExtra("channelName");
        String objectType=getIntent().getStringExtra(OBJECT_TYPE);
        this.isFromChannel = getIntent().getBooleanExtra(IS_FROM_CHANNEL, false);
        // While the floating intercom window is active, the RTC manager is not initialised again;
        // it is only initialised when no floating window exists.
        if (BaseApplication.isIntercomFloat) {
            //对讲悬浮窗存在且频道一致时，沿用原频道信息
            if (channelNo != null && channelNo.equals(BaseApplication.mChannelNo)) {
                if (StringUtil.isEmpty(channelName)) {
                    channelName = BaseApplication.mChannelName;
                }
                this.isFromChannel = true;//频道一致，按从频道进入处理
            }
        } else {//悬浮窗不存在时初始化
            AliRtcManager.getInstance().init(false);
        }
        // The view model must exist before the binding, because the binding and every observer
        // below read from it.
        viewModel = ViewModelProviders.of(this).get(IntercomViewModel.class);
        viewModel.setStatisticsParams(objectType);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intercom);
        binding.setIntercomViewModel(viewModel);
        viewModel.getIsShowLoading().observe(this, this::isShowLoading);
        viewModel.getBlurImageUrl().observe(this, this::loadBlurImage);
        viewModel.getShowLocalUserSpeakView().observe(this, this::updateLocalSpeakWave);
        viewModel.audioVolumeList.observe(this, this::updateSpeakingIndicators);
        viewModel.intercomRoomUser.observe(this, this::reportUser);
        viewModel.roomUserDetail.observe(this, this::handleRoomUserInfo);
        viewModel.channelAction.observe(this, this::scrollRuleBack);
        viewModel.getMsgWithActionModelMutableLiveData().observe(this, this::handleMessageAction);
        // Without a lifecycle owner, the data-bound views would not follow LiveData changes such
        // as channelNumber.
        binding.setLifecycleOwner(this);
        viewModel.channelNumber.setValue(channelNo);

        viewModel.setChannelName(channelName);
        viewModel.statusMessage.observe(this, this::hideWallView);
        viewModel.swStateLive.observe(this,new IntercomStateObserver(this));
        initView();
        // Sends the app's music-pause broadcast so other playback stops before the intercom
        // starts.
        sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
        // When the network is down, an error dialog is shown and setup stops here, so the keyboard
        // listener, indicatorView, guideGroup and wallView stay unassigned.
        if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
            showErrorDialog(getResources().getString(R.string.net_error));
            return;
        }

        postLayoutUpdate();

        callManager = new KeyboardVisibilityListener(this);
        callManager.setListener(this);
        indicatorView = findViewById(R.id.indicator);
        guideGroup = findViewById(R.id.group_guide);
        wallView = findViewById(R.id.intercom_wall_view);
        View.OnClickListener iknowClickListener = view -> {
            guideGroup.setVisibility(View.GONE);
            AppSettings.enterIntercomLink();
        };
        findViewById(R.id.iv_iknow).

                setOnClickListener(iknowClickListener);
        //首次进入且非自动搜索、非频道进入时显示引导
        if (AppSettings.isFirstEnterIntercomLink() && !getIntent().getBooleanExtra(IS_AUTO_SEARCH, false) && !isFromChannel) {
            guideGroup.setVisibility(View.VISIBLE);
            MainThreadUtils.postDelayed(() ->
                    {
                        guideGroup.setVisibility(View.GONE);
                        AppSettings.enterIntercomLink();
                    }, 5000L);
        }
    }

    private IntercomWallView wallView;

    private void hideWallView(String s) {
        // Any status message hides the wall view, whatever its text; the change is posted to the
        // UI thread.
        runOnUiThread(() -> wallView.setVisibility(View.GONE));
    }

    private void handleRoomUserInfo(RoomUserInfo.RoomUserInfoBo roomUserInfoBo) {
    }

    private void reportUser(InterComRoomUserBO roomUser) {
        // When LoginUtils2.login returns true, no report dialog opens.
        if (LoginUtils2.login(this)) {
            return;
        }
        // Opens report type 6 for the chosen room user's id, tagged with the current channel name.
        new ReportDlg(this).setType(6).setRelateID(String.valueOf(roomUser.getId())).setChannelName(viewModel.channelName.getValue()).show();
    }

    @Override
    protected void onDestroy() {
        // The heartbeat stops in every case, even when shouldReleaseOnDestroy keeps the rest of
        // the session alive.
        super.onDestroy();
        if (viewModel != null) {
            if (shouldReleaseOnDestroy) {
                viewModel.releaseAll();
            }
            viewModel.stopHeartBeat();
            SparseArray<ImageView> map = viewModel.userAvatarViews;
            if (map != null) {
                map.clear();
                // Nulling the map makes any later volume update return early from
                // updateSpeakingIndicators.
                viewModel.userAvatarViews = null;
            }
        }
        if (callManager != null) {
            callManager.removeListener();
            callManager = null;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true makes the base activity register for EventBus, which imChannelMsg and
        // swAndImActionProcess need.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is taken on every resume and only released in onStop, not in onPause.
        muteAudio(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        muteAudio(false);
    }

    /**
     * 启动对讲服务
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after each resume, so the intercom service is started again every time the page
        // returns to the foreground.
        IntercomService.startSelf(getApplicationContext());
    }

    /**
     * 滚动条恢复到之前位置
     */
    private void scrollRuleBack(Integer x) {
        if (binding != null && x != null) {
            binding.ruleView.scrollBack(x);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same path as the back button, with a null view.
        handleBackClick(null);
    }

    private void handleBackClick(View view) {
        hideKeyboard(binding.getRoot());
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "返回", "", "", "");
        // Inside a room, the user chooses between exiting (the cancel button, ExitAfterPostAction)
        // and shrinking to the floating window (the confirm button, LiveWindowAction); outside a
        // room the page simply closes.
        if (viewModel.inRoom) {
            ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this)
                    .setContent(getString(R.string.str_is_exit_channel))
                    .setCancelText(getString(R.string.str_exit))
                    .setContentTextGravityCenter()
                    .setConfirmText(getString(R.string.str_to_smail_window))
                    .setCancelListener(new ExitAfterPostAction(this))
                    .setConfirmListener(new LiveWindowAction(this))
                    .build().show();
        } else {
            finish();
        }
    }

    private void loadBlurImage(String url) {
        ImageLoadUtils.loadImageView(this, url, binding.moreButton);
    }

    /**
     * 显示悬浮窗，没有悬浮窗权限时跳转到权限设置页
     */
    public void showLiveWindowView() {
        // With overlay permission, event code 21 is posted and the page closes. On API 23 and
        // above without permission, the overlay settings screen is opened and the page stays open;
        // older versions post the event directly.
        if (OverlayPermissionUtils.hasPermissionOnActivityResult(BaseApplication.app)) {//已有悬浮窗权限
            //显示悬浮窗
            EventBusHelper.post(new EventMessage<>(21));
            finish();
        } else {
            //跳转到权限允许页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                settingsIntent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK is needed because the settings screen is started from the
                // Application context, not from this activity.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(settingsIntent);
            } else {
                EventBusHelper.post(new EventMessage<>(21));
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }


    private void showBottomPopup(String msg) {
        // Shows a centred tip popup whose button is handled by FinishClickListener.
        TipPopupWindow window = new TipPopupWindow(this, msg, new FinishClickListener(this));
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 更新UI音频视图
     *
     * @param audioInfos 说话者的音量信息
     */
    private void updateSpeakingIndicators(ArrayList<AudioVolumeBO> audioInfos) {
        // Keys of userAvatarViews are user ids mapped to their speaking-indicator views; with no
        // views there is nothing to update.
        if (viewModel == null || viewModel.userAvatarViews == null || viewModel.userAvatarViews.size() == 0) {
            return;
        }
        int leng = viewModel.userAvatarViews.size();
        //说话
        if (audioInfos != null) {
            speakingUids.clear();
            for (AudioVolumeBO audioInfo : audioInfos) {
                // Only volumes above 30 count as speaking. For example, [{"0", 50}, {"1234", 20}]
                // yields only the local uid, so only the local user's indicator is shown.
                if (audioInfo == null || audioInfo.mVolume <= 30) continue;
                //mUserId 为0 表示本地
                if ("0".equals(audioInfo.mUserId)) {
                    // The RTC reports the local user as "0", which is replaced by the app's own
                    // uid so it matches the avatar map keys.
                    speakingUids.add(BaseApplication.app.getUid());
                } else {
                    int mSdkId = Integer.parseInt(audioInfo.mUserId);
                    speakingUids.add(mSdkId);
                }
            }
            //有人说话时，只显示说话者的指示
            if (speakingUids.size() != 0) {
                for (int i = 0; i < leng; i++) {
                    int mSdkId = viewModel.userAvatarViews.keyAt(i);
                    ImageView imageView = viewModel.userAvatarViews.get(mSdkId, null);
                    if (imageView != null) {
                        if (speakingUids.contains(mSdkId)) {
                            //说话
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
        }
        //没有人音量超过 30 时全部隐藏
        for (int i = 0; i < leng; i++) {
            int mSdkId = viewModel.userAvatarViews.keyAt(i);
            ImageView imageView = viewModel.userAvatarViews.get(mSdkId, null);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void updateLocalSpeakWave(Integer integer) {
        if (integer == null) {
            integer = 0;
        }
        // A value of 1 shows and starts the wave and cancels any pending hide; 0 schedules the
        // hide; any other value is ignored, and null counts as 0.
        if (integer == 1) {
            if (binding.waveView.getVisibility() == View.GONE) {
                binding.waveView.setVisibility(View.VISIBLE);
            }
            binding.waveView.startWave();
            scheduleAutoHide(true);//取消自动隐藏
        } else if (integer == 0) {
            scheduleAutoHide(false);//安排自动隐藏
        }
    }

    private void scheduleAutoHide(boolean cancel) {
        if (cancel) {
            MainThreadUtils.getMainHandler().removeCallbacks(autoHideTask);
            isAutoHideScheduled = false;
        } else if (!isAutoHideScheduled) {
            isAutoHideScheduled = true;
            MainThreadUtils.getMainHandler().postDelayed(autoHideTask, 2000L);
        }
    }

    private void handleMessageAction(IntercomResult actionModel) {
        if (actionModel == null) {
            return;
        }
        // Action codes: 1 shows a toast and closes the page, 3 shows the tip popup, 4 shows the
        // low-version popup, 5 shows the exit error dialog, 6 shows the custom toast, 7 opens the
        // media picker, and anything else shows a plain toast.
        switch (actionModel.getAction()) {
            case 1:
                showToast(actionModel.getmMsg(), actionModel.isSuccess());
                finish();
                break;
            case 3:
                showBottomPopup(actionModel.getmMsg());
                break;
            case 4:
                showLowVersionPopup(actionModel.isSuccess(), actionModel.getmMsg());
                break;
            case 5:
                showErrorDialog(actionModel.getmMsg());
                break;
            case 6:
                showToast(actionModel.getmMsg());
                break;
            case 7:
                // The picker does not open while a wall upload is running or while it is already
                // visible.
                if (isUploadBlocked()) {
                    return;
                }
                if (matisseFragment != null && matisseFragment.isVisible()) {
                    return;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Any leftover fragment tagged "matisse" is removed in the same transaction;
                // adding it to the back stack lets the back key dismiss the picker.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("matisse");
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                transaction.addToBackStack(null);
                matisseFragment = new MatisseFragment();
                matisseFragment.show(transaction, "matisse");
                break;
            default:
                showToast(actionModel.getmMsg(), actionModel.isSuccess());
                break;
        }
    }


    /**
     * 通知服务端上墙内容
     */
    final void requestUploadNotice(int mediaType, int authStatus, int id, int retry, int releaseTime, UploadCallback uploadCallback) {
        // Wraps the caller's callback in IntercomRequestObserver before handing the notice request
        // to the view model.
        viewModel.uploadNotice(mediaType, authStatus, id, retry, releaseTime, new IntercomRequestObserver(this, uploadCallback));
    }

    @Override
    public void upload(String url, int type, int authStatus, int id, long duration) {
        // The upload state is set first, so isUploadBlocked rejects a second pick while this
        // upload is running.
        viewModel.setUploadState(true, type);
        if (matisseFragment != null && matisseFragment.isVisible()) {
            matisseFragment.dismiss();
        }
        // Clears any running animation and restores full alpha so the indicator starts visible and
        // empty before progress arrives.
        indicatorView.clearAnimation();
        indicatorView.setAlpha(1);

        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText("");

        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(url);
        // File type 3 marks a video; every other media type is uploaded as file type 1.
        uploadBean.setFileType(type == 3 ? 3 : 1);

        UploadProgressListener uploadProgressListener = new UploadProgressListener(this, type, authStatus, id, duration);
        // Images go straight to OssUploader; videos are first compiled by VideoCreator, and
        // VideoCompileListener then uses the same bean and progress listener.
        if (type != 3) {
            OssUploader.getInstance(this).uploadImage(uploadBean, uploadProgressListener);
        } else {
            VideoCreator videoCreator = new VideoCreator(BaseApplication.app);
            videoCreator.setCompilerCallback(new VideoCompileListener(this, type, uploadBean, uploadProgressListener));
            videoCreator.createVideo();
        }
    }

    private void showErrorDialog(String responseString) {
        if (isFinishing()) {
            return;
        }
        // Posted on the root view so ExitConfirmRunnable runs after the pending layout, and
        // skipped once the activity is finishing.
        binding.getRoot().post(new ExitConfirmRunnable(this, responseString));
    }

    final void clickIntercomEntry() {
        boolean isAutoSearch = getIntent().getBooleanExtra(IS_AUTO_SEARCH, false);
        //是否是自动搜索的
        if (!isAutoSearch && !isFromChannel) {
            return;
        }
        View enterIcomView = findViewById(R.id.intercom_fm_in);
        enterIcomView.setClickable(true);
        // The tap is posted to the view's queue, so it runs after the current frame has been
        // handled.
        enterIcomView.post(() ->
        {
            enterIcomView.performClick();
        });
    }

    void setProgressText(int progress) {
        // Shows the raw progress value followed by "%", for example 45 becomes "45%".
        indicatorView.setText(progress + "%");
    }

    /**
     * Passed through requestUploadNotice to report whether the server accepted the wall upload
     * notice.
     */
    public interface UploadCallback {
        void onError();

        void onSuccess();
    }
}
