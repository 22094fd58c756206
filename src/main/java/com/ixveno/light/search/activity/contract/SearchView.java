/*
 * Result callbacks that the search presenter's observers call on completion; firstPage is true
 * when the response is for page 1, and searchType is the type the caller asked for.
 */
package com.ixveno.light.search.activity.contract;

import com.ixveno.light.search.bean.SearchResultBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface SearchView extends MvpView2 {

    void recommendFinish(SearchResultBean resp, String searchType, boolean firstPage);

    void searchFinish(SearchResultBean resp, String searchType, boolean firstPage);

    void requestFail(String searchType);
}
