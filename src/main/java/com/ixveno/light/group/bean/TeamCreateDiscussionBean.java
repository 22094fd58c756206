/*
 * Wraps a list of `TeamDiscussionUserBO` entries, stored and returned as the same list reference.
 */
package com.ixveno.light.group.bean;

import com.ixveno.light.group.bo.TeamDiscussionUserBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class TeamCreateDiscussionBean extends BaseBean {

    /**
     * Fixed id that Java serialization uses in place of one computed from the class shape.
     */
    private static final long serialVersionUID = -6927974863616747418L;

    private List<TeamDiscussionUserBO> usersInfo;

	public List<TeamDiscussionUserBO> getUsersInfo() {
		return usersInfo;
	}

	public void setUsersInfo(List<TeamDiscussionUserBO> usersInfo) {
		this.usersInfo = usersInfo;
	}

}
