/*
 * Fills PersonalInfoEditActivity from the home-page info reply: title, display name, birthday,
 * gender, identity, organisation and avatar. The reply is stored in homepageInfo first. The
 * birthday and gender also position the timePicker and optionsPicker that
 * PersonalInfoClickListener later shows. Errors and unsuccessful replies show a toast, and both
 * onComplete and onError dismiss the loading view.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.light.bean.HomepageInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.Calendar;
import java.util.Date;

class PersonalInfoObserver extends BaseObserver<HomepageInfoBean> {
    final PersonalInfoEditActivity activity;

    PersonalInfoObserver(PersonalInfoEditActivity personalInfoEditActivity) {
        this.activity = personalInfoEditActivity;
    }

    // 完成请求
    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(HomepageInfoBean bean) {

    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        PersonalInfoEditActivity personalInfoEditActivity = this.activity;
        personalInfoEditActivity.dismissLoading();
        personalInfoEditActivity.showToast(personalInfoEditActivity.getString(R.string.err_get_data), false);
    }

    @Override
    public void onNext(HomepageInfoBean homepageInfoBean) {
        super.onNext(homepageInfoBean);
        // Stored before the check, so a failed or null reply also replaces the previous
        // homepageInfo.
        this.activity.homepageInfo = homepageInfoBean;
        if (this.activity.homepageInfo != null && this.activity.homepageInfo.isResult()) {
            HomepageInfoBean.UserInfoBean userInfo = this.activity.homepageInfo.getUserInfo();
            this.activity.titleTv.setText(R.string.personal_info_edit);
            // The display name comes from MemoNameUtils, given the nickname and user id.
            this.activity.nameTv.setText(MemoNameUtils.getName(userInfo.getNickname(), userInfo.getT_user_id()));
            this.activity.birthday = userInfo.getBirthday();
            // A missing birthday (0 or negative) is replaced. Calendar fields 1, 2 and 5 are YEAR,
            // MONTH and DAY_OF_MONTH, so in year Y this gives 1 January of Y−20, with the time of
            // day left at the current time.
            if (this.activity.birthday <= 0) {
                Calendar instance = Calendar.getInstance();
                instance.set(1, instance.get(1) - 20);
                instance.set(2, 0);
                instance.set(5, 1);
                this.activity.birthday = instance.getTimeInMillis();
            }
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(new Date(this.activity.birthday));
            this.activity.timePicker.setDate(instance2);
            // The label and the picker both come from the same birthday instant; the label uses
            // DATE_FORMAT_YMD_EN2.
            this.activity.birthdayTv.setText(DateTimeUtils.toString(new Date(this.activity.birthday), DateTimeUtils.DATE_FORMAT_YMD_EN2));
            // 性别选择器
            if (userInfo.getGender() == 1) {
                this.activity.genderTv.setText(R.string.str_gender_male);
                this.activity.optionsPicker.setSelectOptions(1);
            } else {
                this.activity.genderTv.setText(R.string.str_gender_female);
                this.activity.optionsPicker.setSelectOptions(2);
            }
            // Left unchanged when the category is null, so the label keeps its earlier text.
            if (userInfo.getCategory_name() != null) {
                this.activity.identityTv.setText("" + userInfo.getCategory_name());
            }
            String department = userInfo.getDepartment();
            // An empty department likewise keeps the current text.
            if (!StringUtils.isEmpty(department)) {
                this.activity.orgTv.setText(department);
            }
            // Glide加载用户头像
            ImageLoadUtils.loadImageView(this.activity, userInfo.getAvatar() + OssImageUtils.getMaxUserAvatarResizeStyle(), this.activity.avatarImg);
        } else {
            // A null reply carries no message, so the generic data-error string is shown.
            String errorMsg = this.activity.homepageInfo != null ? this.activity.homepageInfo.getErrorMsg() : null;
            if (StringUtils.isEmpty(errorMsg)) {
                PersonalInfoEditActivity personalInfoEditActivity = this.activity;
                personalInfoEditActivity.showToast(personalInfoEditActivity.getString(R.string.err_get_data), false);
                return;
            }
            this.activity.showToast(errorMsg, false);
        }
    }
}
