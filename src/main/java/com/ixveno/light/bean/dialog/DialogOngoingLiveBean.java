package com.ixveno.light.bean.dialog;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The free lives going on now.
 */
public class DialogOngoingLiveBean extends BaseBean {

    private List<DialogOngoingLiveBO> list;

    public List<DialogOngoingLiveBO> getList() {
        return list;
    }
}
