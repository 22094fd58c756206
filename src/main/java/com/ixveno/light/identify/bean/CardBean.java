package com.ixveno.light.identify.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The card types the server accepts for verification.
 */
public class CardBean extends BaseBean {

    private List<CardBO> data;

    public List<CardBO> getData() {
        return data;
    }
}
