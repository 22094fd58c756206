package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Keywords suggested for what is being typed.
 */
public class SearchSuggestBean extends BaseBean {

    private List<String> suggestList;

    public List<String> getSuggestList() {
        return suggestList;
    }
}
