package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Whether a group already holds any file.
 */
public class FileIsExistBean extends BaseBean {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
