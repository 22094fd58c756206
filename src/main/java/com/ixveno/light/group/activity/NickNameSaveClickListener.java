/*
 * Debounced save handler for TeamNickNameActivity. It trims the typed nickname and stops if the
 * local anti-spam check returns true. Otherwise it submits the nickname, using the current user's
 * stored nickname when the field is empty.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.util.AntiSpamUtils;

class NickNameSaveClickListener extends NoDoubleClickListener {

    final TeamNickNameActivity activity;

    NickNameSaveClickListener(TeamNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Stored on the activity because NickNameUpdateCallback puts this value into its result
        // Intent.
        activity.nickname = activity.nameEdit.getText().toString().trim();

        if (AntiSpamUtils.localAnti(activity.nickname)) {
            return;
        }

        // an empty input falls back to the user's own nickname
        if (TextUtils.isEmpty(activity.nickname)) {
            // If no local user record exists for the current uid, an empty input submits nothing
            // at all.
            if (UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()) != null) {
                activity.nickname = UserDaoImpl.getInstance()
                        .getUserById(BaseApplication.app.getUid())
                        .getNickname();
                activity.submitNickname(activity.nickname);
            }
        } else {
            activity.submitNickname(activity.nickname);
        }
    }

}
