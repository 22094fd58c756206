/*
 * Holds one page of LiveRoomUserBO entries together with a count, a content string and an isEnd
 * flag; count is a separate field and is not taken from the list size.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class LiveRoomUserListBean extends BaseBean {

    private int count;
    private boolean isEnd;
    private String content;
    private List<LiveRoomUserBO> list;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public List<LiveRoomUserBO> getList() {
        return list;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setList(List<LiveRoomUserBO> list) {
        this.list = list;
    }

}
