/*
 * Login response that adds an is_new flag, the SPInfoLoginBO account record and an SpLocalLoginBO
 * to BaseBean's result fields; both objects are null until set.
 */
package com.ixveno.light.bean.sp;

import com.ixveno.lightlibrary.bean.BaseBean;

public class SpDecLoginBean extends BaseBean {

    private boolean is_new;
    private SPInfoLoginBO sp_info;
    private SpLocalLoginBO local;

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public SPInfoLoginBO getSp_info() {
        return sp_info;
    }

    public void setSp_info(SPInfoLoginBO sp_info) {
        this.sp_info = sp_info;
    }

    public SpLocalLoginBO getLocal() {
        return local;
    }

    public void setLocal(SpLocalLoginBO local) {
        this.local = local;
    }
}
