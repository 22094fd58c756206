package com.ixveno.lightlibrary.share;

/**
 * The share payload of a live, as ForwardShareInfo.
 */
public class ForwardingData extends ForwardShareInfo {

    /**
     * The resource type a share of this live is recorded under: "freeLive" for forward type 20,
     * "payLive" otherwise.
     */
    public String getResourceType() {
        return getContentForwardingType() == 20 ? "freeLive" : "payLive";
    }
}
