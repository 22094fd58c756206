package com.ixveno.lightlibrary.bean.studyandlife;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\bf\u0018\0 \b2\u00020\u0001:\u0001\bR\u0018\u0010\u0002\u001a\u00020\u0003X\u00a6\u000e\u00a2\u0006\f\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007\u00a8\u0006\t", d2 = {"Lcom/ixveno/lightlibrary/bean/studyandlife/StudyAndLifeInter;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "IsBigCard", "", "getIsBigCard", "()Z", "setIsBigCard", "(Z)V", "Companion", "lightlibrary_csfRelease"}, k = 1, mv = {1, 1, 16})
public interface StudyAndLifeInter extends MultiItemEntity {
    int TYPE_AD = 10;
    int TYPE_BIG_AD = 11;
    int TYPE_BIG_SVLOG = 13;
    int TYPE_BIG_TEXT = 12;
    int TYPE_DEFAULT = -1;
    int TYPE_DEFAULT_BIG = -2;
    int TYPE_DJJ = 105;
    int TYPE_DKQ = 2;
    int TYPE_GROUP = 106;
    int TYPE_HEADER = 103;
    int TYPE_IMAGE = 7;
    int TYPE_LIVE = 102;
    int TYPE_NEW_DKQ = 22;
    int TYPE_NEW_QYQ = 21;
    int TYPE_NEW_STUDY_ROOM = 104;
    int TYPE_NEW_TLZ = 23;
    int TYPE_QUESTION_ROOM = 101;
    int TYPE_QYQ = 1;
    int TYPE_SVLOG = 9;
    int TYPE_TEXT = 8;
    int TYPE_TLZ = 3;
    int TYPE_TOPIC = 5;
    int TYPE_VIDEO = 6;
    int TYPE_ZXS = 4;
    Companion COMPANION = Companion.INSTANCE;

    boolean getIsBigCard();
    void setIsBigCard(boolean isBigCard);

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0018\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/ixveno/lightlibrary/bean/studyandlife/StudyAndLifeInter$Companion;", "", "()V", "TYPE_AD", "", "TYPE_BIG_AD", "TYPE_BIG_SVLOG", "TYPE_BIG_TEXT", "TYPE_DEFAULT", "TYPE_DEFAULT_BIG", "TYPE_DJJ", "TYPE_DKQ", "TYPE_GROUP", "TYPE_HEADER", "TYPE_IMAGE", "TYPE_LIVE", "TYPE_NEW_DKQ", "TYPE_NEW_QYQ", "TYPE_NEW_STUDY_ROOM", "TYPE_NEW_TLZ", "TYPE_QUESTION_ROOM", "TYPE_QYQ", "TYPE_SVLOG", "TYPE_TEXT", "TYPE_TLZ", "TYPE_TOPIC", "TYPE_VIDEO", "TYPE_ZXS", "lightlibrary_csfRelease"}, k = 1, mv = {1, 1, 16})
    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final int TYPE_DEFAULT = -1;
        public static final int TYPE_DEFAULT_BIG = -2;
        public static final int TYPE_QYQ = 1;
        public static final int TYPE_DKQ = 2;
        public static final int TYPE_TLZ = 3;
        public static final int TYPE_ZXS = 4;
        public static final int TYPE_TOPIC = 5;
        public static final int TYPE_VIDEO = 6;
        public static final int TYPE_IMAGE = 7;
        public static final int TYPE_TEXT = 8;
        public static final int TYPE_SVLOG = 9;
        public static final int TYPE_AD = 10;
        public static final int TYPE_BIG_AD = 11;
        public static final int TYPE_BIG_TEXT = 12;
        public static final int TYPE_BIG_SVLOG = 13;
        public static final int TYPE_QUESTION_ROOM = 101;
        public static final int TYPE_LIVE = TYPE_QUESTION_ROOM + 1;
        public static final int TYPE_HEADER = TYPE_LIVE + 1;
        public static final int TYPE_NEW_STUDY_ROOM = TYPE_HEADER + 1;
        public static final int TYPE_DJJ = TYPE_NEW_STUDY_ROOM + 1;
        public static final int TYPE_GROUP = TYPE_DJJ + 1;
        public static final int TYPE_NEW_QYQ = 21;
        public static final int TYPE_NEW_DKQ = 22;
        public static final int TYPE_NEW_TLZ = 23;

        private Companion() {
        }
    }
}
