/*
 * Observer for the category submit request. onNext decides the result from the bean: isResult true
 * returns selectedTags and finishes, false shows the bean's error message. onSuccess and onError
 * both hide the loading indicator, and onError also shows a failure toast.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.bean.EditPersonalInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.io.Serializable;

class SelectedTagSubmitCallback extends BaseObserver<EditPersonalInfoBean> {
    final SelectedRecommendTagActivity activity;

    SelectedTagSubmitCallback(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();

        // Loading is dismissed before the base class handles the error.
        super.onError(e);

        // 提交数据失败
        activity.showToast("提交数据失败", false);

        e.printStackTrace();

    }

    @Override
    public void onSuccess(EditPersonalInfoBean bean) {
        activity.dismissLoading();
    }

    @Override
    public void onNext(EditPersonalInfoBean bean) {
        super.onNext(bean);

        // A null bean counts as failure and shows the same message as onError.
        if (bean != null) {
            if (bean.isResult()) {
                Intent intent = activity.getIntent();
                intent.putExtra("selectedList", (Serializable) activity.selectedTags);//选中的
                // The confirm listener returns the same selectedList extra.
                activity.setResult(Activity.RESULT_OK, intent);
                // Finishing here is the only exit of the submit path; on failure the screen stays
                // open.
                activity.finish();
            } else {
                activity.showToast(bean.getErrorMsg(), false);
            }
        } else {
            // 提交数据失败
            activity.showToast("提交数据失败", false);
        }
    }
}
