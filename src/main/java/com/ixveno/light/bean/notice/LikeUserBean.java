package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The users who liked one thing, and how many they are.
 */
public class LikeUserBean extends BaseBean {

    private int count;
    private List<LikeUserBo> list;

    public int getCount() {
        return count;
    }

    public List<LikeUserBo> getList() {
        return list;
    }
}
