/*
 * Only getters exist, so rankList stays null and end stays false unless they are filled from
 * outside. Callers should allow for a null list.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.RankListBO;

import java.util.List;

/**
 * One page of a clock-in group's ranking.
 */
public class TeamRankListBO extends BaseBean {

    private List<RankListBO> rankList;
    private boolean end;

    public List<RankListBO> getRankList() {
        return rankList;
    }

    public boolean isEnd() {
        return end;
    }
}
