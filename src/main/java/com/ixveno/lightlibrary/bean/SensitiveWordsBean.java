package com.ixveno.lightlibrary.bean;

import java.util.List;

/**
 * The list of sensitive words.
 */
public class SensitiveWordsBean extends BaseBean {
    private List<SensitiveWordsBO> data;

    public List<SensitiveWordsBO> getData() {
        return data;
    }
}
