/*
 * Presenter contract for recommendation and keyword searches; firstPage is a page number, with 1
 * meaning the first page.
 */
package com.ixveno.light.search.activity.contract;

import com.ixveno.lightlibrary.mvp.MvpPresenterBase;

public interface SearchPresenter extends MvpPresenterBase {

    void recommed(String searchType, String keywords, int firstPage);

    void search(String keywords, String searchType, int firstPage);
}
