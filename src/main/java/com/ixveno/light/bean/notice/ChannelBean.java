package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The notice channels of the to-do page: for each channel type its latest message and unread count.
 */
public class ChannelBean extends BaseBean {
    private List<ChannelBO> list;

    public List<ChannelBO> getList() {
        return list;
    }

    public static class ChannelBO {
        private int type;
        private long time;
        private String content;
        private int unReadCount;

        public int getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
