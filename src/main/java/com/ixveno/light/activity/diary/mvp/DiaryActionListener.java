/*
 * Contract for the diary actions a presenter carries out: like, reply, share, delete and report on
 * a diary, plus replying to a specific comment or user. DiaryPresenter implements it.
 */
package com.ixveno.light.activity.diary.mvp;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;

public interface DiaryActionListener extends IMvpPresenter {
    /**
     * 点赞操作
     */
    public void doLikeEvent(StudyDiaryBO bo, int position);
    /**
     * 评论操作
     */
    public void replyEvent(long diaryId,int extra,String otherComment);
    /**
     * 转发操作
     */
    public void shareEvent(StudyDiaryBO bo, int bundleType);
    /**
     * 删除操作
     */
    public void deleteCommonEvent(StudyDiaryBO bo, String type);
    /**
     * 举报操作
     */
    public void rePortEvent(StudyDiaryBO bo,String source);

    /**
     * The flag is forwarded as SHOW_TO_REPLY and decides whether the user's id is sent as USER_ID.
     */
    public void onItemReply(StudyDiaryBO ob, ReplyBO obj_reply, StudyDiaryUserBO obj_user, boolean flag);
}
