package com.ixveno.light.msg.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Whether a greeting (a first private message) has been answered.
 */
public class GreetStatusBean extends BaseBean {
    /** The status of a greeting that has been answered. */
    public static final String BEENREPLYED = "replied";

    private GreetStatusBO data;

    public GreetStatusBO getData() {
        return data;
    }

    public static class GreetStatusBO {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
