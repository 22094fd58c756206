/*
 * Debounced click dispatcher for the team chat screen that switches on the clicked view's id.
 * Input controls (send, audio, emoji, more, text) first collapse the app bar and then forward to
 * the message fragment, but only when it is a YunXinMessageFragment. The back, share and team-data
 * ids call the activity, and the learning view logs a tracking event before showing the member
 * status popup.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class NewTeamBottomClickListener extends NoDoubleClickListener {
    final NewTeamActivity activity;

    NewTeamBottomClickListener(NewTeamActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
	// Fetched once before the switch; it may be null, which each branch checks before casting.
	Fragment messagefragment = activity.getMessagefragment();
	switch (view.getId()) {
	case R.id.fl_back:
	    activity.onBackPressed();
	    break;
	case R.id.buttonSendMessage:
	    // setExpanded(false, false) collapses the bar without animation, so it is already closed
	    // when the fragment changes the input layout.
	    activity.appBarLayout.setExpanded(false, false);

	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).onTextMessageSendButtonPressed();
	    }
	    break;
	case R.id.buttonAudioMessage:
	    activity.appBarLayout.setExpanded(false, false);

	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).switchToAudioLayout();
	    }
	    break;
	case R.id.emoji_button:
	    activity.appBarLayout.setExpanded(false, false);

	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).toggleEmojiLayout();
	    }
	    break;
	case R.id.buttonMoreFuntionInText:
	    activity.appBarLayout.setExpanded(false, false);
	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).toggleActionPanelLayout();
	    }
	    break;
	case R.id.editTextMessage:
	// Tapping either the edit box or its layout switches to text input, the same as the text-mode
	// button.
	case R.id.textMessageLayout:
	    activity.appBarLayout.setExpanded(false, false);
	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).switchToTextLayout();
	    }
	    break;
	case R.id.iv_team_share:
	    activity.onShareClick();
	    break;
	case R.id.buttonTextMessage: // 转变为文字输入模式
	    activity.appBarLayout.setExpanded(false, false);
	    if (messagefragment != null && messagefragment instanceof YunXinMessageFragment) {
		((YunXinMessageFragment) messagefragment).switchToTextLayout();
	    }
	    break;
	case R.id.iv_team_data:
	    activity.openTeamData();
	    break;
	case R.id.teamLearningView:
	    // The page click event records the source page, this screen's tag, a label, the group id
	    // and the current uid, all as strings.
	    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), activity.getTag(), "群成员状态弹窗", String.valueOf(activity.groupId), String.valueOf(BaseApplication.app.getUid()));
	    // The popup is anchored to the coordinator layout and shown at the bottom with no offset.
	    activity.teamInfoLoader.showAtLocation(activity.coordinatorLayout, Gravity.BOTTOM, 0, 0);
	    break;
	default:
	    break;
	}
    }
}
