package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupData;

import java.util.List;

/**
 * One page of the groups the user belongs to; is_end is true on the last page.
 */
public class MyGroupBean extends BaseBean {

    private List<GroupData> list;
    private boolean is_end;

    public List<GroupData> getList() {
        return list;
    }

    public boolean is_end() {
        return is_end;
    }
}
