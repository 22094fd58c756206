/*
 * Carries one flag, is_register, read through isIs_register and written through setIs_register; it
 * is false unless set.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class UserExistBean extends BaseBean {

    private boolean is_register;

    public boolean isIs_register() {
        return is_register;
    }

    public void setIs_register(boolean is_register) {
        this.is_register = is_register;
    }
}
