/*
 * Wraps one row of a follow feed list that can show several row types. Each item carries an item
 * type code plus the payload that type uses: a study diary entry or a FollowOtherBO bundle. The
 * constructors pair a type with its payload, and code that renders a row reads getItemType() to
 * choose the layout, then reads the matching getter.
 */
package com.ixveno.light.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.io.Serializable;

/**
 * 关注动态列表
 */
public class FollowItemBO implements Serializable, MultiItemEntity {

    /**
     * 关注动态
     */
    public final static int TYPE_FEED_LIST = 0x1001;
    /**
     * 人-------已关注
     */
    public final static int TYPE_FOLLOW_OTHER = 0x1002;
    /**
     * 关注动态为空
     */
    public final static int TYPE_DYNAMIC_EMPTY = 0x1003;
    /**
     * 推荐
     */
    public final static int TYPE_RECOMMEND = 0x1005;
    /**
     * 二次分享
     */
    public static final int TYPE_SECOND_SHARE = 0x1004;


    /**
     * 关注的动态
     */
    private StudyDiaryBO studyDiaryBO;

    private FollowOtherBO followOtherBO;

    private boolean emptyFollow;

    /**
     * Defaults to TYPE_FEED_LIST, so the no-argument and diary-only constructors produce feed rows
     * unless setItemType is called later.
     */
    private int itemType = TYPE_FEED_LIST;

    public FollowOtherBO getFollowOtherBO() {
        return followOtherBO;
    }

    /**
     * This is the MultiItemEntity contract: a multi-type adapter maps the returned code to a row
     * layout, so any new type constant needs a layout registered for it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public StudyDiaryBO getStudyDiaryBO() {
        return studyDiaryBO;
    }

    public boolean isEmptyFollow() {
        return emptyFollow;
    }

    public void setEmptyFollow(boolean emptyFollow) {
        this.emptyFollow = emptyFollow;
    }

    public void setFollowOtherBO(FollowOtherBO followOtherBO) {
        this.followOtherBO = followOtherBO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStudyDiaryBO(StudyDiaryBO studyDiaryBO) {
        this.studyDiaryBO = studyDiaryBO;
    }

    public FollowItemBO() {
    }

    public FollowItemBO(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at its default, so the result is a TYPE_FEED_LIST row holding this diary.
     */
    public FollowItemBO(StudyDiaryBO studyDiaryBO) {
        this.studyDiaryBO = studyDiaryBO;
    }

    public FollowItemBO(int itemType, FollowOtherBO followOtherBO) {
        this.itemType = itemType;
        this.followOtherBO = followOtherBO;
    }

    public FollowItemBO(int itemType, StudyDiaryBO studyDiaryBO) {
        this.itemType = itemType;
        this.studyDiaryBO = studyDiaryBO;
    }
}
