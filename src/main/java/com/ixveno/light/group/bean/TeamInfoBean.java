/*
 * Wraps one `GroupInfoBO`, stored by `setGroupInfo` and returned unchanged by `getGroupInfo`; it
 * is null until set.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

public class TeamInfoBean extends BaseBean {

    private GroupInfoBO groupInfo;
    public GroupInfoBO getGroupInfo() {
        return groupInfo;
    }
    public void setGroupInfo(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }
}
