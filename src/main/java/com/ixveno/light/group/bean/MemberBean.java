/*
 * Holds a builder's SimpleUserBO, a builder flag, a list of ReturnMemberListBO entries and an end
 * flag, all as unchecked get/set pairs.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.util.List;

public class MemberBean extends BaseBean {
    private boolean isEnd;
    private SimpleUserBO builderInfo;
    private boolean isBuilder;
    private List<ReturnMemberListBO> returnMemberList;


    public SimpleUserBO getBuilderInfo() {
        return builderInfo;
    }

    public List<ReturnMemberListBO> getReturnMemberList() {
        return returnMemberList;
    }

    /**
     * The isIs/setIs naming makes the JavaBeans properties isBuilder and isEnd, matching the field
     * names, unlike the isEnd/setEnd pairs in sibling beans, which expose end.
     */
    public boolean isIsBuilder() {
        return isBuilder;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setBuilderInfo(SimpleUserBO builderInfo) {
        this.builderInfo = builderInfo;
    }

    public void setIsBuilder(boolean isBuilder) {
        this.isBuilder = isBuilder;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setReturnMemberList(List<ReturnMemberListBO> returnMemberList) {
        this.returnMemberList = returnMemberList;
    }
}
