/*
 * Routes a reply action for a diary whose list position is fixed when the listener is built. It
 * stops when LoginChecker.login returns true and shows a toast for deleted diaries. Otherwise it
 * hands the diary to one of the adapter's openers, passing false and then true as the two trailing
 * flags.
 */
package com.ixveno.light.adapter.diary;

import com.ixveno.light.R;
import com.ixveno.light.widget.diary.DiaryActionView;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.login.LoginChecker;

class DiaryReplyListener implements DiaryActionView.ReplyListener {
    final CommonAdapter commonAdapter;
    final StudyDiaryBO diary;
    final int position;

    DiaryReplyListener(CommonAdapter commonAdapter, StudyDiaryBO diary, int position) {
        this.commonAdapter = commonAdapter;
        this.diary = diary;
        this.position = position;
    }

    @Override
    public void onReply() {
        // A true result ends the reply before the deletion check or any navigation.
        if (LoginChecker.login(commonAdapter.getContext())) {
            return;
        }
        if (diary.isDelete()) {
            ((BaseActivity) commonAdapter.getContext()).showToast(R.string.del_content, false);
            return;
        }
        // Type 12 goes to a vlog opener, and the adapter's textClickVlogList field chooses between
        // opening in place and opening the list activity.
        if (diary.getType() == 12) {
            if (!commonAdapter.textClickVlogList) {
                commonAdapter.openVlogDetailInPlace(diary, position, false, true);
            } else {
                commonAdapter.openVlogListActivity(diary, position, false, true);
            }
        } else {
            commonAdapter.openDiaryPage(diary, position, false, true);
        }
    }
}
