package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to a group rename: the name the group now has.
 */
public class TeamModifyNameBean extends BaseBean {

    private String newName;

    public String getNewName() {
        return newName;
    }
}
