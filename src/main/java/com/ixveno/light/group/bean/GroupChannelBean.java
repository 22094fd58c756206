/*
 * Pairs one GroupApplyBO apply channel with a list of TeamChannelBO group channels. The two are
 * stored independently, and either may be null, since the bean applies no checks or defaults.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.group.bo.GroupApplyBO;
import com.ixveno.light.group.bo.TeamChannelBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class GroupChannelBean extends BaseBean {
    private GroupApplyBO groupApplyChannel;
    private List<TeamChannelBO> groupList;


    public GroupApplyBO getGroupApplyChannel() {
        return groupApplyChannel;
    }

    public List<TeamChannelBO> getGroupList() {
        return groupList;
    }

    public void setGroupApplyChannel(GroupApplyBO groupApplyChannel) {
        this.groupApplyChannel = groupApplyChannel;
    }

    public void setGroupList(List<TeamChannelBO> groupList) {
        this.groupList = groupList;
    }
}
