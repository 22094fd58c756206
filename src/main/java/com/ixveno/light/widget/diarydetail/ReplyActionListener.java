/*
 * Callback for starting a reply, given the diary, parent reply, reply being answered, user and a
 * flag.
 */
package com.ixveno.light.widget.diarydetail;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

public interface ReplyActionListener {
    void onItemReply(StudyDiaryBO studyDiaryBO, ReplyBO superReply, ReplyBO targetReply, StudyDiaryUserBO user,boolean replyFlag);
}
