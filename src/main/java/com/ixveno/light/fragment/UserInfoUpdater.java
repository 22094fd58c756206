/*
 * Applies a user info reply to MineFragment. On both paths it dismisses loading and later stops
 * the refresh spinner; a successful result loads the avatar, fills in the name and fan count, and
 * stores authenticationType, avatarUrl, userId and isMyself for MineClickListener to read, while a
 * failed result shows the reply's error message as a toast. Every read of userInfo is
 * null-guarded, so a successful reply without it still updates the views with fallback values.
 */
package com.ixveno.light.fragment;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.HomeUserInfoBean;
import com.ixveno.light.bean.HomeUserInfoBean.UserInfoBean;
import com.ixveno.light.bean.HomeUserInfoBean.UserInfoBean.AuthenticationInfoBean;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserInfoUpdater extends Lambda<Unit> implements Function1<HomeUserInfoBean, Unit> {
    final MineFragment fragment;

    @Override
    public Unit invoke(HomeUserInfoBean homeUserInfoBean) {
        Intrinsics.checkParameterIsNotNull(homeUserInfoBean, "it");
        this.fragment.dismissLoading();
        if (homeUserInfoBean.isResult()) {
            UserInfoBean avatarInfo = homeUserInfoBean.getUserInfo();
            // The avatar URL goes through OssImageUtils.getWebp before loading; with no userInfo,
            // null is passed to getWebp.
            ImageLoadUtils.loadImageView(this.fragment.getContext(), OssImageUtils.getWebp(avatarInfo != null ? avatarInfo.getAvatar() : null), (RoundedImageView) this.fragment._$_findCachedViewById(ViewIds.iv_avatar));
            MineFragment mineFragment = this.fragment;
            UserInfoBean userInfo = homeUserInfoBean.getUserInfo();
            AuthenticationInfoBean authenticationInfo = userInfo != null ? userInfo.getAuthenticationInfo() : null;
            // Missing userInfo or authentication info leaves the type at 0.
            mineFragment.authenticationType = authenticationInfo != null ? authenticationInfo.getType() : 0;
            MineFragment mineFragment2 = this.fragment;
            UserInfoBean userInfo2 = homeUserInfoBean.getUserInfo();
            // String.valueOf turns a missing avatar into the text "null", not a null reference.
            mineFragment2.avatarUrl = String.valueOf(userInfo2 != null ? userInfo2.getAvatar() : null);
            TextView tv_name = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(tv_name, "tv_name");
            UserInfoBean userInfo3 = homeUserInfoBean.getUserInfo();
            tv_name.setText(userInfo3 != null ? userInfo3.getNickname() : null);
            TextView tv_fans_count = (TextView) this.fragment._$_findCachedViewById(ViewIds.tv_fans_count);
            Intrinsics.checkExpressionValueIsNotNull(tv_fans_count, "tv_fans_count");
            // Label is the fixed prefix followed by the fan count, e.g. a count of 42 appends
            // "42"; with no userInfo the appended null adds the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append("粉丝数:");
            UserInfoBean userInfo4 = homeUserInfoBean.getUserInfo();
            sb.append(userInfo4 != null ? Integer.valueOf(userInfo4.getFansCount()) : null);
            tv_fans_count.setText(sb.toString());
            MineFragment mineFragment3 = this.fragment;
            UserInfoBean userInfo5 = homeUserInfoBean.getUserInfo();
            // userId falls back to 0 and isMyself to false when userInfo is absent;
            // MineClickListener passes both to UserHomePageActivity.
            mineFragment3.userId = userInfo5 != null ? userInfo5.getId() : 0;
            MineFragment mineFragment4 = this.fragment;
            UserInfoBean userInfo6 = homeUserInfoBean.getUserInfo();
            mineFragment4.isMyself = userInfo6 != null ? userInfo6.isIsMyself() : false;
        } else {
            // A failed result leaves the fields stored by the previous load unchanged.
            this.fragment.showToast(homeUserInfoBean.getErrorMsg(), false);
        }
        // Both paths reach this point, so the spinner stops whether or not the result succeeded.
        AutoSwipeRefreshLayout refresh_layout = (AutoSwipeRefreshLayout) this.fragment._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refresh_layout, "refresh_layout");
        refresh_layout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    UserInfoUpdater(MineFragment mineFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = mineFragment;
    }
}
