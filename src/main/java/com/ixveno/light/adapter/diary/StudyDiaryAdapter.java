package com.ixveno.light.adapter.diary;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

/**
 * Row types of the study diary lists: posted diaries, and the two rows a list adds itself (the
 * recommended users and the invitation shown when nothing is posted yet).
 */
public final class StudyDiaryAdapter {
    public static final int POST_TYPE = StudyDiaryBO.TYPE_GROUP;
    public static final int COMMON_TYPE_MORE_USER = -2;
    public static final int COMMON_TYPE_INVITATION = -3;

    private StudyDiaryAdapter() {
    }
}
