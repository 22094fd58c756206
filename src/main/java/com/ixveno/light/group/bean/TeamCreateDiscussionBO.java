/*
 * Wraps a single `GroupInfoBO`, which `getGroup` returns after `setGroup` stores it.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

public class TeamCreateDiscussionBO extends BaseBean {

    /**
     * Fixed serialization id, so Java serialization keeps the same version identifier after fields
     * are edited.
     */
    private static final long serialVersionUID = 4146046560698140712L;

    private GroupInfoBO group;


	public GroupInfoBO getGroup() {
		return group;
	}

	public void setGroup(GroupInfoBO group) {
		this.group = group;
	}

}
