/*
 * Routes taps on a diary's shared-content views. The diary is read from the tapped view's
 * viewHolder tag, a view without one is ignored, and the view id picks the branch. Each case pairs
 * an outer and an inner view: album views open one of two screens through DiaryVideoUtils, answer
 * views open the Q&A screen, and tree-hole views may open the intercom page through RouterUtils.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class ShareClickListener extends NoDoubleClickListener {
    final DiaryDetailsContentView contentView;

    @Override
    public void onNoDoubleClick(View view) {
        StudyDiaryBO studydiarybo = (StudyDiaryBO) view.getTag(R.id.viewHolder);
        if (studydiarybo == null) {
            return;
        }
        switch (view.getId()) {
        case R.id.share_album_dec:
        case R.id.share_album_dec_inner:
            // albumShared chooses goAct over goAlbumAct; both receive the same fixed page-source
            // label.
            if (contentView.albumShared) {
                DiaryVideoUtils.goAct(studydiarybo, contentView.activity, "\u65e5\u8bb0\u8be6\u60c5\u9875");
            } else {
                DiaryVideoUtils.goAlbumAct(studydiarybo, contentView.activity, "\u65e5\u8bb0\u8be6\u60c5\u9875");
            }
            break;

        case R.id.share_answer_dec:
        case R.id.share_answer_dec_inner:
            // Unlike the other branches, this passes the content view's own context rather than
            // its activity.
            DiaryVideoUtils.goQaAct(studydiarybo, contentView.getContext(), "\u65e5\u8bb0\u8be6\u60c5\u9875");
            break;

        case R.id.share_tree_hole:
        case R.id.share_tree_hole_dec_inner:
            // Nothing opens while MainApplication reports a live room or timing session.
            if (MainApplication.isLiveRoomOrTiming()) {
                break;
            }
            // The intercom page opens only for a diary with a voice chat, and only when
            // unConnectBeforeEnterNotSameChannel returns true for the top activity and that
            // channel number; the same number is then passed as channelNo.
            if (studydiarybo.getVoiceChat() != null && IntercomService.unConnectBeforeEnterNotSameChannel((BaseActivity) BaseApplication.app.getTopActivity(), studydiarybo.getVoiceChat().getChannelNo())) {
                HashMap<String, Object> hashmap = new HashMap<>();
                hashmap.put("channelNo", studydiarybo.getVoiceChat().getChannelNo());
                RouterUtils.open(contentView.activity, "ACTIVITY_SHUDONG_INTERCOM_PAGE", hashmap);
            }
            break;

        default:
            break;
        }
    }

    ShareClickListener(DiaryDetailsContentView contentView) {
        this.contentView = contentView;
    }
}
