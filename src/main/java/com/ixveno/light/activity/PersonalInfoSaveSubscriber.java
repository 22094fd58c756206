/*
 * Handles the reply to saving the personal info edited in PersonalInfoEditActivity. On success, it
 * writes the new avatar, nickname, gender and birthday into the locally stored current user. It
 * then posts event 8001, updates the IM name and avatar, sends an edit-success broadcast and
 * finishes with RESULT_OK. On failure, it shows a toast. Both completion and error dismiss the
 * loading indicator.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.R;
import com.ixveno.light.bean.EditPersonalInfoBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class PersonalInfoSaveSubscriber extends BaseObserver<EditPersonalInfoBean> {
	final PersonalInfoEditActivity activity;

	PersonalInfoSaveSubscriber(PersonalInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(EditPersonalInfoBean t) {


	}

	public void onComplete() {
		super.onComplete();

		activity.dismissLoading();
	}

	public void onError(Throwable t) {
		super.onError(t);
		t.printStackTrace();
		// Routes errors through onComplete, so the loading indicator is dismissed either way.
		onComplete();
	}

	public void onNext(EditPersonalInfoBean editPersonalInfoBean) {
		super.onNext(editPersonalInfoBean);

		// The fallback toast text, used when there is no reply or the server gives no error
		// message.
		String errMsg = "提交数据失败";
		if (editPersonalInfoBean != null) {
			if (editPersonalInfoBean.isResult()) {

				String avatarUrl = editPersonalInfoBean.getAvatar();

				UserDaoImpl userDao = UserDaoImpl.getInstance();
				// The user is looked up by the app's current uid. If no local record exists, the
				// local update is skipped, but the event below is still posted with a null user.
				User user = userDao.getUserById(BaseApplication.app.getUid());
				if (user != null) {
					user.setAvatar(avatarUrl);
					user.setNickname(activity.nickname);
					// Gender is matched against the localized male label: that label stores 1, and
					// any other text stores 0.
					if (activity.gender.equals(activity.getString(R.string.str_gender_male))) {
						user.setGender(1);
					} else {
						user.setGender(0);
					}

					user.setBirthday(activity.birthday);

					userDao.updateUser(user);
				}

				EventBusHelper.post(new EventMessage<User>(8001, user));


				//刷新IM用户名称和头像
				IMUtils.changePersonalNameAndAvatar(activity.nickname, avatarUrl);
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("lightBROADCAST_EDIT_USER_INFO_SUCCESS");
				activity.sendBroadcast(broadcastIntent);

				// The result is set before finish so that the caller receives RESULT_OK.
				activity.setResult(Activity.RESULT_OK);

				activity.finish();
			} else {
				// The server's own error message is preferred when it is not empty.
				activity.showToast(!TextUtils.isEmpty(editPersonalInfoBean.getErrorMsg()) ? editPersonalInfoBean.getErrorMsg() : errMsg, false);
			}
		} else {
			activity.showToast(errMsg, false);
		}
	}
}
