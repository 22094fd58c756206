/*
 * Collects a name, a cover and an opening time for the paid order and enables completion only when
 * all three are set. The button state is checked again on every name edit and every cover shown. A
 * cover comes either from the gallery as a local path or, together with the name, from an earlier
 * room that ExistStudyRoomSettingActivity returns. roomOpenTime is only read in this class. It is
 * public, as are roomName and cover, as are the accessors used by the click listeners and the
 * dialog provider. The presenter reports success through setRoomSuccess, which closes the page.
 */
package com.ixveno.light.activity.studyRoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.bean.Cover;
import com.ixveno.light.bean.RoomInfoBO;
import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 设置赞助自习室信息: after paying for a sponsorship the sponsor names the room, picks its cover and
 * its opening time, or copies name and cover from a room sponsored before.
 */
public class StudyRoomInfoActivity extends BaseMvpActivity<StudyRoomInfoPresenter> implements StudyRoomView, TopToolbar.ToolbarClickListener {

    /**
     * Tells the gallery pick apart from the earlier-room result in onActivityResult.
     */
    private static final int REQUEST_PICK_COVER = 1;

    /**
     * Empty strings rather than null, so TextUtils.isEmpty treats unset values as missing.
     */
    public String roomName = "";
    public String roomOpenTime = "";
    public Cover cover;
    private String orderNo;
    /**
     * Exposed through getSimpleDateFormat; Locale.CHINA fixes the format's locale.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Built on first use in getTimeSelectDialog and reused afterwards.
     */
    private TimeSelectDialog timeSelectDialog;

    /**
     * Opens the page for the paid order orderNo, a room of seatCount seats for duration seconds.
     */
    public static void launch(Context context, String orderNo, int seatCount, int duration) {
        Intent intent = new Intent(context, StudyRoomInfoActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("seatCount", seatCount);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_room_info_activity;
    }

    @Override
    protected StudyRoomInfoPresenter loadPresenter() {
        return new StudyRoomInfoPresenter();
    }

    @Override
    protected void initView() {
        orderNo = getIntent().getStringExtra("orderNo");
        // Missing extras fall back to 0 seats and 0 seconds.
        int seatCount = getIntent().getIntExtra("seatCount", 0);
        int duration = getIntent().getIntExtra("duration", 0);
        this.<TopToolbar>findViewById(R.id.toolbar).setClickListerer(this);
        // Integer division by 3600 drops partial hours: 20 seats and 7200 seconds show "20座·2小时",
        // and 5400 seconds shows "1小时".
        this.<TextView>findViewById(R.id.tv_room_scale).setText(seatCount + "座·" + duration / 3600 + "小时");
        // One listener serves five views.
        StudyRoomClickListener clickListener = new ClickListenerProvider(this).invoke();
        findViewById(R.id.tv_old_setting).setOnClickListener(clickListener);
        findViewById(R.id.iv_enter).setOnClickListener(clickListener);
        findViewById(R.id.btn_complete).setOnClickListener(clickListener);
        findViewById(R.id.iv_select_open_date).setOnClickListener(clickListener);
        findViewById(R.id.et_open_time).setOnClickListener(clickListener);
        // The picked image comes back in onActivityResult under REQUEST_PICK_COVER.
        findViewById(R.id.iv_cover).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_COVER));
        this.<EditText>findViewById(R.id.et_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a name of only spaces leaves completion disabled.
                roomName = s.toString().trim();
                checkBtnCompleteEnable();
            }
        });
        // The cover starts as null, so this first check always disables the button.
        checkBtnCompleteEnable();
    }

    @Override
    protected void initData() {
        presenter.isExistOldList(this, new GroupOldSettingVisibility(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_COVER) {
            // If no path can be resolved, the current cover stays.
            String path = FileUtil.getPathFromUri(this, data.getData());
            if (path != null) {
                // A cover without an id is a local file; it is uploaded on completion.
                Cover picked = new Cover();
                picked.setUrl(path);
                showCover(picked);
            }
        } else if (requestCode == ExistStudyRoomSettingActivity.REQUEST_CODE) {
            RoomInfoBO room = data.getParcelableExtra(ExistStudyRoomSettingActivity.SUPPORTED_ITEM_KEY);
            if (room != null) {
                // setText fires the name watcher, which updates roomName and the button state.
                this.<EditText>findViewById(R.id.et_name).setText(room.getName());
                // A room without a cover keeps the cover already chosen.
                if (room.getCover() != null) {
                    showCover(room.getCover());
                }
            }
        }
    }

    private void showCover(Cover cover) {
        // The field is set before the check, so the button sees the new cover.
        this.cover = cover;
        ImageLoadUtils.loadImageView(this, cover.getUrl(), this.<ImageView>findViewById(R.id.iv_cover));
        checkBtnCompleteEnable();
    }

    /**
     * Completing needs a name, a cover and an opening time.
     */
    public final void checkBtnCompleteEnable() {
        // For example, with a name and a cover but no opening time, the button stays disabled.
        findViewById(R.id.btn_complete).setEnabled(!TextUtils.isEmpty(roomName) && cover != null && !TextUtils.isEmpty(roomOpenTime));
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormat;
    }

    public final TimeSelectDialog getTimeSelectDialog() {
        // Lazy creation: later calls return the same dialog.
        if (timeSelectDialog == null) {
            timeSelectDialog = new TimeDialogProvider(this).invoke();
        }
        return timeSelectDialog;
    }

    @Override
    public void setRoomSuccess() {
        showToast("自习室设置成功", true);
        // The page closes right after the success toast.
        finish();
    }

    @Override
    public void clickLeft() {
        finish();
    }

    @Override
    public String getTag() {
        return "设置自习室信息页";
    }
}
