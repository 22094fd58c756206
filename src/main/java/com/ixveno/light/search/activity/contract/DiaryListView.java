/*
 * View callbacks for the diary list: the response together with the month value it was requested
 * for, or a failure.
 */
package com.ixveno.light.search.activity.contract;

import com.ixveno.light.search.bean.CategoryDiaryListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface DiaryListView extends MvpView2 {

    void setDiaryList(CategoryDiaryListBean resp, int month);

    void requestFail();
}
