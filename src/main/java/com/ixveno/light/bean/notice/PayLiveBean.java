/*
 * Paged wrapper that adds an end flag and a list of PayLiveBO entries to BaseBean's result fields;
 * the list is null until set.
 */
package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class PayLiveBean extends BaseBean {

    private boolean is_end;
    private List<PayLiveBO> list;

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public List<PayLiveBO> getList() {
        return list;
    }

    public void setList(List<PayLiveBO> list) {
        this.list = list;
    }

}
