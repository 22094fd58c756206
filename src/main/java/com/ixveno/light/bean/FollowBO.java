/*
 * Holds one followed user as a serializable value: a numeric id, the user's identity object and an
 * isMore flag, each read and written through plain getters and setters.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.UserIdentityBO;

import java.io.Serializable;

public class FollowBO implements Serializable {
	private static final long serialVersionUID = 8016556676585050225L;

	private long id;

    /**
     * The accessors are isMore() and setMore(), so the bean property seen through them is named
     * more, not isMore.
     */
    private boolean isMore;

    private UserIdentityBO userInfo;

    public long getId() {
        return id;
    }

    public UserIdentityBO getUserInfo() {
        return userInfo;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setUserInfo(UserIdentityBO userInfo) {
        this.userInfo = userInfo;
    }

}
