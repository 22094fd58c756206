/*
 * Routes replies the same way as DiaryReplyListener, except that the position is read from the
 * holder when the click happens and the third argument to each opener is true. Reading
 * getAdapterPosition at click time keeps the index current after rows above it are inserted or
 * removed. It can be RecyclerView.NO_POSITION while the adapter has pending updates.
 */
package com.ixveno.light.adapter.diary;

import com.ixveno.light.R;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.light.widget.diary.DiaryActionView;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.login.LoginChecker;

class HolderReplyListener implements DiaryActionView.ReplyListener {
    final CommonAdapter commonAdapter;
    final StudyDiaryBO diary;
    final BaseViewHolder helper;

    HolderReplyListener(CommonAdapter commonAdapter, StudyDiaryBO diary, BaseViewHolder helper) {
        this.commonAdapter = commonAdapter;
        this.diary = diary;
        this.helper = helper;
    }

    @Override
    public void onReply() {
        // A true login result stops the reply before the deletion toast or any navigation.
        if (LoginChecker.login(commonAdapter.getContext())) {
            return;
        }
        if (diary.isDelete()) {
            ((BaseActivity) commonAdapter.getContext()).showToast(R.string.del_content, false);
            return;
        }
        if (diary.getType() == 12) {
            if (!commonAdapter.textClickVlogList) {
                commonAdapter.openVlogDetailInPlace(diary, helper.getAdapterPosition(), true, true);
            } else {
                commonAdapter.openVlogListActivity(diary, helper.getAdapterPosition(), true, true);
            }
        } else {
            commonAdapter.openDiaryPage(diary, helper.getAdapterPosition(), true, true);
        }
    }
}
