/*
 * Builds and shows the user card dialog for a room user and wires its buttons to the click
 * handlers in this package. The card shows name, avatar and counts. Follow and add-friend buttons
 * are set only when the card is not the signed-in user's own. An unfollow needs confirmation
 * through a popup whose confirm action sends the request.
 */
package com.ixveno.light.usercard;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

public class UserCardUtils {

    /**
     * The holder class is loaded on the first `getShowUserCardUtils` call, which creates the
     * single instance then.
     */
    private static final class InstanceHolder {
        static final UserCardUtils instance = new UserCardUtils();
    }

    public static UserCardUtils getShowUserCardUtils() {
        return InstanceHolder.instance;
    }

    /**
     * The popup only has confirm and cancel texts; confirm runs `UnFollowAction` for this uid.
     */
    public void showUnFollowInfoCard(BaseActivity activity, final int uid) {
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(activity)
                .setConfirmText(activity.getResources().getString(R.string.str_confirm2))
                .setCancelText(activity.getResources().getString(R.string.str_cancel2))
                .setConfirmListener(new UnFollowAction(UserCardUtils.this, uid))
                .build()
                .show();
    }

    public void showUserInfoCard(final BaseActivity activity, final RoomUserInfo.RoomUserInfoBo userInfo, final UserCardListener listener) {
        UserCardDialog.Builder builder = new UserCardDialog.Builder(activity)
                .setName(userInfo.getNickname())
                .setPortrait(userInfo.getAvatar())
                .setFollowNumber(userInfo.getFollowUserCount() + "")
                .setFansNumber(userInfo.getFansCount() + "");

        // The dialog is created before the handlers because each of them needs this instance to
        // dismiss it.
        final UserCardDialog dialog = builder.create();
        builder.setReportClickListener(new ReportClickListener(UserCardUtils.this, dialog, listener));
        builder.setAvatarClickListener(new AvatarClickListener(UserCardUtils.this, dialog, userInfo, activity));
        // Compares the shown id with the signed-in uid; a match marks the card as the user's own
        // and it gets no follow or friend buttons.
        if (BaseApplication.app.getUid() != userInfo.getId()) {
            // An array so the request callback can change the state and later clicks on this card
            // see the new value.
            final boolean[] followState = new boolean[]{userInfo.isFollow()};
            boolean followsMe = userInfo.isFollowMe();
            builder.setFollowButton(followState[0], followsMe, new FollowClickListener(UserCardUtils.this, followState, userInfo, builder, followsMe, activity, dialog));

            builder.setFriendButton(userInfo.getId(), new AddFriendClickListener(UserCardUtils.this, dialog, listener, userInfo));
            builder.isSelf(false);
        } else {
            builder.isSelf(true);
        }
        dialog.show();
    }


    public interface UserCardListener {

        void addFriend(int userId);

        void report();
    }


}
