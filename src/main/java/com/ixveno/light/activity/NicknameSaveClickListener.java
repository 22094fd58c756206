/*
 * Handles the two banner buttons of the nickname screen through a debounced click listener. Back
 * leaves through onBackPressed. Next trims the typed nickname, runs the local anti-spam check,
 * hides the keyboard, posts the nickname on the event bus under code 8002 and finishes the
 * activity.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class NicknameSaveClickListener extends DebouncedClickListener {

    final ModifyNicknameActivity activity;

    NicknameSaveClickListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.activity_banner_back_ll) {
            activity.onBackPressed();
        } else if (viewId == R.id.activity_banner_next_ll) {
            String nickname = activity.nameEditText.getText().toString().trim();
            // When localAnti returns true the save is dropped: no event is posted and the screen
            // stays open.
            if (AntiSpamUtils.localAnti(nickname)) {
                return;
            }
            KeyboardUtils.hideKeyboard(activity, activity.nameEditText, 0);
            // The nickname leaves this screen only through this event, since no activity result is
            // set before finish.
            EventBusHelper.post(new EventMessage<>(8002, nickname));
            activity.finish();
        }
    }
}
