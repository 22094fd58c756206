package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * The keyword the server recommends searching for, shown as the search box hint.
 */
public class SearchRecommendKeywordBean extends BaseBean {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
