package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Response of creating a free live and of a free live's detail: the live under live_info.
 */
public class LiveInfoResponseBean extends BaseBean {
    private LiveInfoBean live_info;

    public LiveInfoBean getLive_info() {
        return live_info;
    }
}
