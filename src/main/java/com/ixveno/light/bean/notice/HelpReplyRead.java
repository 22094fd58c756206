package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Whether customer service replied and the reply is still unread.
 */
public class HelpReplyRead extends BaseBean {

    private boolean unread_notice;

    public boolean getUnread_notice() {
        return unread_notice;
    }
}
