/*
 * Dispatches every click on the vlog detail page through one NoDoubleClickListener. Actions that
 * need no loaded diary are handled first, and the rest go to onDiaryClick only once the fragment's
 * diaryBO is set. Each action reads or changes state held on VlogDetailsFragment: sortType,
 * pendingScroll, eventPresenter, downloadClient and text. PAGE is the page name passed on to
 * jumps, statistics and reports.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.im.UserJumper;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

/**
 * The one click listener of the vlog detail page: like, share, reply, download, delete, report,
 * author, topic, sort, sound, the promoted album or series and the jump between the video and the
 * replies.
 */
final class FragmentClickListener extends NoDoubleClickListener {
    private static final String PAGE = "长视频详情页";
    final VlogDetailsFragment fragment;

    FragmentClickListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        StudyDiaryBO diary = fragment.diaryBO;
        // Ids not matched below fall to the default case. If diaryBO is still null there, such
        // clicks do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                fragment.getActivity().onBackPressed();
                break;
            case R.id.cl_vlog_like:
                fragment.onLikeClick(v);
                break;
            case R.id.tv_vlog_reply:
            case R.id.tv_edit_reply_bottom:
                fragment.showReplyInputView(null, null, false);
                break;
            case R.id.iv_reply_bottom:
                // Expanded: down to the replies; collapsed: back up to the video.
                fragment.pendingScroll = true;
                fragment.setScroll();
                break;
            case R.id.tv_sort:
                // Toggles between the two sorts, and any value other than "hot" becomes "hot". For
                // example, "time" becomes "hot" and the label reads 按热度. The replies reload from
                // id 0, as pull-to-refresh does.
                fragment.sortType = "hot".equals(fragment.sortType) ? "time" : "hot";
                fragment.sortText.setText("hot".equals(fragment.sortType) ? "按热度" : "按时间");
                fragment.presenter.getReplyList(fragment.diaryId, 0, fragment.sortType);
                break;
            case R.id.iv_voice_player:
                JzvdStdList player = fragment.videoPlayer;
                // The flag is static on JzvdStdList, so it is shared by every such player. A tag
                // of "1" turns sound off, and any other tag turns it on; the tag is not changed
                // here.
                JzvdStdList.voiceFlag = !"1".equals(v.getTag());
                if (JzvdStdList.voiceFlag) {
                    player.openVoice();
                } else {
                    player.closeVoice();
                }
                break;
            case R.id.iv_expend:
                fragment.contentText.setExpandState(1);
                break;
            case R.id.cl_reply_like_study_diary:
                // The row's reply is its own parent, so the like event comes back to this panel.
                ReplyBO reply = (ReplyBO) v.getTag();
                // Stops when LoginUtils2.login returns true or the row's tag holds no reply.
                if (LoginUtils2.login(fragment.getActivity()) || reply == null) {
                    break;
                }
                // The Intent serves only to build the Bundle that doReplyLikeClick receives.
                Intent intent = new Intent();
                intent.putExtra("STUDY_DIARY_REPLY", reply);
                intent.putExtra("REPLY_ID_PARENT", reply.getId());
                DiaryActionHandler.getInstance(fragment.getActivity()).doReplyLikeClick(intent.getExtras());
                break;
            default:
                if (diary != null) {
                    onDiaryClick(v, diary);
                }
        }
    }

    /** The actions that need the diary loaded. */
    private void onDiaryClick(View v, StudyDiaryBO diary) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                UserJumper.getInstance(fragment.getActivity()).jumpTo(diary.getAuthor(), PAGE, diary.getId(), "", 0, "");
                break;
            case R.id.tv_topic:
                // A diary without a topic ignores the click.
                if (diary.getTopic() != null) {
                    TopicActivity.launch(fragment.getActivity(), diary.getTopic().getId(), diary.getTopic().getName(), PAGE);
                }
                break;
            case R.id.iv_del:
                fragment.sendDeleteEvent();
                break;
            case R.id.share_album_details:
                DiaryVideoUtils.goAlbumAct(diary, fragment.getActivity(), PAGE);
                break;
            case R.id.tv_vlog_share:
                // eventPresenter exists only after VideoTransitionEndTask has run. Before that,
                // and when login returns true, sharing does nothing.
                if (LoginUtils2.login(fragment.getActivity()) || fragment.eventPresenter == null) {
                    return;
                }
                // Replaces the sourcePage statistics page that VideoTransitionEndTask set, so
                // later events report PAGE.
                fragment.eventPresenter.setStatisticsPage(PAGE);
                fragment.eventPresenter.shareEvent(diary, fragment.diaryPosition);
                break;
            case R.id.iv_report_video:
                if (fragment.eventPresenter != null) {
                    fragment.eventPresenter.rePortEvent(diary, PAGE);
                }
                break;
            case R.id.tv_vlog_download:
                // Without a video there is no URL to download, so nothing starts.
                if (diary.getVideo() == null) {
                    return;
                }
                // Saved into the camera folder; VlogCleanupAction deletes it when cancelled.
                fragment.text = diary.getId() + ".mp4";
                // The name comes from the diary id, so id 42 is saved as "42.mp4".
                fragment.downloadClient.downloadFilePost(diary.getVideo().getUrl(), diary.getId(), fragment.systemCameraPath, fragment.text);
                break;
            default:
                break;
        }
    }
}
