/*
 * Reaching a channel takes two hops, getData then getChannelList, and each entry holds only the
 * channel string. Either level is null if it was never filled.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The intercom channels shown on the FM circle.
 */
public class IntercomChannelsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public static class ChannelListBean {
            private String channel;

            public String getChannel() {
                return channel;
            }
        }
    }
}
