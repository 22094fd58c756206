/*
 * Getter-only wrapper around the notice list, which is null if the answer carried none.
 */
package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * A page of little-helper notices.
 */
public class HelpNoticeBean extends BaseBean {

    private List<HelpNoticeBO> list;

    public List<HelpNoticeBO> getList() {
        return list;
    }
}
