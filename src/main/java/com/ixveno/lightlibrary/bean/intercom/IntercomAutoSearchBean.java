package com.ixveno.lightlibrary.bean.intercom;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * The voice channel found by an automatic search; channelNo is empty when none was found.
 */
public class IntercomAutoSearchBean extends BaseBean {
    private String channelNo;

    public String getChannelNo() {
        return channelNo;
    }
}
