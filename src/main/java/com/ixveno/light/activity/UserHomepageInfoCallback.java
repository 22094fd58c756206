/*
 * Applies the user home page info response to the activity. onNext works after the base class and
 * skips a destroyed or finishing activity and any null or failed response. Otherwise it stores the
 * dynamic counts, refreshes the tab titles, may switch to tab 1, fills the header and sets the app
 * bar expansion. onComplete and onError both stop the refresh and dismiss loading.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.UserHomepageInfoBean;
import com.ixveno.light.bean.UserHomepageUserBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserHomepageInfoCallback extends BaseObserver<UserHomepageInfoBean> {

    final UserHomePageActivity activity;

    UserHomepageInfoCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserHomepageInfoBean bean) {
    }

    @Override
    public void onNext(UserHomepageInfoBean bean) {
        super.onNext(bean);
        if (activity.isDestroyed() || activity.isFinishing() || bean == null || !bean.isResult()) {
            return;
        }
        // needsRefresh is cleared only for a usable response on a live activity.
        activity.needsRefresh = false;
        activity.dynamicCount = bean.getDynamicCount();
        activity.updateTabTitles();
        // With zero vlogs, the first load moves to tab 1 when shouldExpandTarget is set and
        // homePageIndex is not already 1.
        if (activity.dynamicCount != null && activity.dynamicCount.getSvlog() == 0) {
            if (activity.homePageIndex != 1 && activity.shouldExpandTarget && activity.isFirstPage) {
                activity.viewPager.setCurrentItem(1);
            }
        }
        UserHomepageUserBO userInfo = bean.getUserInfo();
        if (userInfo != null) {
            activity.headView.setParams(activity.headViewBuilder.isVerify(userInfo.isVerify()).centerImgUrl(userInfo.getAvatar()).statusInfo(userInfo.getStatusInfo()).over());
            activity.showUserHeader(userInfo);
            // Disabled accounts show only tag and gender, without the authentication list.
            if (!userInfo.isDisabled()) {
                activity.showAuthentication(userInfo);
            } else {
                activity.showGender(userInfo);
            }
        }
        // Only the first load uses shouldExpandTarget, and later loads always expand the app bar.
        // Clearing isFirstPage below makes later responses also skip the tab switch above.
        if (activity.isFirstPage) {
            activity.appBarLayout.setExpanded(activity.shouldExpandTarget);
        } else {
            activity.appBarLayout.setExpanded(true);
        }
        activity.isFirstPage = false;
    }

    @Override
    public void onComplete() {
        // Runs after a normal completion and, through onError, after a failure too.
        super.onComplete();
        activity.stopRefresh();
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Called directly so the refresh and loading stop on error too.
        onComplete();
    }
}
