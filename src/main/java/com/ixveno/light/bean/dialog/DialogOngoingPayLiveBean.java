package com.ixveno.light.bean.dialog;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the paid lives going on now.
 */
public class DialogOngoingPayLiveBean extends BaseBean {

    private List<DialogOngoingPayLiveBO> list;

    public List<DialogOngoingPayLiveBO> getList() {
        return list;
    }
}
