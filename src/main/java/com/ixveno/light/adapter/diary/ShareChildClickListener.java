/*
 * Sends taps on the child views of a shared-post row to an action chosen by view id. It finds the
 * row's holder from the view tag and turns its layout position into a data index. It then gets the
 * diary to act on through adapter.getSourceDiary. Depending on the view, it opens the reply flow,
 * enters a voice-chat channel, or hands off to DiaryVideoUtils for the answer, album and album-ad
 * views.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 动态列表 child click
 *
 */
class ShareChildClickListener extends NoDoubleClickListener{

    final ShareAdapter adapter;

    ShareChildClickListener(ShareAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        BaseViewHolder holder = (BaseViewHolder) view.getTag(R.id.viewHolder);
        // A view with no holder tag is ignored, since no row position can be found for it.
        if(holder == null){
            return;
        }
        // Layout position minus header rows gives the data index; one header and layout position 4
        // give item 3.
        int pos = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        StudyDiaryBO holderDiary = CommonAdapter.getDiary(adapter.getItem(pos));
        StudyDiaryBO diary = adapter.getSourceDiary(holderDiary);
        switch (view.getId()){
            case R.id.tv_tree_hole_content_share_inner:
            case R.id.tv_album_content_share_inner:
            case R.id.tv_answer_content_share_inner:
                // Text views pass true as the last reply flag and container rows pass false. The
                // second flag is false in every case here.
                adapter.reply(diary, pos, false, true);
                break;
            case R.id.ll_parent:
                adapter.reply(diary, pos, false, false);
                break;
            case R.id.study_diary_collapsible_tv_in:
                adapter.reply(diary, pos, false, true);
                break;
            case R.id.ll_parent_inner:
                adapter.reply(diary, pos, false, false);
                break;
            case R.id.view_tree_hole:
                // Entry is skipped when there is no diary, or when MainApplication reports a live
                // room or timing session.
                if(diary != null && !MainApplication.isLiveRoomOrTiming()){
                    BaseActivity activity = (BaseActivity) BaseApplication.app.getTopActivity();
                    // The intercom page opens only if IntercomService returns true for the top
                    // activity and this channel number.
                    boolean ret = IntercomService.unConnectBeforeEnterNotSameChannel(activity, diary.getVoiceChat().getChannelNo());
                    if(ret) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("channelNo", diary.getVoiceChat().getChannelNo());
                        RouterUtils.open(adapter.getContext(), "ACTIVITY_SHUDONG_INTERCOM_PAGE", params);
                    }
                }
                break;
            case R.id.view_answer:
                DiaryVideoUtils.goQaAct(diary, adapter.getContext(), adapter.pageSource);
                break;
            case R.id.view_album:
                DiaryVideoUtils.goAct(diary, adapter.getContext(), adapter.pageSource);
                break;
            case R.id.share_album_ad_inner:
                DiaryVideoUtils.goAlbumAct(diary, adapter.getContext(), adapter.pageSource);
                break;
            default:
                break;
        }
    }
}
