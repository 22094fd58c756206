/*
 * Settings screen with three toggles for notifications, sound and vibrate, each read from and
 * written through NotificationsUtils. initViews sets the toggles from the stored values and only
 * then attaches this activity as their listener; onCheckedChanged writes each user change back.
 * Switching notifications on or off also shows or hides notificationLayout and forces the sound
 * and vibrate toggles to match.
 */
package com.ixveno.light.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    private int uid;
    private ToggleButton notificationToggle;
    private ToggleButton soundToggle;
    private ToggleButton vibrateToggle;
    private  View notificationLayout;

    private void initViews(){
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(this);
        ((TextView)findViewById(R.id.activity_banner_title_tv)).setText(R.string.str_notification_tv);
        // This layout is visible only while the notification toggle is on, both at start-up and
        // after each change.
        notificationLayout=findViewById(R.id.notification_setting_notification_ll);
        notificationToggle=findViewById(R.id.notification_setting_notification_tb);
        soundToggle=findViewById(R.id.notification_setting_sound_tb);
        vibrateToggle=findViewById(R.id.notification_setting_vibrate_tb);
        if (NotificationsUtils.getSoundValue()){
            soundToggle.setChecked(true);
        }else{
            soundToggle.setChecked(false);
        }
        if (NotificationsUtils.getVibrateValue()){
            vibrateToggle.setChecked(true);
        }else{
            vibrateToggle.setChecked(false);
        }
        // With notifications off, sound and vibrate are shown unchecked whatever their stored
        // values.
        if (NotificationsUtils.getNotificationValue()){
            notificationLayout.setVisibility(View.VISIBLE);
            notificationToggle.setChecked(true);
        }else{
            notificationLayout.setVisibility(View.GONE);
            notificationToggle.setChecked(false);
            soundToggle.setChecked(false);
            vibrateToggle.setChecked(false);
        }
        // Listeners are attached after the initial setChecked calls, so loading the stored values
        // does not write them back through onCheckedChanged.
        notificationToggle.setOnCheckedChangeListener(this);
        soundToggle.setOnCheckedChangeListener(this);
        vibrateToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sound and vibrate changes each store only their own value. The notification toggle
        // changes visibility and both other settings.
        switch (buttonView.getId()){
            case R.id.notification_setting_sound_tb:
                NotificationsUtils.toggleSound(isChecked);
                break;
            case R.id.notification_setting_vibrate_tb:
                NotificationsUtils.toggleVibrate(isChecked);
                break;
            case R.id.notification_setting_notification_tb:
                if (isChecked){
                    notificationLayout.setVisibility(View.VISIBLE);
                    // Both values are stored in one call. The setChecked calls below fire this
                    // listener again for any toggle whose state actually changes, which stores
                    // that value a second time through toggleSound or toggleVibrate.
                    NotificationsUtils.toggleSoundVibrate(true);
                    vibrateToggle.setChecked(true);
                    soundToggle.setChecked(true);
                }else{
                    notificationLayout.setVisibility(View.GONE);
                    NotificationsUtils.toggleSoundVibrate(false);
                    vibrateToggle.setChecked(false);
                    soundToggle.setChecked(false);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_banner_back_ll:
                finish();
                break;
        }
    }
    @Override
    public String getTag() {
        return "提醒设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        setFullScreen(false);
        uid = BaseApplication.app.getUid();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
