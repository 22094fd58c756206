/*
 * Routes debounced taps on PersonalInfoEditActivity to their actions by view id: back, save,
 * avatar picking, the birthday and gender pickers, and the identity, nickname and organisation
 * editors. The pickers it shows are the timePicker and optionsPicker that PersonalInfoObserver
 * loads with the user's current birthday and gender. Ids not listed here do nothing.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.loginregister.SelectedRecommendTagActivity;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.picker.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.timeline.util.DisplayUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class PersonalInfoClickListener extends DebouncedClickListener {
    final PersonalInfoEditActivity activity;

    PersonalInfoClickListener(PersonalInfoEditActivity personalInfoEditActivity) {
        this.activity = personalInfoEditActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.activity_banner_back_ll:
                this.activity.onBackPressed();
                return;
            case R.id.activity_banner_right_tv:
                this.activity.saveInfo();
                return;
            // The avatar image and its caption open the same picker.
            case R.id.avatar_img:
            case R.id.change_avatar_tv:
                // Images only, one at a time, with camera capture through the
                // com.ixveno.light.fileprovider authority and portrait orientation. The 94 dp grid
                // cell is converted to pixels, and the choice returns to the activity under
                // request code 15.
                Matisse.from(this.activity).choose(MimeType.ofImage(), false).showSingleMediaType(true).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider")).maxSelectable(1).addFilter(new ImageSizeFilter(320, 320, 5242880)).gridExpectedSize(DisplayUtils.dp2px(94.0f)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new ImageLoaderEngine()).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(15);
                return;
            case R.id.birthday_rl:
                // Opens on the date PersonalInfoObserver.onNext last set, if a reply has arrived.
                this.activity.timePicker.show();
                return;
            case R.id.gender_rl:
                this.activity.optionsPicker.show();
                return;
            // Request code 16 lets the activity's result handling recognise the return from the
            // tag screen; both extras are set to true.
            case R.id.identity_rl:
                Intent intent = new Intent(this.activity, SelectedRecommendTagActivity.class);
                intent.putExtra("FROM_EDIT_USER_INFO", true);
                intent.putExtra("TAG_EDITT_JUDGE", true);
                this.activity.startActivityForResult(intent, 16);
                return;
            case R.id.name_rl:
                // The nickname shown now is passed as the NICKNAME extra, so the editor starts
                // from it.
                String nickname = this.activity.nameTv.getText().toString();
                Intent nicknameIntent = new Intent(this.activity, ModifyNicknameActivity.class);
                nicknameIntent.putExtra("NICKNAME", nickname);
                this.activity.startActivity(nicknameIntent);
                return;
            case R.id.org_rl:
                // Likewise, the organisation text on screen is handed to ModifyOrgActivity.launch.
                String org = this.activity.orgTv.getText().toString();
                ModifyOrgActivity.launch(this.activity, org);
                return;
            default:
                return;
        }
    }
}
