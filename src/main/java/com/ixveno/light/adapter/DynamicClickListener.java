/*
 * One click handler serves two kinds of view in a DynamicAdapter row, told apart by view id. The
 * tree-hole label may open the intercom page for the diary's voice channel. The like button
 * toggles the like on the feed whose list position is stored in the view's tag, through a chain of
 * request callbacks.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;

import java.util.HashMap;

class DynamicClickListener extends NoDoubleClickListener {
    final DynamicAdapter adapter;

    DynamicClickListener(DynamicAdapter adapter) {
        this.adapter=adapter;
    }


    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.tv_tree_hole) {
            // The diary is read from the view's viewHolder tag; a missing tag or one of another
            // type ends the click.
            if (v.getTag(R.id.viewHolder) == null || !(v.getTag(R.id.viewHolder) instanceof StudyDiaryBO)) {
                return;
            }
            StudyDiaryBO item = (StudyDiaryBO) v.getTag(R.id.viewHolder);
            // Nothing happens when the diary has no voice chat, or when MainApplication reports a
            // live room or timing session.
            if (item.getVoiceChat() != null && !MainApplication.isLiveRoomOrTiming()) {
                BaseActivity mActivity = (BaseActivity) BaseApplication.app.getTopActivity();
                // The page opens only when IntercomService returns true for the top activity and
                // this channel number.
                boolean unConnectBeforeEnterNotSameChannel = IntercomService.unConnectBeforeEnterNotSameChannel(mActivity, item.getVoiceChat().getChannelNo());
                if (unConnectBeforeEnterNotSameChannel) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("channelNo", item.getVoiceChat().getChannelNo());
                    RouterUtils.open(adapter.getContext(), "ACTIVITY_SHUDONG_INTERCOM_PAGE", hashMap);
                }

            }

        } else if (v.getId() == R.id.ll_zan) {
            // When LoginUtils2.login returns true, the click ends here and no like request is
            // sent.
            if (LoginUtils2.login(adapter.getContext())) {
                return;
            }
            int position = (int) v.getTag(R.id.ll_zan);
            // A position outside the current list, or a null entry at that position, ends the
            // click without a request.
            if (position < 0 || position >= adapter.getData().size()) {
                return;
            }
            if (adapter.getData().get(position) == null) {
                return;
            }
            DynamicItemBO bo = (DynamicItemBO)adapter.getData().get(position);
            // A feed that is already liked is cancelled directly through ReplyLikeCallback.
            // Otherwise a session id is fetched first, and LikeSessionCallback sends the like with
            // it.
            if (bo.getFeed().isLike()) {
                StudyDiaryRequest.obtain().doCancelLikeStudyDiary(bo.getFeed().getId(), new ReplyLikeCallback(this, bo, position));
            } else {
                SessionManager.getSessionId((BaseActivity) adapter.getContext(), new LikeSessionCallback(this, bo, position));
            }
        }
    }

}
