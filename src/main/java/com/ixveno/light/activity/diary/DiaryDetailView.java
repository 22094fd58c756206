/*
 * Declares the view calls the diary detail screen exposes: loading one diary by id and feedSn, and
 * loading a page of a user's dynamics.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.mvp.BaseView;

public interface DiaryDetailView extends BaseView {
    void getDiaryDetail(long id, String feedSn);
    void getUserDynamic(int page, long userId);
}
