/*
 * Presenter contract with one call that requests a diary list; the implementation reports back
 * through DiaryListView.
 */
package com.ixveno.light.search.activity.contract;

import com.ixveno.lightlibrary.mvp.MvpPresenterBase;

public interface DiaryListPresenter extends MvpPresenterBase {

    void getDiaryList(String type, int year, int month,
                      String timeType, String startTime);
}
